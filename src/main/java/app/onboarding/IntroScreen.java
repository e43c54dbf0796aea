package app.onboarding;

import Aa.a_2;
import E7.q_2;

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

    private static final a_2 entries;
    public static final IntroScreenCompanion Companion;
    public static IntroScreen[] values;

    static {
        // values() returns a fresh array on each call, so entries and the public values field
        // never share one array.
        entries = q_2.A(values());
        Companion = new IntroScreenCompanion();
        values = values();
    }

    /**
     * Replaces the public values array; entries stays as built.
     */
    public static final void access$setValues$cp(IntroScreen[] values) {
        IntroScreen.values = values;
    }

    public static a_2 getEntries() {
        return entries;
    }
}
