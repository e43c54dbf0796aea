// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): AdValue (paid-event revenue).
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    public final int precisionType;
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
