// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): RequestConfiguration.
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.List;

public final class RequestConfiguration {
    public enum TagForChildDirectedTreatment { TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED }

    public enum TagForUnderAgeOfConsent { TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED }

    public enum MaxAdContentRating { MAX_AD_CONTENT_RATING_UNSPECIFIED }

    public enum PublisherPrivacyPersonalizationState { DEFAULT }

    public final List<String> testDeviceIds;

    public RequestConfiguration(TagForChildDirectedTreatment childDirected, TagForUnderAgeOfConsent underAge,
            MaxAdContentRating maxRating, List<String> testDeviceIds, PublisherPrivacyPersonalizationState state) {
        this.testDeviceIds = testDeviceIds;
    }
}
