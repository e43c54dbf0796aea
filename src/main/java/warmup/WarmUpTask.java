package warmup;

import android.content.Context;

import com.dravirio.home.LauncherApp;
import com.facebook.FacebookSdk;

/**
 * Initializes the Facebook SDK off the launcher's first frames.
 */
public final class WarmUpTask implements Runnable {
    public final Context context;
    public final int kind;

    public WarmUpTask(int kind) {
        this.context = null;
        this.kind = kind;
    }

    public WarmUpTask(Context context) {
        this.context = context;
        this.kind = 0;
    }

    @Override
    public void run() {
        Context ctx = context != null ? context : LauncherApp.instance;
        FacebookSdk.sdkInitialize(ctx.getApplicationContext());
    }
}
