/*
 * Serializable tiles reply, where a missing Tiles key decodes to an empty list.
 */
package com.rm.adsconfig.adp.marketplacetiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketplaceTilesResponse(
    @SerialName("Tiles") val tiles: List<MarketplaceTile>? = ArrayList(),
)
