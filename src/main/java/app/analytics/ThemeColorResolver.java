/*
 * Updates the process-wide currentTheme from the colour ID stored in ShieldPreferences, keeping
 * the previous theme, initially BLACK, when no ThemeColor matches.
 */
package app.analytics;

import ads.interstitial.ShieldPreferences;

public final class ThemeColorResolver {

    public static ThemeColor currentTheme = ThemeColor.BLACK;

    public ShieldPreferences store;

    public final void resolveCurrentTheme() {
        // store must be assigned before this call.
        final int colorId = store.getThemeColorId();

        ThemeColor result = null;
        ThemeColor[] colors = ThemeColor.values();
        for (ThemeColor t : colors) {
            if (t.getColorId() == colorId) {
                result = t;
                break;
            }
        }

        currentTheme = result == null ? currentTheme : result;
    }
}
