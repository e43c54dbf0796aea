// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): the full-screen ad event callback.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface FullScreenContentCallback {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdImpression();

    void onAdPaid(AdValue value);

    void onAdFailedToShowFullScreenContent(FullScreenContentError error);

    void onAdClicked();
}
