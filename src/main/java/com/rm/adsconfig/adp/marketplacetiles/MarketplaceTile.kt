package com.rm.adsconfig.adp.marketplacetiles

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rm.adsconfig.AdListener
import com.rm.adsconfig.NetworkUtility
import com.rm.adsconfig.Result
import com.rm.adsconfig.adp.AdpAd
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a single ad item returned by the ADP server.
 *
 * This data class contains the details of a marketplace tile,
 * such as its name and content URLs.
 *
 * @property name The name of the ad.
 * @property clickUrl The URL to be opened when the ad is clicked.
 * @property imageUrl The URL of the image associated with the ad.
 * @property impressionUrl The URL to track ad impressions.
 */
@Serializable
data class MarketplaceTile(
    @SerialName("Name") val name: String? = null,
    @SerialName("Click_Url") override val clickUrl: String? = null,
    @SerialName("Image_Url") val imageUrl: String? = null,
    @SerialName("Impression_Url") override val impressionUrl: String? = null
) : AdpAd() {

    @Contextual
    private var adListener: AdListener? = null

    /**
     * Opens the ad by launching its associated URL in a new activity or task.
     *
     * - If `newTask` is true, the URL is opened in a new task (new activity stack).
     * - If `newTask` is false, the URL is opened within the current activity stack.
     * - Notifies `adListener` when the ad is clicked.
     *
     * @param context The context in which the ad will be opened.
     * @param newTask Boolean indicating whether to open the ad in a new task.
     */
    override fun performClick(context: Context, newTask: Boolean) {
        Intent(Intent.ACTION_VIEW).apply {
            if (newTask)
                // Starting an activity from a non-Activity context, such as an application
                // context, needs this flag. Without it, Android throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(clickUrl)
        }.also {
            // startActivity runs before the listener. If no app handles the URL, the exception
            // skips onAdClicked.
            context.startActivity(it)
        }
        adListener?.onAdClicked()
    }

    /**
     * Sends an impression tracking request to the server.
     *
     * This function makes an asynchronous GET request using [NetworkUtility] to notify the ad server
     * that the ad has been viewed (impression). It logs success or failure messages accordingly.
     *
     * If the request is successful, it notifies the [adListener] of the impression.
     */
    suspend fun recordImpression() {
        // Perform GET request to record impression and log the result.
        when (NetworkUtility().get(
            url = impressionUrl, // URL for the impression tracking.
            logTag = "MarketplaceTilesManager", // Tag for logging.
            successMessage = "Successfully sent impression", // Success log message.
            errorMessage = "Failed to send impression" // Error log message.
        )) {
            is Result.Success -> {
                // The listener hears only about successful requests. A failed request ends here
                // with no retry and no callback.
                adListener?.onAdImpression() // Notify the listener of a successful impression.
            }

            is Result.Error -> {
            }
        }
    }
}
