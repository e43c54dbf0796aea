// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): FullScreenContentError.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class FullScreenContentError {
}
