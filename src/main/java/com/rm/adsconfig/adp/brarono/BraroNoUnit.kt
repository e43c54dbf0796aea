/*
 * Holds one decoded ad, made of a keyword, an id, email content, a tag and an image URL, and
 * carries out its click and impression actions. A click opens the inherited clickUrl with a view
 * intent and then notifies the attached listener. recordImpression posts tracking data and
 * notifies the listener only when the post succeeds. setAdListener must be called before either
 * action, or the callbacks are skipped. Equality, hashing and the text form use only the five
 * constructor fields.
 */
package com.rm.adsconfig.adp.brarono

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.rm.adsconfig.AdListener
import com.rm.adsconfig.NetworkUtility
import com.rm.adsconfig.Result
import com.rm.adsconfig.adp.AdpAd
import com.rm.adsconfig.adp.PostTrackingMeta
import com.rm.adsconfig.adp.nativead.NativeEmailContent
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BraroNoUnit(

    @SerialName("Keyword") val keyword: String? = null,
    @SerialName("AdId") private var adId: Int? = null,
    @SerialName("EmailContent")
    private var emailContent: NativeEmailContent? = null,
    @SerialName("PrimaryTag") private var tag: String? = null,
    @SerialName("ImageUrl") private var imageUrl: String? = null

) : AdpAd() {

    /**
     * Left out of equals, hashCode and toString. It stays null until setAdListener is called.
     */
    @SerialName("adListener") @Contextual private var adListener: AdListener? = null

    fun setAdListener(adListener: AdListener?) {
        this.adListener = adListener
    }

    override fun performClick(context: Context, newTask: Boolean) {
        val browserIntent = Intent(Intent.ACTION_VIEW)

        if (newTask) {
            // The new-task flag is needed when context is not an Activity, such as an application
            // context.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        browserIntent.data = Uri.parse(clickUrl)
        context.startActivity(browserIntent)

        // This runs only after startActivity returns. If startActivity throws, for example because
        // no app handles the URL, the listener is not called.
        adListener?.onAdClicked()

    }


    suspend fun recordImpression() {
        // The URL and the body are both read null-safely from postTrackingMeta. With no meta, Gson
        // turns the null body into the text "null".
        val res = NetworkUtility().post(
            postTrackingMeta?.postImpressionUrl,
            Gson().toJson(postTrackingMeta?.postBody),
            "TrendingKeywordManager",
            "Successfully sent impression",
            "Failed to send impression"
        )
        // Only Success leads to onAdImpression. An Error is dropped without a retry or a callback.
        when (res) {
            is Result.Success -> {
                adListener?.onAdImpression()
            }

            is Result.Error -> {

            }
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BraroNoUnit &&
                keyword == other.keyword &&
                adId == other.adId &&
                emailContent == other.emailContent &&
                tag == other.tag &&
                imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and counts a null field as 0. For example, keyword "a" (hash
        // 97) with all other fields null gives 97·31⁴ = 89,581,537.
        var result = keyword?.hashCode() ?: 0
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (emailContent?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BraroNoUnit(keyword=$keyword, adId=$adId, emailContent=$emailContent, tag=$tag, imageUrl=$imageUrl)"
    }
}
