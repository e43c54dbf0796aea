/*
 * Holds two string lists and a string, mapped to JSON under the capitalized key names below.
 */
package com.quarevel.adp.brarono

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the three keys is absent.
 */
@Serializable
data class SearchBuzz(
    @SerialName("SponsoredColors") var sponsoredColors: ArrayList<String>,
    @SerialName("OrganicColors") var organicColors: ArrayList<String>,
    @SerialName("TrendingCategory") var trendingCategory: String,
)
