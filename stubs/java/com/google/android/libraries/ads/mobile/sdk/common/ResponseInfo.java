// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): ResponseInfo.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class ResponseInfo {
    public final String mediationAdapterClassName;
    public final String responseId;

    public ResponseInfo(String mediationAdapterClassName, String responseId) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.responseId = responseId;
    }
}
