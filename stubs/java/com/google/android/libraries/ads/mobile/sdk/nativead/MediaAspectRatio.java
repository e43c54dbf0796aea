// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): MediaAspectRatio.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public enum MediaAspectRatio { LANDSCAPE }
