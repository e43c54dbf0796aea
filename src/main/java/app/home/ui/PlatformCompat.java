/*
 * Wraps single platform calls in static helpers: activity close transitions, building a topics
 * request, and options for activity starts and broadcasts. Each setter helper returns what the
 * platform method returns, so calls can be chained onto a builder or options object.
 */
package app.home.ui;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity;
import com.dravirio.home.settings.SettingsMainActivity;

public abstract class PlatformCompat {

    public static void overrideSettingsTransition(SettingsMainActivity activity, int enterAnim, int exitAnim) {
        activity.overrideActivityTransition(SettingsMainActivity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
    }

    public static void overrideInterstitialTransition(WebViewInterstitialActivity activity) {
        // Zero for both animation resources closes the interstitial with no transition animation.
        activity.overrideActivityTransition(WebViewInterstitialActivity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder setAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.libraries.ads.mobile.sdk");
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // A null receiver permission means receivers need no permission; options carries extra
        // settings, such as a bundle built from BroadcastOptions.
        context.sendBroadcast(intent, null, options);
    }
}
