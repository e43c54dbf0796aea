// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): a native ad's media content.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public interface MediaContent {
    boolean getHasVideoContent();
}
