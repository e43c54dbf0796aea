/*
 * The static initializer fills the table once, indexed by ordinal(). It maps SEARCH to 1,
 * NOTIFICATION_PANEL to 2, SHIELD_ANTIVIRUS_VIEW to 3, LOCKED_APP to 4, WALKTHROUGH to 5 and
 * SHIELD_WIFI_SCAN_VIEW to 6. Each assignment sits in its own try, so a constant absent at run
 * time leaves only its own slot unset.
 */
package ads.interstitial;

import app.ads.AdPlacement2;

/**
 * Maps AdPlacement2 ordinals to branch numbers from 1 to 6. Every other slot stays 0 and takes the
 * default branch.
 */
public abstract class ShieldViewMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AdPlacement2.values().length];
        try {
            iArr[AdPlacement2.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AdPlacement2.NOTIFICATION_PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AdPlacement2.SHIELD_ANTIVIRUS_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AdPlacement2.LOCKED_APP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AdPlacement2.WALKTHROUGH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AdPlacement2.SHIELD_WIFI_SCAN_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
