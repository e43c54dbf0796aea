// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): NativeAd.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public final class NativeAd {
    public enum NativeAdType { NATIVE }

    private NativeAd() {
    }

    public void destroy() {
    }
}
