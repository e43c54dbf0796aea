/*
 * Models one interstitial ad decoded by kotlinx.serialization from JSON keyed by the SerialName
 * strings, and reads clickUrl and postTrackingMeta from its AdpAd parent. performClick opens the
 * click URL in a viewing activity and then notifies the listener. recordImpression posts the
 * tracking body to the impression URL and notifies the listener only when the post succeeds.
 * Equality, hashing and toString use just the five serialized constructor fields, never the
 * listener or inherited state.
 */
package com.rm.adsconfig.adp.interstitial

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.rm.adsconfig.AdListener
import com.rm.adsconfig.NetworkUtility
import com.rm.adsconfig.Result
import com.rm.adsconfig.adp.AdpAd
import com.rm.adsconfig.adp.nativead.NativeEmailContent
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdpInterstitialUnit(
    @SerialName("Keyword")
    val keyword : String? = null,
    @SerialName("AdId")
    private val adId : Int? = null,
    @SerialName("EmailContent")
    private val emailContent : NativeEmailContent? = null,
    @SerialName("PrimaryTag")
    private val tag : String? = null,
    @SerialName("ImageUrl")
    private val imageUrl : String? = null
) : AdpAd() {
    /**
     * Starts null, so both listener callbacks below are skipped until one is assigned.
     */
    @Contextual
    private var adListener: AdListener? = null

    override fun performClick(context: Context, newTask: Boolean) {
        // If no activity handles the URI or startActivity throws, the stack trace is printed and
        // onAdClicked is skipped, so a click is reported only after a successful launch.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // An Android context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start
            // one; assigning flags replaces any flags already set.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.data = Uri.parse(this.clickUrl)

            context.startActivity(intent)

            adListener?.onAdClicked()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    suspend fun recordImpression() {
        val networkUtility = NetworkUtility()
        val url = this.postTrackingMeta?.postImpressionUrl
        // A null postTrackingMeta yields a null url, and Gson turns a null body into the text
        // null.
        val body = Gson().toJson(this.postTrackingMeta?.postBody)

        networkUtility.post(url, body, "AdpInterstitialManager", "Successfully sent impression", "Failed to send impression")
            .let { result ->
                if (result is Result.Success) {
                    adListener?.onAdImpression()
                } else if (result is Result.Error) {

                }
            }
    }

    /**
     * Two units that differ only in clickUrl or tracking data compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdpInterstitialUnit) return false

        if (keyword != other.keyword) return false
        if (adId != other.adId) return false
        if (emailContent != other.emailContent) return false
        if (tag != other.tag) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // With every field null each step keeps 0; a lone adId of 7 gives 7, then 217, 6727 and
        // 208537.
        var result = keyword?.hashCode() ?: 0
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (emailContent?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdpInterstitialUnit(keyword=$keyword, adId=$adId, emailContent=$emailContent, tag=$tag, imageUrl=$imageUrl)"
    }
}
