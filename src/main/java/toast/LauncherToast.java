package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short confirmation toasts of the launcher.
 */
public final class LauncherToast {
    private LauncherToast() {
    }

    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
