// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk): a loaded native ad's assets.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public interface NativeAd {
    String getHeadline();

    String getAdvertiser();

    String getCallToAction();

    String getBody();

    Image getImage();

    Image getIcon();

    MediaContent getMediaContent();
}
