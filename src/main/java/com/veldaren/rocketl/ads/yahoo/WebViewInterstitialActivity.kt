package com.veldaren.rocketl.ads.yahoo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.applock.launcher.R
import com.veldaren.rocketl.LauncherAppState
import com.veldaren.rocketl.ads.Placement
import com.veldaren.rocketl.browser.BrowserActivity
import com.veldaren.rocketl.experiments.ExperimentManager
import com.veldaren.rocketl.util.Utils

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
     * Created in onCreate; onDestroy checks initialization because an exception before that point
     * leaves it unset.
     */
    lateinit var webView: WebView
    /**
     * Cancelled in onPause so a pending page load stops, and replaced in onResume.
     */
    private var mJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + mJob
    var webUrl: String? = null
    private val experimentManager: ExperimentManager = LauncherAppState.getInstance().experimentManager
    private lateinit var placement: Placement

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        try {
            setContentView(R.layout.activity_web_view_interstitial)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val closeButtonId = com.veldaren.rocketl.R.id.button_interstitial_close

        // decide where to put the close button based on experiment
        findViewById<ImageButton>(closeButtonId).setOnClickListener {
            returnToLauncher()
        }

        // The cast requires the close button's direct parent to be a FrameLayout.
        val closeLayoutParams = findViewById<ImageButton>(closeButtonId).layoutParams as FrameLayout.LayoutParams
        // Any value but "right", including null, puts the button on the left.
        closeLayoutParams.gravity = if (experimentManager.interstitialClosePosition == "right") {
            Utils.trackEvent("interstitial_close_right")
            Gravity.END or Gravity.TOP
        } else {
            Utils.trackEvent("interstitial_close_left")
            Gravity.START or Gravity.TOP
        }
        findViewById<ImageButton>(closeButtonId).layoutParams = closeLayoutParams

        // The placement extra is required; without it the cast throws and the activity fails to
        // start.
        placement = intent.getSerializableExtra("placement_extra") as Placement

        webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }

        val webViewContainer = findViewById<FrameLayout>(com.veldaren.rocketl.R.id.webview_container)
        webViewContainer.addView(webView)

        // Cache, history and cookies are cleared before the first load so each interstitial starts
        // without state from earlier ones.
        webView.clearCache(true)
        webView.clearHistory()

        clearCookies()

        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // market links open the play store if a user is installing an app from an interstitial
                if (request?.url.toString().startsWith("market:") || request?.url.toString().startsWith("http://market")) {
                    var appId = request?.url?.toString()?.split("id=")?.getOrNull(1)
                    if (appId != null) {
                        this@WebViewInterstitialActivity.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Every navigation the page starts opens in BrowserActivity; returning true keeps this
            // WebView on the ad page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                intent = Intent(this@WebViewInterstitialActivity, BrowserActivity::class.java)
                intent.putExtra("source", "webview_interstitial")
                intent.data = request?.url
                startActivity(intent)
                return true
            }

            // An impression is counted each time a page starts loading.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val params = experimentManager.configMap
                params["placement"] = placement.location
                Utils.trackEvent("interstitial_impression", placement.location, params, false)
                Timber.i("Interstitial Opened for ${placement.location}")

            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                trackError(errorResponse?.statusCode)
            }

            // WebResourceError.errorCode needs API 23.
            @RequiresApi(23)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                trackError(error?.errorCode)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default handler cancels the load, so the SSL error is only recorded.
                super.onReceivedSslError(view, handler, error)
                trackError(error?.primaryError)
            }
        }

        // build the interstitial url once the device params are available
        Utils.getEventParams(false) { deviceInfoParams ->
            launch {
                
                // Type 1 loads the redemption page; any other value, including a missing extra,
                // loads the search feed.
                val webIntentTypeExtra = intent.getIntExtra("INTERSTITIAL_TYPE_EXTRA", 0)
                webUrl = if (webIntentTypeExtra == 1) {
                    "https://offers-partner.example/redemption"
                } else {
                    "https://search-feed.example/brarono/interstitial" + deviceInfoParams + "&searchsrc=webview_interstitial"
                }
                // The load runs on the main thread through this scope, so if onPause cancels the
                // job first, the page is never loaded.
                webView.loadUrl(webUrl!!)


            }
        }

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

    private fun trackError(errorCode: Int?) {
        Timber.i("Interstitial Failed to Open under code: $errorCode. for placement: ${placement.location}")
        val params = experimentManager.configMap
        params["placement"] = placement.location
        // Only this placement sends a failure event; others only log.
        if (placement.location == "inbox_tab_placement") {
            Utils.trackEvent("interstitial_failed_to_load error_code: $errorCode",
                    placement.location, params, false)
        }
    }

    /**
     * Cleans up the WebView including removing it from the layout
     * so there's not a memory leak
     * This will remove any child webviews from the layout
     **/
    override fun onDestroy() {
        // Detached from its parent before destroy so the layout no longer holds it.
        if (::webView.isInitialized) {
            (webView.parent as ViewGroup?)?.removeView(webView)
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

}
