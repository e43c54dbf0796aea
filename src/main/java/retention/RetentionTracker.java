package retention;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravirio.home.util.AnalyticsUtils;

/**
 * Day-one retention events, counted in UTC days from the first day the launcher was used.
 */
public final class RetentionTracker {
    public static final Object lock = new Object();

    private RetentionTracker() {
    }

    /** The first active day, stored as today on the first call. */
    public static long getFirstActiveDay(SharedPreferences prefs, long today) {
        long first = prefs.getLong("first_active_epoch_day", -1L);
        if (first == -1L) {
            prefs.edit().putLong("first_active_epoch_day", today).apply();
            return today;
        }
        return first;
    }

    public static void logEvent(Context context, String name) {
        AnalyticsUtils.trackEvent(name, null, null, false);
    }
}
