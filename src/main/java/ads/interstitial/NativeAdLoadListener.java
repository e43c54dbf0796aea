/*
 * Listener for native ad loads: request sent, load failed with a handler, or ad loaded with its
 * view.
 */
package ads.interstitial;

import app.adapter2.TaggedHandler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public interface NativeAdLoadListener {
    void onAdRequested();

    void onAdLoadFailed(TaggedHandler handler);

    void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd);
}
