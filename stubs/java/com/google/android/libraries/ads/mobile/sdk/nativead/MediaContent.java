// Stand-in for the Google Mobile Ads next-gen SDK (ads-mobile-sdk): a native ad's media content.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public interface MediaContent {
    boolean getHasVideoContent();
}
