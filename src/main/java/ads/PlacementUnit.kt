/*
 * A serializable record of one ad placement, holding its id, name, format and type as strings.
 */
package ads

import kotlinx.serialization.Serializable

@Serializable
data class PlacementUnit(
    @JvmField
    val placementId: String,
    @JvmField
    val placementName: String,
    @JvmField
    val adFormat: String,
    @JvmField
    val adType: String,
)
