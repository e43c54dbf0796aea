/*
 * Describes one marketplace tile ad decoded from JSON and binds it to a view the host supplies.
 * wrapView fills the view's tagged name and image children and wires clicks to performClick. It
 * then nests the view in a MarketplaceTileUnitView, which calls recordImpression once attached.
 * performClick opens clickUrl through an ACTION_VIEW intent, recordImpression fetches
 * impressionUrl, and each reports success to adListener.
 */
package com.quarevel.adp.marketplacetiles

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quarevel.AdListener
import com.quarevel.NetworkUtility
import com.quarevel.Result
import com.quarevel.adp.AdpAd
import com.bumptech.glide.Glide
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketplaceTile(
    @SerialName("Name") var name: String? = null,
    @SerialName("Click_Url") override var clickUrl: String? = null,
    @SerialName("Image_Url") var imageUrl: String? = null,
    @SerialName("Impression_Url") override var impressionUrl: String? = null
) : AdpAd() {

    /**
     * Not one of the JSON fields above; the host sets it to receive click and impression
     * callbacks.
     */
    @Contextual
    var adListener: AdListener? = null

    override fun performClick(context: Context, forceNewTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (forceNewTask) {
            // Starting an activity from a context that is not an Activity requires a new task, so
            // callers pass true in that case.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.data = Uri.parse(clickUrl)
        try {
            context.startActivity(intent)
            // Reached only when startActivity succeeds; if no app handles the URL, the exception
            // is caught and no click is reported.
            adListener?.onAdClicked()
        } catch (e: ActivityNotFoundException) {
        }
        clickUrl
    }

    override suspend fun recordImpression() {
        val result = NetworkUtility().get(
            impressionUrl,
            MarketplaceTilesManager.TAG,
            "Successfully sent impression",
            "Failed to send impression"
        )
        // Only a Success result notifies the listener; an error result reports nothing.
        if (result is Result.Success<*>) {
            adListener?.onAdImpression()
        } else if (result is Result.Error) {
        }
    }

    override fun wrapView(
        context: Context,
        adView: View,
        forceNewTask: Boolean
    ): View {
        val wrapper = MarketplaceTileUnitView(context).apply {
            adUnit = this@MarketplaceTile
            // The ad view becomes the wrapper's child, so attaching the returned wrapper to a
            // window is what triggers impression recording.
            addView(adView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // Children are found by tag, so a layout without these tags simply skips the name or the
        // image.
        val nameTextView = adView.findViewWithTag<TextView>("appNameView")
        val imageView = adView.findViewWithTag<ImageView>("imageView")
        nameTextView?.text = name
        adView.setOnClickListener { performClick(context, forceNewTask) }
        // Rejects both a missing URL and the literal text "null" coming from the JSON.
        if (imageUrl != null && imageUrl != "null") {
            imageUrl?.let { url ->
                if (imageView != null) {
                    Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .into(imageView)
                }
            }
        }
        return wrapper
    }
}
