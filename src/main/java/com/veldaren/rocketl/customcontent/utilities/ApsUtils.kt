/*
 * Flattens Amazon APS bid results into string maps whose keys all start with aps_: one builder for
 * a loaded response, one for an error.
 */
package com.veldaren.rocketl.customcontent.utilities

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

object ApsUtils {
    /**
     * Numeric and object fields go through toString, so counts, ad lists and custom params arrive
     * as text; a new map is built per call.
     */
    fun onSuccessDataMap(dtbAdResponse: DTBAdResponse) = mapOf(
        Pair("aps_ad_count", dtbAdResponse.adCount.toString()),
        Pair("aps_ads", dtbAdResponse.dtbAds.toString()),
        Pair("aps_crid", dtbAdResponse.crid),
        Pair("aps_custom_params", dtbAdResponse.defaultDisplayAdsRequestCustomParams.toString()),
        Pair("aps_impression_url", dtbAdResponse.impressionUrl),
        Pair(
            "aps_video_skip_duration_seconds",
            dtbAdResponse.videoSkipAfterDurationInSeconds.toString()
        ),
        Pair("aps_slot_group_name", dtbAdResponse.adLoader.slotGroupName)
    )

    /**
     * Only the error code and message are kept.
     */
    fun onFailureDataMap(adError: AdError) = mapOf(
        Pair("aps_error_code", adError.code.toString()),
        Pair("aps_error_message", adError.message)
    )
}
