/*
 * Holds sponsored and organic color lists plus a trending category decoded from JSON; none has a
 * default, so all three keys are required. Equality and hashing compare the lists element by
 * element, in order.
 */
package com.rm.adsconfig.adp.interstitial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SearchBuzz(
    @SerialName("SponsoredColors")
    private val sponsoredColors : ArrayList<String>,
    @SerialName("OrganicColors")
    private val organicColors : ArrayList<String>,
    @SerialName("TrendingCategory")
    private val trendingCategory : String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBuzz) return false

        if (sponsoredColors != other.sponsoredColors) return false
        if (organicColors != other.organicColors) return false
        if (trendingCategory != other.trendingCategory) return false

        return true
    }

    override fun hashCode(): Int {
        // No null fallback is needed because all fields are non-null types; list hashes depend on
        // order, so [a, b] and [b, a] differ.
        var result = sponsoredColors.hashCode()
        result = 31 * result + organicColors.hashCode()
        result = 31 * result + trendingCategory.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchBuzz(sponsoredColors=$sponsoredColors, organicColors=$organicColors, trendingCategory=$trendingCategory)"
    }
}
