package launcherprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirio.home.LauncherSettingsProvider;

/**
 * The launcher's own preferences file.
 */
public final class LauncherPreferences {
    private static LauncherPreferences instance;

    public final SharedPreferences preferences;

    private LauncherPreferences(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LauncherPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherPreferences(context);
        }
        return instance;
    }
}
