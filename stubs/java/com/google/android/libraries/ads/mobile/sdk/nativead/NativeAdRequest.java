// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): NativeAdRequest.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeAdRequest extends AdRequest {
    public final List<NativeAd.NativeAdType> nativeAdTypes;
    public final MediaAspectRatio mediaAspectRatio;
    public final AdChoicesPlacement adChoicesPlacement;

    public NativeAdRequest(String adUnitId, Set<String> keywords, String contentUrl, Map<String, String> customTargeting,
            Bundle extras, Set<String> neighboringContentUrls, Set<String> categoryExclusions,
            Map<String, String> headers, Long placementId, List<NativeAd.NativeAdType> nativeAdTypes,
            List<String> customFormatIds, MediaAspectRatio mediaAspectRatio, AdChoicesPlacement adChoicesPlacement,
            Object videoOptions, boolean customClickGestureEnabled, List<Integer> disabledClickGestures) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, neighboringContentUrls, categoryExclusions,
                headers, placementId);
        this.nativeAdTypes = nativeAdTypes;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
    }
}
