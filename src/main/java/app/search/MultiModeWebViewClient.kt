/*
 * Routes the callbacks of several kinds of WebView host through one WebViewClient, picking a
 * branch on each call by the integer mode: 0 for a NestedWebView, 1 for a
 * WebViewInterstitialActivity, 2 for a BrowserActivity and 3 for a UtilityWebView. Any other mode
 * falls back to the base WebViewClient behaviour. Each branch casts target to the type its mode
 * expects, so a mode paired with a target of another type throws a ClassCastException on the first
 * callback. Market links are moved out of the page, and navigations are either handed to other
 * activities or allowed to load. Page and error events feed analytics, and in browser mode search
 * navigations also update persisted counters under the event tracker's lock.
 */
package app.search

import com.dravirio.home.LauncherApp
import com.dravirio.home.ads.yahoo.WebViewInterstitialActivity
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.browser.UtilityWebView
import com.dravirio.home.search.NestedWebView
import com.dravirio.home.util.AnalyticsUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.TrackingStore
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import timber.log.Timber

// Shared WebViewClient; [mode] selects the behaviour for the kind of [target] it serves.
class MultiModeWebViewClient(val target: Any?, val mode: Int) : WebViewClient() {

    /**
     * Runs for every resource request, not only top-level navigation, and never supplies its own
     * response: each branch returns the base result, so its only effect is the side action taken
     * for market links.
     */
    override fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (mode) {
            0 -> { // NestedWebView
                // This branch and mode 2 force-unwrap request, so a null request throws. Mode 1
                // passes a possibly null uri on, and mode 3 checks for null first.
                val url = request!!.url.toString()
                if (url.startsWith("market:") || url.startsWith("http://market")) {
                    val host = target as NestedWebView
                    val runnable = SwitchRunnable(0, host, url)
                    // The switch is posted to the host view instead of running here, because
                    // WebView calls this method off the UI thread. A market link posts a
                    // SwitchRunnable with code 0 once for each matching request.
                    host.post(runnable)
                }
                return super.shouldInterceptRequest(webView, request)
            }
            1 -> { // WebViewInterstitialActivity
                val uri = request?.url
                val activity = target as WebViewInterstitialActivity
                // Every request, market or not, goes to handleMarketUri, and its boolean result is
                // ignored here. In shouldOverrideUrlLoading, a false result opens the browser
                // instead.
                WebViewInterstitialActivity.handleMarketUri(activity, uri)
                return super.shouldInterceptRequest(webView, request)
            }
            2 -> { // BrowserActivity
                Timber.a("Intercepted request URL: %s", request!!.url)
                val url = request!!.url.toString()
                if (url.startsWith("market:") || url.startsWith("https://market")) {
                    try {
                        val id = request!!.url.toString().split("id=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                        (target as BrowserActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
                    } catch (e: Exception) {
                        Timber.j(e, "error")
                    }
                }
                return super.shouldInterceptRequest(webView, request)
            }
            3 -> { // UtilityWebView
                // The market check runs only for a non-null request with a non-null URL, but both
                // paths return the base response.
                val response: WebResourceResponse?
                if (request != null && request.url != null) {
                    val url = request.url.toString()
                    if (url.startsWith("market:") || url.startsWith("http://market")) {
                        val host = target as UtilityWebView
                        // Uses the same posting pattern as mode 0, with code 13 and the
                        // UtilityWebView as host.
                        val runnable = SwitchRunnable(13, host, url)
                        host.post(runnable)
                    }
                    response = super.shouldInterceptRequest(webView, request)
                } else {
                    response = super.shouldInterceptRequest(webView, request)
                }
                return response
            }
            else -> return super.shouldInterceptRequest(webView, request)
        }
    }

    /**
     * Returning true stops the WebView from loading the URL itself. Returning the base result,
     * which is false by default, lets it load normally.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            0 -> { // NestedWebView
                val uri: Uri? = request!!.url
                if (uri != null) {
                    val s = uri.toString()
                    // This is a substring test on the whole URL, so the event fires wherever that
                    // host name appears, even in a query parameter. The link is opened externally
                    // either way.
                    if (s.contains("taboola.com")) {
                        AnalyticsUtils.trackEventInternal("taboola_feed_ad_tapped", "search_activity", null, false)
                    }
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The activity is started from the application context, which is not an
                        // Activity, so NEW_TASK is required. A failure, such as no app handling
                        // the URI, is only logged, and the tap is still consumed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        (target as NestedWebView).context.applicationContext.startActivity(intent)
                    } catch (e: Exception) {
                        Timber.j(e, "shouldOverrideUrlLoading startActivity failed")
                    }
                }
                // Always true, so this view never navigates inside itself, even when the URI is
                // null.
                return true
            }
            1 -> { // WebViewInterstitialActivity
                val uri: Uri? = request?.url
                val activity = target as WebViewInterstitialActivity
                // Only when handleMarketUri reports false is the URL opened in BrowserActivity,
                // tagged with the interstitial as source. The interstitial page itself never
                // navigates.
                if (!WebViewInterstitialActivity.handleMarketUri(activity, uri)) {
                    val browserIntent = Intent(activity, BrowserActivity::class.java)
                    browserIntent.putExtra("source", "webview_interstitial")
                    browserIntent.setData(request?.url)
                    activity.startActivity(browserIntent)
                }
                return true
            }
            2 -> { // BrowserActivity
                val url = request!!.url.toString()
                Timber.a("shouldOverrideUrlLoading: %s", url)

                // The checks run in order: PDF, mailto, tel, then everything else. The first three
                // are handed to other apps and reach the final return true. The suffix test is on
                // the full URL, so a PDF link followed by a query string takes the last branch.
                if (url.endsWith(".pdf")) {
                    val browserActivity = target as BrowserActivity
                    browserActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else if (url.startsWith("mailto:")) {
                    var recipients: String? = null
                    var emailSubject: String? = null
                    var emailBody: String? = null
                    var cc: String? = null

                    // MailTo splits the address into recipient, subject, body and cc. Recipients
                    // and cc are each wrapped in a one-element array, as EXTRA_EMAIL and EXTRA_CC
                    // expect arrays; a missing cc gives a null extra.
                    val mailTo = MailTo.parse(url)
                    recipients = mailTo.to
                    emailSubject = mailTo.subject
                    emailBody = mailTo.body
                    cc = mailTo.cc

                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(recipients))
                    emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                    emailIntent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
                    emailIntent.setType("message/rfc822")
                    val browserActivity = target as BrowserActivity
                    browserActivity.startActivity(emailIntent)
                    webView!!.reload()
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    val browserActivity = target as BrowserActivity
                    browserActivity.startActivity(intent)
                    webView!!.reload()
                } else {
                    // A URL counts as a search when it contains either marker. Each such
                    // navigation is logged to three analytics sinks before the counters below
                    // change.
                    if (url.contains("search.yahoo") || url.contains("https://search.portal.example/search?q=")) {
                        Timber.a("Tracking YHS search")
                        AppEventsLogger.newLogger(LauncherApp.instance).logEvent("yhs_search")
                        FirebaseAnalytics.getInstance(target as BrowserActivity).logEvent("yhs_search", null)
                        AnalyticsUtils.trackEvent("yhs_search")

                        // Counts searches by time since install (D0 / D1) and sends one-off UA events
                        val tracker = (target as BrowserActivity).eventTracker
                        // Every read and write of the install and search preferences below happens
                        // under the tracker's lock, so two racing searches cannot both read the
                        // same old count.
                        synchronized(tracker.lock) {
                            val installPrefs = (tracker.installPreferences as TrackingStore).preferences
                            // Long.MAX_VALUE marks a missing install time. In that case the
                            // current time is stored and used, which puts this search in the D0
                            // window and at calendar day 0.
                            var installTimestamp = installPrefs.getLong("pref_install_timestamp", Long.MAX_VALUE)
                            if (installTimestamp == Long.MAX_VALUE) {
                                installTimestamp = System.currentTimeMillis()
                                val installEditor = installPrefs.edit()
                                installEditor.putLong("pref_install_timestamp", installTimestamp)
                                installEditor.apply()
                                Timber.i("Install timestamp was unset; initialized for UA tracking")
                            }
                            val now = System.currentTimeMillis()
                            // Calendar days compare UTC dates, not elapsed time. An install at
                            // 23:00 UTC and a search at 01:00 UTC the next day gives calendarDays
                            // 1, while sinceInstall below is 2 hours and counts toward D0.
                            val installDay = Instant.ofEpochMilli(installTimestamp).atZone(ZoneId.of("UTC")).toLocalDate()
                                .toEpochDay()
                            val calendarDays = Instant.ofEpochMilli(now).atZone(ZoneId.of("UTC"))
                                .toLocalDate().toEpochDay() - installDay
                            if (calendarDays == 0L) {
                                // These calendar events are sent before the duplicate check, so
                                // they are attempted even for a repeated search.
                                tracker.logEventOnce("yhs_search_1_on_d0_calendar", "sent_yhs_search_d0_calendar")
                            } else if (calendarDays == 1L) {
                                tracker.logEventOnce("yhs_search_1_on_d1_calendar", "sent_yhs_search_d1_calendar")
                            }
                            // The signature is the whole URL, trimmed and lower-cased in the root
                            // locale, so URLs that differ only in case or surrounding spaces
                            // match.
                            val signature = url.trim().lowercase(Locale.ROOT)
                            val searchPrefs = tracker.searchPreferences as SharedPreferences
                            val lastSignature = searchPrefs.getString("last_counted_search_signature", null)
                            val lastCountedAt = searchPrefs.getLong("last_counted_search_ts", 0L)
                            if (signature == lastSignature) {
                                val sinceLastCount = now - lastCountedAt
                                // The same signature within 2000 ms of the last count is skipped,
                                // leaving the counts, the timestamp and the threshold events
                                // untouched. For example, a last count at t=10000 and now at
                                // t=11500 is skipped, while now at t=12000 counts. A negative gap
                                // is counted.
                                if (0L <= sinceLastCount && sinceLastCount < 2000L) {
                                    Timber.a("Skipping duplicate Yahoo search count for signature: %s", signature)
                                    return@synchronized
                                }
                            }
                            val sinceInstall = now - installTimestamp
                            var d0Count = searchPrefs.getInt("d0_search_count", 0)
                            var d1Count = searchPrefs.getInt("d1_search_count", 0)
                            // The signature and time are stored for every search that passes the
                            // duplicate check, even outside both windows.
                            val editor = searchPrefs.edit()
                                .putString("last_counted_search_signature", signature)
                                .putLong("last_counted_search_ts", now)
                            // The windows use elapsed time: [0, 24 h) raises the D0 count and [24
                            // h, 48 h) the D1 count. Anything else changes neither, but the
                            // threshold checks below still run on the stored counts.
                            if (0L <= sinceInstall && sinceInstall < 86400000L) {
                                d0Count++
                                editor.putInt("d0_search_count", d0Count)
                                Timber.a("Incremented D0 YHS search count to %s", d0Count)
                            } else if (86400000L <= sinceInstall && sinceInstall < 172800000L) {
                                d1Count++
                                editor.putInt("d1_search_count", d1Count)
                                Timber.a("Incremented D1 YHS search count to %s", d1Count)
                            } else {
                                Timber.a("Outside D0/D1 window, no increment")
                            }
                            // apply() writes to disk asynchronously, but later reads of these
                            // preferences see the new values at once.
                            editor.apply()
                            // The thresholds are rechecked on every counted search. A third search
                            // within 24 h brings d0Count to 3 and meets both the one-search and
                            // three-search conditions.
                            if (d0Count >= 1) {
                                tracker.logEventOnce("yhs_search_1_in_first_24h", "sent_yhs_search_d0")
                            }
                            if (d0Count >= 3) {
                                tracker.logEventOnce("yhs_search_3_in_first_24h", "sent_yhs_search_heavy_d0")
                            }
                            if (d1Count >= 1) {
                                tracker.logEventOnce("yhs_search_1_in_24_to_48h", "sent_yhs_search_d1")
                            }
                            // At least one search in either window meets the first-48-hours
                            // condition.
                            if (d0Count >= 1 || d1Count >= 1) {
                                tracker.logEventOnce("yhs_search_1_in_first_48h", "sent_yhs_search_early_engaged")
                            }
                        }
                    }
                    (target as BrowserActivity).updateUrlBar(url, (target as BrowserActivity).webView?.url, true)
                    return super.shouldOverrideUrlLoading(webView, request)
                }
                // Reached only from the PDF, mailto and tel branches, so the WebView does not load
                // those URLs.
                return true
            }
            3 -> { // UtilityWebView
                var shouldOverride = false
                if (request != null && request.url != null) {
                    // The view loads the URL itself and reports it as handled. A null request or
                    // URL returns false, which leaves loading to the WebView.
                    webView!!.loadUrl(request.url.toString())
                    shouldOverride = true
                }
                return shouldOverride
            }
            else -> return super.shouldOverrideUrlLoading(webView, request)
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (mode) {
            2 -> { // BrowserActivity
                // The URL bar is updated only when the view is visible, here with true as the last
                // argument, while onPageStarted passes false. This mode does not call super.
                if (webView!!.isShown) {
                    (target as BrowserActivity).updateUrlBar(url, "OnPageFinished", true)
                    webView.postInvalidate()
                }
            }
            3 -> { // UtilityWebView
                super.onPageFinished(webView, url)
                if (url != null) {
                    val hostWebView = target as UtilityWebView
                    // Open each newly loaded page other than the home page in BrowserActivity
                    if (url != hostWebView.lastUrl && !url.contains("https://www.portal.example/") && hostWebView.isAttachedToWindow) {
                        hostWebView.lastUrl = url
                        val intent = Intent(hostWebView.context, BrowserActivity::class.java)
                        intent.setData(Uri.parse(url))
                        // The view's source travels as the location extra. The application context
                        // again requires NEW_TASK.
                        intent.putExtra("location", hostWebView.source)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        hostWebView.context.applicationContext.startActivity(intent)
                    }
                }
            }
            else -> super.onPageFinished(webView, url)
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            1 -> { // WebViewInterstitialActivity
                super.onPageStarted(webView, url, favicon)
                val activity = target as WebViewInterstitialActivity
                // The placement is added to the map from getConfigParams, which is then sent as
                // the impression's properties, so an impression is logged on every page start.
                val variantMap = activity.experimentManager.getConfigParams()
                variantMap["placement"] = activity.placement.location
                AnalyticsUtils.trackEventInternal("interstitial_impression", activity.placement.location, variantMap, false)
                Timber.f("Interstitial Opened for " + activity.placement.location)
            }
            2 -> { // BrowserActivity
                val browserActivity = target as BrowserActivity
                val browserWebView = browserActivity.webView
                // Checks the visibility of the activity's own webView, not of the view passed to
                // this callback.
                if (browserWebView != null && browserWebView.isShown()) {
                    Timber.a("Page started loading: %s", url)
                    browserActivity.updateUrlBar(url, "OnPageStarted", false)
                }
            }
            else -> super.onPageStarted(webView, url, favicon)
        }
    }

    override fun onReceivedHttpError(webView: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (mode) {
            1 -> { // WebViewInterstitialActivity
                super.onReceivedHttpError(webView, request, errorResponse)
                // Logs the failing response's HTTP status code. onReceivedError and
                // onReceivedSslError pass their own codes to the same logger.
                WebViewInterstitialActivity.logOpenFailure(target as WebViewInterstitialActivity, errorResponse?.statusCode)
            }
            else -> super.onReceivedHttpError(webView, request, errorResponse)
        }
    }

    override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            1 -> { // WebViewInterstitialActivity
                super.onReceivedError(webView, request, error)
                WebViewInterstitialActivity.logOpenFailure(target as WebViewInterstitialActivity, error?.errorCode)
            }
            else -> super.onReceivedError(webView, request, error)
        }
    }

    override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
        when (mode) {
            1 -> { // WebViewInterstitialActivity
                // Cancelling the handler abandons the load instead of continuing past the
                // certificate error. The primary SSL error code is then logged as an open failure.
                sslErrorHandler?.cancel()
                WebViewInterstitialActivity.logOpenFailure(target as WebViewInterstitialActivity, sslError?.primaryError)
            }
            else -> super.onReceivedSslError(webView, sslErrorHandler, sslError)
        }
    }
}
