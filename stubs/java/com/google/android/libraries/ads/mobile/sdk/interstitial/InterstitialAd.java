// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): InterstitialAd, which never fills.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public final class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo(null, null);
    private FullScreenContentCallback adEventCallback;

    private InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
    }

    public void show(Activity activity) {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setAdEventCallback(FullScreenContentCallback callback) {
        adEventCallback = callback;
    }
}
