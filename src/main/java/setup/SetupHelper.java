package setup;

import android.app.Activity;
import android.content.Context;

import prefs.PreferenceUtils;

/**
 * First-start bookkeeping of the launcher activity: counts the launches.
 */
public final class SetupHelper {
    private SetupHelper() {
    }

    public static void prepare(Activity activity) {
        android.content.SharedPreferences prefs = PreferenceUtils.getPreferences(activity.getApplicationContext());
        prefs.edit().putInt("launcher_create_count", prefs.getInt("launcher_create_count", 0) + 1).apply();
    }
}
