package ads.interstitial;

/**
 * Receives interstitial load and close events from the controller.
 */
public interface InterstitialCallback {
    void onAdLoaded2();

    void onAdClosed();

    void onAdLoadFailed2();

    /** Called when the ad goes full screen; no current listener acts on it. */
    default void onAdShown() {
    }
}
