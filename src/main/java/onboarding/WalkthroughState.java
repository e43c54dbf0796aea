package onboarding;

import android.content.Context;

import app.onboarding.IntroScreen;
import prefs.PreferenceUtils;

/**
 * Whether the first-start walkthrough is over. Its status counts the steps still to show, from
 * the number of intro screens down to 0.
 */
public final class WalkthroughState {
    private WalkthroughState() {
    }

    public static boolean isWalkthroughComplete(Context context) {
        return context.getSharedPreferences(PreferenceUtils.getPrefsName(context), Context.MODE_PRIVATE)
                .getInt("pref_shield_walkthrough_status", IntroScreen.values().length) <= 0;
    }
}
