/*
 * Top-level interstitial reply: optional SearchBuzz data and a list of ads, empty by default.
 */
package com.quarevel.adp.interstitial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdpInterstitialResponse(
    @SerialName(value = "SearchBuzz") var searchBuzz: SearchBuzz? = null,
    @SerialName(value = "Ads") var ads: MutableList<AdpInterstitialUnit>? = ArrayList()

)
