/*
 * Holds a decoded response made of a private SearchBuzz block and the Ads list, which is empty
 * when the key is missing.
 */
package com.rm.adsconfig.adp.brarono

import com.rm.adsconfig.adp.interstitial.SearchBuzz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BraroNoResponse(
    @SerialName("SearchBuzz") private val searchBuzz: SearchBuzz? = null,

    @SerialName("Ads") val ads: List<BraroNoUnit>? = ArrayList()
)
