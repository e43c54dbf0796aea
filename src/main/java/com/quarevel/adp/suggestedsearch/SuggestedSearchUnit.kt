/*
 * Holds one suggested-search ad decoded from JSON keys such as Keyword and AdId, and handles its
 * click and impression. A click opens clickUrl in a viewing activity and then notifies adListener.
 * An impression posts the tracking body to postImpressionUrl and notifies adListener only when
 * that post succeeds.
 */
package com.quarevel.adp.suggestedsearch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quarevel.AdListener
import com.quarevel.NetworkUtility
import com.quarevel.Result
import com.quarevel.adp.AdpAd
import com.quarevel.adp.PostTrackingMeta
import com.quarevel.adp.nativead.NativeEmailContent
import com.google.gson.Gson
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedSearchUnit(
    @SerialName("Keyword")
    var keyword: String? = null,
    @SerialName("AdId")
    var adId: Int? = null,
    @SerialName("EmailContent")
    var emailContent: NativeEmailContent? = null,
    @SerialName("PrimaryTag")
    var tag: String? = null,
    @SerialName("ImageUrl")
    var imageUrl: String? = null
) : AdpAd() {

    /**
     * No built-in serializer exists for AdListener, so one is looked up at runtime; null means no
     * callbacks fire.
     */
    @Contextual
    var adListener: AdListener? = null

    override fun wrapView(context: Context, adView: View, canClick: Boolean): View {
        TODO("Not yet implemented")
    }


    override fun performClick(context: Context, forceNewTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)

        // Starting an activity from a non-Activity context requires this flag.
        if (forceNewTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.data = Uri.parse(this.clickUrl)
        context.startActivity(intent)
        // If startActivity throws, this callback is skipped.
        adListener?.onAdClicked()
    }

    override suspend fun recordImpression() {
        val networkUtility = NetworkUtility()
        // When postTrackingMeta is null, both endpoint and body become null; Gson writes a null
        // body as the text null.
        val result = networkUtility.post(
            endpoint = postTrackingMeta?.postImpressionUrl,
            bodyParams = Gson().toJson(postTrackingMeta?.postBody),
            tag = "SuggestedSearchManager",
            successMessage = "Successfully sent impression",
            failureMessage = "Failed to send impression"
        )

        // An Error result is dropped without a retry or a callback.
        when (result) {
            is Result.Success -> {
                this.adListener?.onAdImpression()
            }

            is Result.Error -> {

            }
        }
    }



}
