// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): NativeAd.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public final class NativeAd {
    public enum NativeAdType { NATIVE }

    private NativeAd() {
    }

    public void destroy() {
    }

    public String getHeadline() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public Image getImage() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }
}
