// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): InitializationStatus (no adapters).
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
