package display;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers for the launcher activity.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** With false, content is laid out behind the status and navigation bars. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
