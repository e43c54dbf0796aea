/*
 * Represents an interstitial ad whose fields are deserialized from JSON, and ties its data to a
 * layout supplied by the caller. wrapView places that layout inside an AdpInterstitialUnitView
 * that points back to this unit. Once that wrapper is attached to a window, it calls
 * recordImpression. Clicks on the layout or on its call-to-action button go to performClick, which
 * opens clickUrl. adListener hears about an impression only after the server accepts it, and about
 * a click only after an activity has been started.
 */
package com.quarevel.adp.interstitial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quarevel.AdListener
import com.quarevel.NetworkUtility
import com.quarevel.Result
import com.quarevel.adp.AdpAd
import com.quarevel.adp.PostTrackingMeta
import com.quarevel.adp.nativead.NativeEmailContent
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdpInterstitialUnit(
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
    @Contextual
    @SerialName("adListener")
    var adListener: AdListener? = null

    override suspend fun recordImpression() {
        val utility = NetworkUtility()
        // The endpoint and the Gson-encoded body both come from postTrackingMeta, which may be
        // null.
        val response = utility.post(endpoint = postTrackingMeta?.postImpressionUrl,
            bodyParams = Gson().toJson(postTrackingMeta?.postBody),
            tag = "AdpInterstitialManager",
            successMessage = "Successfully sent impression",
            failureMessage = "Failed to send impression"
        )

        // The listener is notified only when the post returns Result.Success.
        when (response) {
            is Result.Success -> {
                adListener?.onAdImpression()
            }
            is Result.Error -> {
                // Failure is only logged by NetworkUtility
            }
        }
    }

    /**
     * Any exception from building or starting the intent, such as no activity being able to handle
     * the URI, is caught and printed, and onAdClicked is then not called.
     */
    override fun performClick(context: Context, newTask: Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                if (newTask)
                    // Assigning flags replaces all existing flags. FLAG_ACTIVITY_NEW_TASK is
                    // needed to start an activity from a context that is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse(clickUrl)
            }
            context.startActivity(intent)
            adListener?.onAdClicked()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun wrapView(context: Context, view: View, forceNewTask: Boolean): View {
        val unitView = AdpInterstitialUnitView(context)
        unitView.adUnit = this
        unitView.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Views are matched by string tag. Any tag missing from the layout yields null, and the
        // safe calls below then skip that field.
        val headlineView = view.findViewWithTag<TextView>("headlineView")
        val bodyView = view.findViewWithTag<TextView>("bodyView")
        val tagView = view.findViewWithTag<TextView>("tagView")
        val keywordView = view.findViewWithTag<TextView>("keywordView")
        val callToActionView = view.findViewWithTag<Button>("callToActionView")
        val imageView = view.findViewWithTag<ImageView>("imageView")

        headlineView?.text = emailContent?.headline
        bodyView?.text = emailContent?.body
        tagView?.text = tag
        keywordView?.text = keyword
        callToActionView?.text = emailContent?.callToAction ?: "SEE IT"

        // A single lambda serves both the root view and the button, so both open the same URL with
        // the same forceNewTask choice.
        val listener: (View) -> Unit = {
            performClick(context, forceNewTask)
        }
        view.setOnClickListener(listener)
        callToActionView?.setOnClickListener(listener)

        // The literal string "null" is treated the same as a missing URL.
        if (imageUrl != null && imageUrl != "null" && imageView != null)
            Glide
                .with(context)
                .load(imageUrl)
                .centerCrop()
                .into(imageView)

        // The wrapper is returned instead of the given view, because impression tracking only runs
        // once the wrapper is attached.
        return unitView
    }
}
