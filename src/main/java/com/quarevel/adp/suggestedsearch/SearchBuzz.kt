/*
 * Holds sponsored and organic color lists and a trending category, decoded with
 * kotlinx.serialization.
 */
package com.quarevel.adp.suggestedsearch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No defaults, so decoding fails if a key is missing.
 */
@Serializable
data class SearchBuzz (
    @SerialName("SponsoredColors")
    var sponsoredColors: ArrayList<String>,
    @SerialName("OrganicColors")
    var organicColors: ArrayList<String>,
    @SerialName("TrendingCategory")
    var trendingCategory: String
)
