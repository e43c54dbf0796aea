/*
 * Converts an Amazon Publisher Services bid response into a map of string targeting pairs, each
 * key prefixed with aps_.
 */
package app.analytics

import com.amazon.device.ads.DTBAdResponse

object AdTargetingParams {
    /**
     * Non-string fields such as the ad list and custom params are turned into text with toString,
     * so their text form depends on those types.
     */
    fun buildApsParams(dtbAdResponse: DTBAdResponse): Map<String, String> = mapOf(
        "aps_ad_count" to dtbAdResponse.adCount.toString(),
        "aps_ads" to dtbAdResponse.dtbAds.toString(),
        "aps_crid" to dtbAdResponse.crid,
        "aps_custom_params" to dtbAdResponse.defaultDisplayAdsRequestCustomParams.toString(),
        "aps_impression_url" to dtbAdResponse.impressionUrl,
        "aps_video_skip_duration_seconds" to dtbAdResponse.videoSkipAfterDurationInSeconds.toString(),
        "aps_slot_group_name" to dtbAdResponse.adLoader.slotGroupName
    )
}
