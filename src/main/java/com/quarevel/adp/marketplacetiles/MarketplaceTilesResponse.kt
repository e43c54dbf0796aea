/*
 * Holds the optional list of marketplace tiles decoded from a JSON response's "Tiles" field.
 */
package com.quarevel.adp.marketplacetiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketplaceTilesResponse(
    @SerialName("Tiles")
    var tiles: List<MarketplaceTile>? = mutableListOf()
)
