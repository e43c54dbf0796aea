// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): LoadAdError.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    /** The stand-in's only answer: no ad to serve. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
