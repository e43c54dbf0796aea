/*
 * Ad unit built from one server JSON object, whose constructor reads an ID, a click URL,
 * email-style text and an optional tracking URL and POST body. A click adds extra query parameters
 * to the click URL, logs analytics, updates a seven-day click counter in settings and opens the
 * URL. An impression POSTs the tracking body to the tracking URL on an IO coroutine in the unit's
 * scope. Only a successful response adds to the manager's stored impression counts.
 */
package com.veldaren.rocketl.ads

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import com.applock.launcher.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.settings.SettingsItemPresenter
import com.veldaren.rocketl.util.IntentLauncher
import com.veldaren.rocketl.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

class AdpAdUnit : AdUnit {
    private var clickUrl: String? = null
    private var trackingRequestBody :JSONObject? = null
    private var trackingUrl: String? = null
    /**
     * Read-only view of the JSON sent as the impression POST body.
     */
    val postTrackingBody
        get() = trackingRequestBody

    companion object {
        /**
         * isNull is true both for a missing key and for an explicit JSON null, so either case
         * gives null instead of a string.
         */
        fun optString(json: JSONObject, key: String): String? {
            return if (!json.isNull(key)) json.optString(key, null) else null
        }
    }

    constructor(json: JSONObject, adManager: AdManager) : super(adManager) {
        // Plain optString gives an empty string for a missing key, not null, so AdManager's "-1"
        // fallback does not apply to this ID.
        adId = json.optString("AdId")
       optString(json, "ImpressionUrl")
       clickUrl = optString(json, "ClickUrl")
      setHtmlOverride(optString(json,"HtmlOverrride"))
        clientRequestTime = optString(json, "ClientRequestTime")

        json.optJSONObject("EmailContent")?.let {
            this@AdpAdUnit.headline = optString(it, "From")
            this@AdpAdUnit.setAdvertiser(optString(it, "From"))
            this@AdpAdUnit.setSubject(optString(it, "Subject"))
            this@AdpAdUnit.body = optString(it, "Body")
            this@AdpAdUnit.hotspot = optString(it, "Hotspot")
            // Hotspot arrives as HTML and is stored as plain text with markup stripped.
            this@AdpAdUnit.hotspot = hotspot?.let {
               Html.fromHtml(hotspot).toString()
          }
           // Falls back to "Get Started" when CTA is missing or JSON null.
           this@AdpAdUnit.callToAction = optString(it, "CTA") ?: "Get Started"
            optString(it, "AdvertiserUrl")

        }

        json.optJSONObject("PostTrackingMeta")?.let {
            trackingRequestBody= it.optJSONObject("Body")
            // An empty ImpressionURL is treated as absent, and then recordImpression sends
            // nothing.
            trackingUrl = optString(it, "ImpressionURL")?.takeIf { url -> url.isNotEmpty() }

        }

    }
    override fun performClick(context: Context) {
        performClick(context, emptyMap())
    }

    /**
     * Does nothing when no click URL was parsed.
     */
    fun performClick(context: Context, params: Map<String, String>) {
        val settings = SettingsItemPresenter.getInstance(context)
                clickUrl?.let {
                    var clickUrl = it
                    // Each param is appended as a query parameter, e.g. "c?a=1" with {pos=2}
                    // becomes "c?a=1&pos=2". If building the URI throws, the unmodified URL is
                    // used.
                    if (params.isNotEmpty()) {
                        try {
                            val parsed = Uri.parse(clickUrl)
                            val builder = parsed.buildUpon()
                            for ((key, value) in params) {
                                builder.appendQueryParameter(key, value)
                            }
                            val uri = builder.build()
                            clickUrl = uri.toString()
                        } catch (e: Exception) {
                            Timber.e("There was an issue trying to append params to an ADP click url: url = $clickUrl")
                        }

                    }

                    val bundle = Bundle()
                    bundle.putString("clickUrl", clickUrl)
                    FirebaseAnalytics.getInstance(context).logEvent("adp_ad_click", bundle)


                    // Keep track of how many times users have clicked on an ad in a seven day period
                    val currentTime = Date().time
                    // yahooAdDayPeriod holds the start of the current seven-day window, and
                    // yahooAdClicks holds the clicks counted since then.
                    val timeFirstAdClicked = settings.yahooAdDayPeriod
                    val diff = currentTime - timeFirstAdClicked

                    val sevenDaysInMillis = TimeUnit.DAYS.toMillis(7)
                    val clickedInWeek = diff <= sevenDaysInMillis
                    // A click more than seven days after the window start opens a new window here,
                    // so this click counts as 1.
                    if (!clickedInWeek) {
                        settings.yahooAdClicks = 0
                        settings.yahooAdDayPeriod = currentTime
                    }
                    settings.yahooAdClicks = settings.yahooAdClicks + 1

                    // With a window started on day 0 at count 1, clicks on days 1 to 4 bring the
                    // count to 5. The fifth click logs the second event and starts a fresh window
                    // at count 0.
                    if (clickedInWeek && settings.yahooAdClicks >= 5) {
                        settings.yahooAdClicks = 0
                        settings.yahooAdDayPeriod = currentTime

                        FirebaseAnalytics.getInstance(context).logEvent("yahoo_ad_click", bundle)
                    }

                    Timber.v("AdpAdUnit clickUrl: $clickUrl")
                    val launcher = IntentLauncher(context)
                    // The string resource is passed for the case where no app can open the URL.
                    launcher.launchActionView(clickUrl, context.getString(R.string.no_application_found))

            }

        }

    /**
     * Runs on Dispatchers.IO inside this unit's scope, whose Job ties the request to the unit's
     * lifetime.
     */
    private fun recordImpressionFromUrl(url: String, params: Map<String, String> = emptyMap()) {
        launch(Dispatchers.IO) {
                val clientImpressionTime = Date()
                // S means milliseconds in SimpleDateFormat, so six S letters zero-pad them, e.g.
                // 45 ms prints as "000045".
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS")
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val parsed = Uri.parse(url)
                val builder = parsed.buildUpon()
                for ((key, value) in params) {
                    builder.appendQueryParameter(key, value)
                }

                builder.appendQueryParameter("ClientImpressionTime", dateFormat.format(clientImpressionTime))
                builder.appendQueryParameter("ClientRequestTime", clientRequestTime)

                val uri = builder.build()

                val JSON = "application/json; charset=utf-8".toMediaType()
                val body = trackingRequestBody.toString().toRequestBody(JSON)

                Timber.d("Native ADP Impression Body -> $trackingRequestBody")
                val request = Request.Builder()
                        .url(uri.toString())
                        .post(body)
                        .build()

                try {
                    // A blocking execute is acceptable here because the call runs on the IO
                    // dispatcher, and the Firebase wrapper records performance metrics for it.
                    val response = FirebasePerfOkHttpClient.execute(LauncherApp.okHttpClient.newCall(request))

                    var message: String? = null

                    // use closes the response after the body is read.
                    response.use { res ->
                        val responseBody = res.body
                        if (responseBody != null) {
                            message = responseBody.string()
                        }

                        Timber.d("Native ADP Impression Request -> $request, body -> ${request.body}")
                        Timber.d("Native ADP Impression Response message -> $message, code ${res.code}")
                        // Only a successful response counts the impression in the manager, which
                        // then writes its counts to file. A failure is reported with the ad ID,
                        // HTTP code and message.
                        if (res.isSuccessful) {
                            manager.recordImpression(this@AdpAdUnit)
                        } else {
                            val eventParams = mapOf(
                                    "adId" to adId,
                                    "code" to res.code.toString(),
                                    "error" to res.message)
                            Utils.trackEvent("adp_impression_request_failure", null, eventParams, false)
                        }
                    }
                } catch (e: Exception) {
                    // Request error handling
                    Timber.e(e, "ADP Request ExceptionHandler -> ${e.message}")
                }
        }
    }

    /**
     * Sends only when a tracking URL was parsed, and the local count is updated only after the
     * server accepts.
     */
    override fun recordImpression(adManager: AdManager) {
        trackingUrl?.let {
            recordImpressionFromUrl(it)

        }
    }

    /**
     * Wrapping in AdUnitAdView makes attachment record the impression and taps perform the click.
     */
    override fun wrapView(context: Context, view: View, adManager: AdManager): View {
        val adView = AdUnitAdView(context)
        adView.adUnit = this
        adView.adManager = adManager
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        adView.addView(view, -1, -2)
        // A button tagged "callToActionView" gets the CTA text and click handling; without one,
        // the view is returned unchanged apart from the wrapper.
        val callToAction = view.findViewWithTag<Button>("callToActionView")
        callToAction?.text = this.callToAction
        callToAction?.setOnClickListener { performClick(context) }

        return adView
    }
}
