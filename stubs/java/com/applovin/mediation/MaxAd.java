// Stand-in for the AppLovin MAX ad handle; the stand-in SDK loads no ad, so nothing implements it.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    double getRevenue();

    MaxAdWaterfallInfo getWaterfall();

    MaxNativeAd getNativeAd();
}
