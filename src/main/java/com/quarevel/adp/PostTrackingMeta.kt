/*
 * Holds a post's optional body plus impression and click tracking URLs, decoded from capitalised
 * JSON keys.
 */
package com.quarevel.adp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostTrackingMeta(
    @SerialName(value = "Body") var postBody: Body? = null,
    @SerialName(value = "ImpressionURL") var postImpressionUrl: String? = null,
    @SerialName(value = "ClickURL") var postClickUrl: String? = null
)
