// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): InitializationConfig.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationConfig {
}
