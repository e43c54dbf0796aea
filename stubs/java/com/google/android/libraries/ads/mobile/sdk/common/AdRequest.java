// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): AdRequest, holding the ad unit id and the targeting values.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class AdRequest {
    public final String adUnitId;
    public final Set<String> keywords;
    public final Map<String, String> customTargeting;
    public final Bundle extras;

    public AdRequest(String adUnitId, Set<String> keywords, String contentUrl, Map<String, String> customTargeting,
            Bundle extras, Set<String> neighboringContentUrls, Set<String> categoryExclusions,
            Map<String, String> headers, Long placementId) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.customTargeting = customTargeting;
        this.extras = extras;
    }
}
