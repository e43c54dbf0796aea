/*
 * Acts as a pass-through screen. On creation it records an icon-click event and builds a search
 * URL tagged with the event, its source, fixed product and app-name values, and the tracker's
 * UUID. It then launches the browser activity with that URL and finishes itself at once.
 */
package com.veldaren.rocketl.yahoosearch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.applock.launcher.R
import com.veldaren.rocketl.LauncherApp
import com.veldaren.rocketl.browser.BrowserActivity
import com.veldaren.rocketl.util.Utils

class YahooSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yahoo_search)
        Utils.trackEvent("yahoo_search_icon_clicked")
        openDefaultYahooEndpoint("yahoo_view", "homescreen_icon")
        // Finishing right after launching the browser keeps this blank screen from staying in the
        // back stack.
        finish()
    }


    /**
     * Each buildUpon call copies the URI and appends one parameter, so the query order is Event,
     * EventSource, ProductId, AppName, Uuid.
     */
    private fun openDefaultYahooEndpoint(event: String, eventSource: String) {
        val launcherApp = LauncherApp.application as LauncherApp
        val component = launcherApp.appComponent
        val tracker = component.launcherTracker
        var builtUrl = Uri.parse("https://search.app-vendor.example/yahoo")
        builtUrl = builtUrl.buildUpon().appendQueryParameter("Event", event).build()
        builtUrl =
            builtUrl.buildUpon().appendQueryParameter("EventSource", eventSource).build()
        builtUrl = builtUrl.buildUpon().appendQueryParameter("ProductId", "10440").build()
        builtUrl = builtUrl.buildUpon().appendQueryParameter("AppName", "ShieldLauncher").build()
        builtUrl = builtUrl.buildUpon().appendQueryParameter("Uuid", tracker.tracker.getUUID()).build()
        // The explicit target class also carries a custom action, the URL as intent data and the
        // source as an extra.
        val i = Intent(LauncherApp.application, BrowserActivity::class.java)
        i.action = "com.applock.launcher.action.BROWSER"
        i.data = builtUrl
        i.putExtra("source", eventSource)
        startActivity(i)
    }
}
