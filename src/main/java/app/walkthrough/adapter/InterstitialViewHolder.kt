/*
 * Binds one ad row of the interstitial list and turns a tap on it into tracking events followed by
 * a browser launch. The views are looked up once, at construction. handleClick reads the ad from
 * the adapter's current list, logs the click to several analytics sinks, then opens
 * BrowserActivity with the click URL tagged with placement and style. The adapter's style must be
 * an InterstitialTheme and its location an AdPlacement2, because both are cast without checks.
 */
package app.walkthrough.adapter

import android.net.Uri
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravirio.home.LauncherApp
import com.dravirio.home.ResourceIds
import com.dravirio.home.ads.yahoo.appview.AppViewInterstitialActivity
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AdPlacement
import app.ads.AdPlacement2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import timber.log.Timber
import java.util.Locale

class InterstitialViewHolder(
    private val adapter: WalkthroughAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Declared non-null, so a layout without this id or textView fails with an exception when the
     * holder is built; the nullable views below are simply null when absent.
     */
    val container: View = itemView.findViewById(ResourceIds.app_view_interstitial_container)
    val titleView: TextView = itemView.findViewById(ResourceIds.textView)
    val arrowImage: ImageView? = itemView.findViewById(ResourceIds.arrowImage)
    val ctaText: TextView? = itemView.findViewById(ResourceIds.cta_text)
    val textContainer: CardView? = itemView.findViewById(ResourceIds.textContainer)
    val leftBackground: View? =
        itemView.findViewById(ResourceIds.v_native_sms_interstitial_item_left_background)
    val rightBackground: View? =
        itemView.findViewById(ResourceIds.v_native_sms_interstitial_item_right_background)
    val seeItemButtonContainer: View? = itemView.findViewById(ResourceIds.seeItBtnContainer)
    val colorContainer: ConstraintLayout? = itemView.findViewById(ResourceIds.primaryInterstitialColorContainer)
    val itemContainer: View? = itemView.findViewById(ResourceIds.itemContainer)
    val ctaNumberView: TextView? = itemView.findViewById(ResourceIds.ctaNumber)
    val seeItButton: MaterialButton? = itemView.findViewById(ResourceIds.seeItBtn)

    /**
     * Cycles through the theme's colours by row: with 3 colours, row 4 gives index 4 % 3 = 1 and
     * so colors[1]; a row not yet bound counts as row 0.
     */
    fun getColor(): Int {
        val theme = adapter.style
        val interstitialTheme = theme as InterstitialTheme
        val colors = interstitialTheme.colors
        val position = getSafePosition()
        val colorIndex = position % colors.size

        return if (colorIndex in colors.indices) {
            colors[colorIndex]
        } else {
            -16745143
        }
    }

    fun getSafePosition(): Int {
        val position = bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) 0 else position
    }

    /**
     * The NO_POSITION check stops a tap on a row that is being removed, or is not yet laid out,
     * from indexing currentList with -1.
     */
    fun handleClick() {
        val adapterPosition = bindingAdapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) return

        val adsList = adapter.currentList
        val ad = adsList[adapterPosition]

        // TextUtils.isEmpty is true for both null and empty, so an ad without a click URL ignores
        // the tap and sends no events.
        if (!TextUtils.isEmpty(ad.clickUrl)) {
            // A literal with no placeholders comes back unchanged; this single value is reused in
            // the event params, the URL and the intent extras.
            val sourceLocation = String.format(Locale.US, "interstitial_ad")
            val params = hashMapOf("EventLocation" to sourceLocation)
            params["DesignType"] = adapter.style.toString()

            val adPlacement = adapter.location as AdPlacement2

            // Tracking callbacks
            AnalyticsUtils.trackEventInternal(
                "appview_interstitial_keyword_click",
                adPlacement.location,
                params,
                false,
            )
            AnalyticsUtils.trackEventInternal(
                "ad_clicked",
                adPlacement.location,
                mapOf("Ad_Type" to AdPlacement.APP_VIEW_INTERSTITIAL.value),
                false,
            )

            // Both calls go through the host activity, which must be an
            // AppViewInterstitialActivity or the cast throws.
            FirebaseAnalytics.getInstance(adapter.host as AppViewInterstitialActivity)
                .b(null, "ad_clicked")
            FirebaseAnalytics.getInstance(adapter.host as AppViewInterstitialActivity)
                .b(null, "appview_interstitial_keyword_click")

            // Facebook app event, guarded by the crash shield
            val logger = com.facebook.appevents.AppEventsLogger.newLogger(LauncherApp.application)
            // The logger is skipped while CrashShieldHandler flags it, and any throwable goes to
            // CrashShieldHandler, so logging never blocks navigation.
            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                try {
                    logger.logEvent("buzz_word_click", null)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, logger)
                }
            }

            // appendQueryParameter adds after any existing query, so a clickUrl without one ends
            // with ?EventSource=<location>&EventLocation=interstitial_ad&DesignType=<style>, with
            // the values encoded by Uri.
            val deepLinkUrl =
                Uri
                    .parse(ad.clickUrl)
                    .buildUpon()
                    .appendQueryParameter("EventSource", adPlacement.location)
                    .appendQueryParameter("EventLocation", sourceLocation)
                    .appendQueryParameter("DesignType", adapter.style.toString())
                    .build()
            Timber.a("click url --> $deepLinkUrl")

            val intent =
                Intent(
                    adapter.host as AppViewInterstitialActivity,
                    BrowserActivity::class.java,
                ).apply {
                    action = "com.applock.launcher.action.BROWSER"
                    data = deepLinkUrl
                    putExtra("location", sourceLocation)
                    putExtra("source", adPlacement.location)
                    putExtra("adType", "Interstitial")
                    putExtra("revenueSource", "TwoClick")
                    // The activity is started from the application context, not from an activity,
                    // so FLAG_ACTIVITY_NEW_TASK is needed for Android to allow the launch.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

            LauncherApp.application.startActivity(intent)
        }
    }
}
