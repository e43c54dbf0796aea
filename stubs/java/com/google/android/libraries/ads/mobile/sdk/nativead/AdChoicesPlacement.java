// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): AdChoicesPlacement.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public enum AdChoicesPlacement { TOP_LEFT, TOP_RIGHT }
