/*
 * Maps the JSON keys Body, ImpressionURL and ClickURL onto optional fields, each null when absent.
 */
package com.rm.adsconfig.adp

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PostTrackingMeta(
    @SerialName("Body")
    val postBody: Body? = null,
    @SerialName("ImpressionURL")
    val postImpressionUrl: String? = null,
    @SerialName("ClickURL")
    val postClickUrl: String? = null
)
