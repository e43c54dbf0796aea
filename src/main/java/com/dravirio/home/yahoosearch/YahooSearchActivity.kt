/*
 * Opens a search portal from a home-screen icon. It records an analytics event, builds the portal
 * URL with fixed query parameters plus the stored tracking uuid, passes it to BrowserActivity and
 * then finishes.
 */
package com.dravirio.home.yahoosearch

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.tracking.UserTracker

import com.dravirio.home.LauncherApp
import com.dravirio.home.LayoutIds
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AnalyticsUtils

class YahooSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_yahoo_search)

        AnalyticsUtils.trackEventWithOptions("yahoo_search_icon_clicked", null, 14, null)
        // The network object of the app component is cast to UserTracker to reach the context for
        // the tracking preferences.
        val appComponent = (LauncherApp.instance as LauncherApp).componentGraph.appComponent()

        val uuidPrefs = UserTracker.getTrackingPrefs(
            (appComponent.dao.network as UserTracker).context
        )
        // When no uuid is stored, the Uuid parameter is sent with an empty value rather than
        // omitted.
        val finalYahooUrl = Uri.parse("https://search.portal.example/yahoo")
            .buildUpon()
            .appendQueryParameter("Event", "yahoo_view")
            .appendQueryParameter("EventSource", "homescreen_icon")
            .appendQueryParameter("ProductId", "YOUR_PRODUCT_ID")
            .appendQueryParameter("AppName", "ShieldLauncher")
            .appendQueryParameter("Uuid", uuidPrefs.getString("uuid", null) ?: "")
            .build()
        val browserIntent = Intent(LauncherApp.instance, BrowserActivity::class.java)
        browserIntent.setAction("com.applock.launcher.action.BROWSER")
        browserIntent.data = finalYahooUrl
        browserIntent.putExtra("source", "homescreen_icon")
        startActivity(browserIntent)
        // Finishing right after the browser starts keeps this activity out of the back stack.
        finish()
    }
}
