/*
 * Carries email-style ad text decoded with kotlinx.serialization from capitalized keys such as
 * From, Subject and CTA.
 */
package com.quarevel.adp.nativead

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null; headline reads From.
 */
@Serializable
data class NativeEmailContent (
    @SerialName("From")
    var headline: String? = null,
    @SerialName("Subject")
    var subject: String? = null,
    @SerialName("Body")
    var body: String? = null,
    @SerialName("AdvertiserUrl")
    var advertiserUrl: String? = null,
    @SerialName("Hotspot")
    var hotspot: String? = null,
    @SerialName("CTA")
    var callToAction: String? = null,
)
