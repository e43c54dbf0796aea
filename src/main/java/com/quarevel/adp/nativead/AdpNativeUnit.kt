/*
 * Holds a deserialized native ad (headline, body and call-to-action text, a tag, keyword and image
 * URL) and turns it into a shown, clickable view. wrapView puts the caller's layout inside an
 * AdpNativeUnitView and fills its children found by tag strings. That wrapper calls
 * recordImpression when attached, and taps go to performClick. adListener is set after
 * construction and receives the impression and click callbacks.
 */
package com.quarevel.adp.nativead

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quarevel.AdListener
import com.quarevel.NetworkUtility
import com.quarevel.Result
import com.quarevel.adp.AdpAd
import com.quarevel.adp.PostTrackingMeta
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdpNativeUnit(
    @SerialName("Keyword") var keyword: String? = null,
    @SerialName("AdId") var adId: Int? = null,
    @SerialName("EmailContent") var emailContent: NativeEmailContent? = null,
    @SerialName("PrimaryTag") var tag: String? = null,
    @SerialName("ImageUrl") var imageUrl: String? = null,
): AdpAd() {
    /**
     * Stays null until assigned; while null, impressions and clicks still go out but nobody is
     * notified.
     */
    @Contextual var adListener: AdListener? = null

    /**
     * Posts the impression body to the impression URL and notifies the listener on success.
     */
    override suspend fun recordImpression() {
        val utility = NetworkUtility()
        // The URL and body both come from postTrackingMeta, so a null meta passes a null URL, and
        // Gson turns the null body into the text null.
        val result = utility.post(postTrackingMeta?.postImpressionUrl, Gson().toJson(postTrackingMeta?.postBody), "AdpNativeManager", "Successfully sent impression", "Failed to send impression")
        if (result is Result.Success) {
            // Notify about ad impression
            adListener?.onAdImpression()
        } else if (result is Result.Error) {
        }
    }

    /**
     * Opens the click URL and notifies the listener about the click.
     */
    override fun performClick(context: Context, forceNewTask: Boolean) {
        // Any failure, such as no activity able to open the URL, is caught and printed, and
        // onAdClicked is then not called.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            if (forceNewTask) {
                // Needed when context is not an Activity, since starting an activity from other
                // contexts requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.data = Uri.parse(clickUrl)
            context.startActivity(intent)

            // Notify about ad click
            adListener?.onAdClicked()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Wraps the given view and binds this ad's content to its tagged child views. */
    override fun wrapView(context: Context, view: View, forceNewTask: Boolean): View {
        // A. Make wrapper view
        val adView = AdpNativeUnitView(context)
        // This back-reference lets the wrapper record this ad's impression and route its own taps
        // here.
        adView.adUnit = this
        adView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // B. Bind content and click behavior on the wrapped sub-view
        val headline = view.findViewWithTag<TextView>("headlineView")
        val body = view.findViewWithTag<TextView>("bodyView")
        val tag = view.findViewWithTag<TextView>("tagView")
        val keyword = view.findViewWithTag<TextView>("keywordView")
        val callToAction = view.findViewWithTag<Button>("callToActionView")
        val imageView = view.findViewWithTag<ImageView>("imageView")

        // Any lookup is null when the layout lacks that tag, so ?. skips missing views, while null
        // content clears the text.
        headline?.text = emailContent?.headline
        body?.text = emailContent?.body
        tag?.text = this.tag
        keyword?.text = this.keyword
        callToAction?.text = emailContent?.callToAction

        view.setOnClickListener { performClick(context, forceNewTask) }
        callToAction?.setOnClickListener { performClick(context, forceNewTask) }

        // C. Load image
        if (imageUrl != null && imageUrl != "null" && imageView != null) {
            // The check also rejects the literal string null, which serialized data can hold for a
            // missing URL; centerCrop fills the view and crops the overflow.
            Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .into(imageView)
        }

        // The caller must add this wrapper, not the passed view, to the hierarchy so that
        // attaching it records the impression.
        return adView
    }
}
