package ads.interstitial;

import app.screen.ViewSlot;

/**
 * Maps ViewSlot ordinals to branch numbers from 1 to 6. Every other slot stays 0 and takes the
 * default branch.
 */
public abstract class ShieldViewMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ViewSlot.values().length];
        // A slot missing at run time is skipped instead of failing class setup.
        try {
            iArr[ViewSlot.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ViewSlot.NOTIFICATION_PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ViewSlot.SHIELD_ANTIVIRUS_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ViewSlot.LOCKED_APP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ViewSlot.WALKTHROUGH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ViewSlot.SHIELD_WIFI_SCAN_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
