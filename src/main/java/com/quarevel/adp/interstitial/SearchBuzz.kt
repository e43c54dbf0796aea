/*
 * Holds sponsored and organic colour lists and a trending category; no field has a default, so
 * every key must be present when decoding.
 */
package com.quarevel.adp.interstitial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBuzz(
    @SerialName("SponsoredColors")
    var sponsoredColors: ArrayList<String>,
    @SerialName("OrganicColors")
    var organicColors: ArrayList<String>,
    @SerialName("TrendingCategory")
    var trendingCategory: String
)
