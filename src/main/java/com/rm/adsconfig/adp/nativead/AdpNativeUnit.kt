/*
 * Holds one native ad read from keys such as Keyword, AdId and ImageUrl, and reports its clicks
 * and impressions. performClick opens clickUrl in a viewing activity, and recordImpression posts
 * the tracking body to the impression URL. Each reports to an optional listener, which must be set
 * beforehand through setAdListener.
 */
package com.rm.adsconfig.adp.nativead

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.rm.adsconfig.AdListener
import com.rm.adsconfig.NetworkUtility
import com.rm.adsconfig.Result
import com.rm.adsconfig.adp.AdpAd
import com.rm.adsconfig.adp.PostTrackingMeta
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class AdpNativeUnit(

    @SerialName("Keyword")
    val keyword: String? = null,

    @SerialName("AdId")
    val adId: Int? = null,

    @SerialName("EmailContent")
    val emailContent: NativeEmailContent? = null,

    @SerialName("PrimaryTag")
    private val tag: String? = null,

    @SerialName("ImageUrl")
    val imageUrl: String? = null
) : AdpAd() {
    /**
     * Null until setAdListener is called; every callback uses a safe call, so events are dropped
     * while it is unset.
     */
    @kotlinx.serialization.Contextual
    private var adListener: AdListener? = null

    fun setAdListener(adListener: AdListener?) {
        this.adListener = adListener
    }

    override fun performClick(context: Context, shouldStartFromPreviewMode: Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)

            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start one; it is added
            // only in preview mode.
            if (shouldStartFromPreviewMode) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            intent.data = Uri.parse(clickUrl)
            context.startActivity(intent)
            // Reached only if startActivity did not throw, so a failed launch reports no click.
            adListener?.onAdClicked()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun recordImpression() {
        val networkUtility = NetworkUtility()

        val postTrackingUrl = postTrackingMeta?.postImpressionUrl

        val gson = Gson()
        val jsonObject = gson.toJson(postTrackingMeta?.postBody)

        // Only a Success result reports the impression; an Error is ignored and not retried.
        when (networkUtility.post(
            postTrackingUrl, jsonObject,
            "AdpNativeManager",
            "Successfully sent impression", "Failed to send impression"
        )) {
            is Result.Success -> {
                adListener?.onAdImpression()
            }

            is Result.Error -> {}
        }
    }
}
