/*
 * Hosts the settings screen: inflates its binding, wires each clickable view to a
 * SettingsClickListener, and adds a WebView at runtime into a container. The WebView is torn down
 * by clearWebView, which runs from both finish and onDestroy; because it nulls the reference,
 * whichever runs second does nothing. Leaving via the home button finishes the activity, and
 * screen views and uninstall launches are logged as analytics events.
 */
package com.dravirio.home.settings

import app.navigation.BackPressCallback

import app.home.ui.PlatformCompat
import app.home.ui.SettingsClickListener
import app.home.ui.BrowserChromeClient
import app.home.ui.AppWebViewClient
import settingsui.UninstallCallback

import app.ads.AdPlacement2

import app.databinding.SettingsBaseBinding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.dravirio.home.AnimationIds
import com.dravirio.home.util.AnalyticsUtils

import timber.log.Timber

import analytics.Event
import analytics.EventStatus
import analytics.EventLevel
import analytics.EventType

class SettingsMainActivity : AppCompatActivity(), UninstallCallback {


    var counter = SettingsMainActivity.DEFAULT_VALUE

    var webView: WebView? = null
    lateinit var binding: SettingsBaseBinding

    /**
     * Logs the event before opening the system uninstall screen for this app's own package, with
     * EXTRA_RETURN_RESULT set on the ACTION_DELETE intent.
     */
    override fun launchUninstall() {
        AnalyticsUtils.trackEventMapped(
            Event(
                eventName = "uninstall_sys_activity_started",
                eventType = EventType.System,
                eventImportance = EventLevel.Info,
                eventActivityLevel = EventStatus.Active,
                eventSource = AdPlacement2.SHIELD_SETTINGS.location
            ),
            trackCurrentBrowser = true
        )
        val uri = Uri.parse("package:$packageName")
        val uninstallIntent = Intent(Intent.ACTION_DELETE, uri).apply {
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }
        startActivity(uninstallIntent)
    }

    /**
     * The exit animation is applied after super.finish; API 34 and later goes through
     * PlatformCompat, while older versions use the deprecated overridePendingTransition that the
     * suppression covers.
     */
    @Suppress("DEPRECATION")
    override fun finish() {
        clearWebView()
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PlatformCompat.overrideSettingsTransition(this, AnimationIds.activity_no_slide, AnimationIds.activity_slide_down)
        } else {
            overridePendingTransition(AnimationIds.activity_no_slide, AnimationIds.activity_slide_down)
        }
    }

    /**
     * Detaches the WebView from its parent, then stops it, blanks it, drops both clients and
     * destroys it; destroy comes last because the view must not be used after it.
     */
    fun clearWebView() {
        webView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.stopLoading()
            wv.loadUrl("about:blank")
            wv.webChromeClient = null
            wv.webViewClient = null
            wv.removeAllViews()
            wv.clearHistory()
            wv.destroy()
        }
        // Nulling the field makes a second call a no-op, as when finish runs and onDestroy
        // follows.
        webView = null
    }

    /**
     * Pressing home or switching away closes settings rather than leaving it running in the
     * background.
     */
    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        finish()
    }

    override fun onDestroy() {
        clearWebView()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // on below line we are setting on back pressed dispatcher.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(1, this, false)
        )

        // Every clickable view shares SettingsClickListener, told apart by its integer; codes 0 to
        // 12 are each used exactly once below.
        binding.ibBack.setOnClickListener(SettingsClickListener(this, 4))
        binding.clTos.setOnClickListener(SettingsClickListener(this, 8))
        binding.clAppinfo.setOnClickListener(SettingsClickListener(this, 9))
        binding.clSearchEngine.setOnClickListener(SettingsClickListener(this, 10))

        binding.clAutoScan.setOnClickListener(SettingsClickListener(this, 11))
        binding.clSwitchLauncher.setOnClickListener(SettingsClickListener(this, 12))

        binding.clFaq.setOnClickListener(SettingsClickListener(this, 0))

        binding.clUninstall.setOnClickListener(SettingsClickListener(this, 1))

        binding.clOpenAppBtn.setOnClickListener(SettingsClickListener(this, 2))

        binding.clUninstallBtn.setOnClickListener(SettingsClickListener(this, 3))

        binding.clForceStopBtn.setOnClickListener(SettingsClickListener(this, 5))

        binding.ivWvClose.setOnClickListener(SettingsClickListener(this, 6))
        binding.settingsLogo.setOnClickListener(SettingsClickListener(this, 7))

        // If WebView creation fails, webView stays null and clearWebView has nothing to release.
        try {
            // Create a new WebView dynamically
            val newWebView = WebView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                webChromeClient = BrowserChromeClient(this@SettingsMainActivity, 0)
                webViewClient = AppWebViewClient()
            }
            webView = newWebView
            binding.llWvContainer.addView(newWebView)
        } catch (e: Exception) {
            Timber.j(e, "SettingsMainActivity: WebView setup failed")
        }

        // Logged on every onCreate, so a recreated activity logs the view again.
        AnalyticsUtils.trackEventMapped(Event(
            eventName = "settings_view_shown",
            eventType = EventType.Impression,
            eventImportance = EventLevel.Info,
            eventActivityLevel = EventStatus.Passive,
            eventSource = null
        ), trackCurrentBrowser = false)

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
