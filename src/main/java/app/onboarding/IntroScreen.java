/*
 * Lists the nine onboarding screens in declaration order, with cached entries and a values array
 * filled once at class load.
 */
package app.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntroScreen {
    ANTIVIRUS,
    ANTIVIRUS_CONSENT,
    SWIPE_RIGHT,
    INTERSTITIAL,
    NOTIFICATION_ACCESS,
    APP_LOCK,
    SECONDARY_DEFAULT,
    PRIMARY_DEFAULT,
    INTRO_HOME;

    private static final EnumEntries entries;
    public static final IntroScreenCompanion Companion;
    public static IntroScreen[] values;

    static {
        // Entries follow declaration order, so ordinal 0 is ANTIVIRUS.
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new IntroScreenCompanion();
        values = values();
    }

    /**
     * Replaces the cached array wholesale; entries is unaffected.
     */
    public static final void access$setValues$cp(IntroScreen[] values) {
        IntroScreen.values = values;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final class IntroScreenCompanion {
    }
}
