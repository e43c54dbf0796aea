/*
 * Decodes a response with keys SearchBuzz and Ads; a missing SearchBuzz becomes null and a missing
 * Ads becomes an empty list.
 */
package com.quarevel.adp.brarono

import com.quarevel.adp.interstitial.SearchBuzz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BraroNoResponse(
    @SerialName("SearchBuzz")
    var searchBuzz: SearchBuzz? = null,
    @SerialName("Ads")
    var ads: List<BraroNoUnit>? = ArrayList()
)
