/*
 * Serializable wrapper whose single optional field is written under the key E.
 */
package com.quarevel.adp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Body(
    @SerialName("E")
    var E: String? = null
)
