package com.dravirio.home.ads.yahoo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import app.ads.AdPlacement2
import app.remoteconfig2.LauncherRemoteConfig
import app.search.MultiModeWebViewClient
import app.search.SwitchRunnable
import com.dravirio.home.AppBootstrap
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.UrlReadyListener
import interstitial.InterstitialUrlLoader

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 *
 * The Class that houses the activity screen containing
 * the WebView for the interstitial ad page
 *
 */
class WebViewInterstitialActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Created in onCreate; null until then, so onDestroy and the URL loader check it.
     */
    var webView: WebView? = null
    /**
     * Cancelled in onPause so a pending page load stops, and replaced in onResume.
     */
    private var mJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob
    var url: String? = null
    val experimentManager: LauncherRemoteConfig = AppBootstrap.getInstance().experimentManager!!
    lateinit var placement: AdPlacement2

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        try {
            setContentView(LayoutIds.activity_web_view_interstitial)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val closeButtonId = ResourceIds.button_interstitial_close

        // decide where to put the close button based on experiment
        findViewById<ImageButton>(closeButtonId).setOnClickListener {
            returnToLauncher()
        }

        // The cast requires the close button's direct parent to be a FrameLayout.
        val closeLayoutParams = findViewById<ImageButton>(closeButtonId).layoutParams as FrameLayout.LayoutParams
        // Any value but "right", including null, puts the button on the left.
        closeLayoutParams.gravity = if (experimentManager.getConfigParams()["interstitialClosePosition"] == "right") {
            AnalyticsUtils.trackEvent("interstitial_close_right")
            Gravity.END or Gravity.TOP
        } else {
            AnalyticsUtils.trackEvent("interstitial_close_left")
            Gravity.START or Gravity.TOP
        }
        findViewById<ImageButton>(closeButtonId).layoutParams = closeLayoutParams

        // The placement extra is required; without it the cast throws and the activity fails to
        // start.
        placement = intent.getSerializableExtra("placement_extra") as AdPlacement2

        val webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        this.webView = webView
        val webViewContainer = findViewById<FrameLayout>(ResourceIds.webview_container)
        webViewContainer.addView(webView)

        // Cache, history and cookies are cleared before the first load so each interstitial starts
        // without state from earlier ones.
        webView.clearCache(true)
        webView.clearHistory()

        clearCookies()

        webView.settings.javaScriptEnabled = true

        // Market links, page loads and load failures are handled by the shared client.
        webView.webViewClient = MultiModeWebViewClient(this, 1)

        // build the interstitial url once the device params are available
        AnalyticsUtils.updateConsent(false, object : UrlReadyListener {
            override fun onReady(url: String) {
                // The load runs on the main thread through this scope, so if onPause cancels the
                // job first, the page is never loaded.
                launch {
                    InterstitialUrlLoader(this@WebViewInterstitialActivity, url).load()
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // A cancelled Job cannot start new coroutines, so it is replaced.
        if (mJob.isCancelled) {
            mJob = Job()
        }
    }

    override fun onPause() {
        // Disables the transition animation for leaving this screen.
        overridePendingTransition(0, 0)
        super.onPause()
        mJob.cancel()
    }

    /**
     * Back closes the interstitial the same way as the close button
     */
    override fun onBackPressed() {
        returnToLauncher()
    }

    @Suppress("DEPRECATION")
    private fun clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            // Older releases need CookieSyncManager to write the removal out.
            val cookieSyncMngr = CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    private fun returnToLauncher() {
        // Back and close both report RESULT_OK to the caller.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }


    /**
     * Cleans up the WebView including removing it from the layout
     * so there's not a memory leak
     * This will remove any child webviews from the layout
     **/
    override fun onDestroy() {
        // Detached from its parent before destroy so the layout no longer holds it.
        val webView = webView
        if (webView != null) {
            (webView.parent as ViewGroup?)?.removeView(webView)
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Market links open the Play Store page of their app instead of loading here; returns
         * whether [uri] was one. Called off the main thread too, so the start is posted to it.
         */
        @JvmStatic
        fun handleMarketUri(activity: WebViewInterstitialActivity, uri: Uri?): Boolean {
            val link = uri?.toString() ?: return false
            if (!link.startsWith("market:") && !link.startsWith("http://market")) return false
            val appId = link.split("id=").getOrNull(1)
            if (appId != null) {
                activity.runOnUiThread(SwitchRunnable(7, activity, appId))
            }
            return true
        }

        @JvmStatic
        fun logOpenFailure(activity: WebViewInterstitialActivity, errorCode: Int?) {
            val placement = activity.placement
            Timber.i("Interstitial Failed to Open under code: $errorCode. for placement: ${placement.location}")
            val params = activity.experimentManager.getConfigParams()
            params["placement"] = placement.location
            // Only this placement sends a failure event; others only log.
            if (placement.location == "inbox_tab_placement") {
                AnalyticsUtils.trackEvent("interstitial_failed_to_load error_code: $errorCode",
                        placement.location, params, false)
            }
        }
    }
}
