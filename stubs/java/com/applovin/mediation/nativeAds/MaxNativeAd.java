// Stand-in for the AppLovin MAX native ad assets; the stand-in SDK loads none.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAd {
    public abstract String getAdvertiser();
}
