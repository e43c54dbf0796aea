/*
 * Keeps one process-wide holder of the app's private preferences file and records there that the
 * email rating step is done.
 */
package app.home.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirio.home.CommonUtils;

/**
 * SharedPreferences wrapper, created lazily as a singleton.
 */
public final class PrefsHelper {

    public static volatile PrefsHelper instance;
    public SharedPreferences preferences;

    public static PrefsHelper getInstance(Context context) {
        // Double-checked locking: the volatile instance lets later calls skip the lock, and the
        // second null check inside it stops two racing first calls from each building a helper.
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    PrefsHelper helper = new PrefsHelper();
                    // The application context keeps the singleton from holding on to whatever
                    // caller context was passed.
                    helper.preferences = context.getApplicationContext()
                            .getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE);
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public final void markEmailRatingCompleted() {
        CommonUtils.putBoolean(preferences, "emailRatingCompleted", true);
    }
}
