/*
 * Holds a decoded suggested-search reply with JSON keys SearchBuzz and Ads, where an absent Ads
 * field becomes an empty list.
 */
package com.quarevel.adp.suggestedsearch

import com.quarevel.adp.interstitial.SearchBuzz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedSearchResponse(
    @SerialName("SearchBuzz")
    var searchBuzz: SearchBuzz? = null,
    @SerialName("Ads")
    var ads: List<SuggestedSearchUnit>? = mutableListOf(),
)
