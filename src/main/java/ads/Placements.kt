/*
 * A serializable wrapper holding a mutable list of PlacementUnit records.
 */
package ads

import kotlinx.serialization.Serializable

@Serializable
data class Placements(
    @JvmField
    val placements: ArrayList<PlacementUnit>,
)
