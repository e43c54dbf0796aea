package startup;

import android.content.Context;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.LauncherSettingsProvider;

/**
 * Launcher start-up work run on the launcher's thread pool: loads the launcher preferences file
 * so later reads on the UI thread find it in memory.
 */
public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        LauncherApp.instance.getSharedPreferences(LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }
}
