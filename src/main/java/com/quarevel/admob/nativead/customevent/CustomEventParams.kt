/*
 * Serializable holder of the placement id, CPM value and client ad domain.
 */
package com.quarevel.admob.nativead.customevent

import kotlinx.serialization.Serializable

@Serializable
data class CustomEventParams(
    val placementId: String,
    val cpmValue: String,
    val clientAdpDomain: String,
)
