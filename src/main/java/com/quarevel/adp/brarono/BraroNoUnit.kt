/*
 * Models a serializable ad record and gives it click, impression and view-wrapping behaviour.
 * wrapView puts the caller's view inside a BraroNoUnitView that holds this unit, sets the headline
 * text and sends clicks to performClick, which opens clickUrl with ACTION_VIEW. recordImpression
 * posts the tracking body and notifies adListener only when the post succeeds.
 */
package com.quarevel.adp.brarono

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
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

@Suppress("DeferredIsResult")
@Serializable
data class BraroNoUnit(
    @SerialName("Keyword")
    var keyword: String? = null,
    @SerialName("AdId")
    var adId: Int? = null,
    @SerialName("EmailContent")
    var emailContent: NativeEmailContent? = null,
    @SerialName("PrimaryTag")
    var tag: String? = null,
    @SerialName("ImageUrl")
    var imageUrl: String? = null,
) : AdpAd() {
    /**
     * Gets onAdClicked and onAdImpression; while null, clicks and impressions still run but no one
     * is told.
     */
    @Contextual
    var adListener: AdListener? = null

    @SuppressLint("QueryPermissionsNeeded")
    override fun performClick(context: Context, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)

        if (newTask) {
            // Needed when context is not an Activity, such as an application context, since
            // starting an activity from one without a new task fails.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        intent.data = Uri.parse(clickUrl)
        try {
            context.startActivity(intent)
            // Reached only if startActivity returned, so a click is reported only when some
            // activity accepted the URL.
            adListener?.onAdClicked()
        } catch (e: ActivityNotFoundException) {
        }
    }

    override suspend fun recordImpression() {
        val utility = NetworkUtility()
        // When postTrackingMeta is null, the URL passed is null and Gson turns the null body into
        // the string "null".
        val deferred = utility
            .post(postTrackingMeta?.postImpressionUrl, Gson().toJson(postTrackingMeta?.postBody),
                "TrendingKeywordManager", "Successfully sent impression", "Failed to send impression")
        if (deferred is Result.Success) {
            adListener?.onAdImpression()
        } else if (deferred is Result.Error) {

        }
    }

    override fun wrapView(
        context: Context,
        view: View,
        forceNewTask: Boolean
    ): View {
        val hostView = BraroNoUnitView(context)
        hostView.adUnit = this
        hostView.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Matched by view tag, not id, so the layout must tag the view "headlineView"; without one
        // the text is left as it is.
        view.findViewWithTag<TextView>("headlineView")?.let {
            it.text = emailContent?.headline
        }

        // Replaces any click listener the caller set on this view.
        view.setOnClickListener {
            performClick(context, forceNewTask)
        }

        return hostView
    }
}
