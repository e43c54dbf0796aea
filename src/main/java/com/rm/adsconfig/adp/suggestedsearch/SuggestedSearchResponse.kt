/*
 * Models the suggested search response JSON; a missing Ads key decodes to an empty list, while an
 * explicit null stays null.
 */
package com.rm.adsconfig.adp.suggestedsearch

import com.rm.adsconfig.adp.interstitial.SearchBuzz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedSearchResponse(
    @SerialName("SearchBuzz") private val searchBuzz: SearchBuzz? = null,
    @SerialName("Ads") val ads: MutableList<SuggestedSearchUnit>? = mutableListOf(),
)
