/*
 * Ordinal-indexed switch table for AdPlacement2 with only two branches. SHIELD_THEME_VIEW is 1,
 * SHIELD_ANTIVIRUS_VIEW is 2, and every other placement reads 0.
 */
package ads.interstitial;

import app.ads.AdPlacement2;

public abstract class ThemeShieldViewMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AdPlacement2.values().length];
        try {
            iArr[AdPlacement2.SHIELD_THEME_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AdPlacement2.SHIELD_ANTIVIRUS_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
