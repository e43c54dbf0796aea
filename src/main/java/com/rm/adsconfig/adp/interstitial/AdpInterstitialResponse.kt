package com.rm.adsconfig.adp.interstitial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serializable class maps the JSON response from the server and its fields.
 * @property searchBuzz Container for search buzz
 * @property ads List of the interstitial ads in JSON
 * @constructor
 * Initializes empty class of Interstitial Ads
 */

@Serializable
data class AdpInterstitialResponse(
    @SerialName("SearchBuzz")
    private var searchBuzz: SearchBuzz? = null,
    @SerialName("Ads")
    var ads: List<AdpInterstitialUnit>? = arrayListOf()
)
