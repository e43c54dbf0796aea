/*
 * Hosts the search screen, an AdFeedView with a single "Trending" page inside the activity's frame
 * layout. onCreate maps the intent's source extras to an ad placement, logs search and app-open
 * events, builds the feed view and posts a SwitchRunnable on the frame. Voice search returns
 * through onRequestPermissionsResult, which starts speech recognition, and onActivityResult, which
 * passes the recognized text to the feed fragment on the current page. finish skips the exit
 * animation on Motorola devices.
 */
package com.dravirio.home.search

import adfeed.AdFeedView
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.FrameLayout
import app.ads.AdPlacement2
import app.launcher.setup.LauncherDefaults
import app.search.SwitchRunnable
import app.shield.base.DensityBaseActivity
import ads.interstitial.ShieldPreferences
import com.dravirio.home.AnimationIds
import com.dravirio.home.AppBootstrap
import com.dravirio.home.ColorResIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

open class SearchActivity : DensityBaseActivity() {
    lateinit var searchView: AdFeedView
    /**
     * Raw source string from the extras; onCreate maps it to a placement held in a local variable
     * of the same name.
     */
    var openSource: String? = null
    var topic: String? = null
    var searchQuery: String? = null
    var autoSearch = false

    final override fun finish() {
        super.finish()
        val manufacturer = android.os.Build.BRAND.lowercase(Locale.ROOT)
        val deviceMake = android.os.Build.MANUFACTURER.lowercase(Locale.ROOT)
        // Build.BRAND or Build.MANUFACTURER containing "motorola" keeps the default exit
        // transition; other devices fade out.
        if (!manufacturer.contains("motorola") && !deviceMake.contains("motorola")) {
            overridePendingTransition(
                AnimationIds.activity_no_slide, AnimationIds.fadeout
            )
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 122) {
            // Hand the voice search result to the feed page currently shown
            val viewPager = searchView.viewPager
            if (viewPager != null) {
                // The cast throws if the adapter is null or the current page isn't an
                // AdFeedFragment.
                val adFeedFragment =
                    searchView.adFeedPagerAdapter?.getItem(viewPager.currentItem) as AdFeedFragment
                if (adFeedFragment.micClickListener != null) {
                    // Only a successful result with a non-empty list fills the search field with
                    // its first entry, runs the search and cancels recognition.
                    if (resultCode == RESULT_OK && data != null && data.hasExtra("android.speech.extra.RESULTS")) {
                        val results = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                        if (results == null || results.isEmpty()) {
                            return
                        }
                        adFeedFragment.binding?.quickSearchBinding?.searchField?.setText(results[0])
                        adFeedFragment.performSearch("voice", "Voice")
                        adFeedFragment.searchSTT.cancelRecognition()
                    }
                    // The mic button's listener, full opacity and primary tint are restored
                    // whether or not a result arrived.
                    adFeedFragment.binding?.quickSearchBinding?.micButton?.setOnClickListener(adFeedFragment.micClickListener)
                    adFeedFragment.binding?.quickSearchBinding?.micButton?.alpha = 1.0f
                    adFeedFragment.binding?.quickSearchBinding?.micButton?.drawable?.setTint(
                        ContextCompat.getColor(adFeedFragment.requireActivity(), ColorResIds.primary)
                    )
                }
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_search)
        // Default placement when there are no extras or the source string isn't recognized.
        var openSource = AdPlacement2.SEARCH

        // Create the preferences singleton on first use
        if (ShieldPreferences.instance == null) {
            synchronized(ShieldPreferences::class.java) {
                if (ShieldPreferences.instance == null) {
                    ShieldPreferences.instance = ShieldPreferences(this)
                }
            }
        }
        val prefs = ShieldPreferences.instance!!
        // Yields "" when the key was never written, which the app_open check treats as unset.
        val launcherDefaultStatus = prefs.sharedPreferences.getString("main_launcher_status", "")

        if (intent.extras != null) {
            val eventTag: String? = intent.extras!!.getString(
                getString(StringResourceIds.notification_event_tag)
            )
            this.openSource = intent.extras!!.getString(
                getString(StringResourceIds.search_activity_open_source_extra_key)
            )
            topic = intent.extras!!.getString(
                getString(StringResourceIds.topic)
            )
            this.searchQuery = intent.extras!!.getString("search_query")
            autoSearch = intent.extras!!.getBoolean("auto_search", false)
            
            // A "source" extra overrides the value read from the open-source extra key just above.
            if (intent.extras!!.getString("source") != null){
                this.openSource = intent.extras!!.getString("source")
            }

            // Example: "home_btn_search" gives HOME_BUTTON_SEARCH; a null or unmatched string
            // keeps SEARCH.
            when (this.openSource) {
                "home_btn_search" -> {
                    openSource = AdPlacement2.HOME_BUTTON_SEARCH
                }
                "search_notif_bar" -> {
                    openSource = AdPlacement2.PUSH_NOTIFICATION
                }
                AdPlacement2.CONTROL_CENTER_FEED.location -> {
                    openSource =
                        AdPlacement2.CONTROL_CENTER_FEED
                }
            }

            // app_open is logged only for the "notification_search_bar" tag, when the stored
            // status is "onDestroy" or "onPause" in any case and refreshShieldDefaultState returns
            // false; the inner check calls it again.
            if (launcherDefaultStatus != null && eventTag != null
                && !LauncherDefaults.refreshShieldDefaultState(this) && !launcherDefaultStatus.isEmpty()
                && (launcherDefaultStatus.equals("onDestroy", true) || launcherDefaultStatus.equals("onPause", ignoreCase = true))) {
                if (eventTag.equals("notification_search_bar")) {
                    if (!LauncherDefaults.refreshShieldDefaultState(this)) {
                        val classMap = java.util.HashMap<String, String>()
                        classMap["class_name"] = this.javaClass.simpleName
                        val abPropMap = java.util.HashMap<String, String>()
                        abPropMap["test_variant"] = prefs.getTestVariant() ?: ""
                        val interFreqCap = java.util.HashMap<String, String>()
                        val placementsLocations: MutableList<String> = ArrayList()
                        placementsLocations.add("antivirus_view_placement")
                        placementsLocations.add("app_lock_list_placement")
                        placementsLocations.add("hide_apps_placement")
                        placementsLocations.add("locked_app_login_placement")
                        placementsLocations.add("news_tab_placement")
                        placementsLocations.add("notification_panel_placement")
                        placementsLocations.add("search_activity_placement")
                        placementsLocations.add("wifi_scanner_view_placement")
                        // Each placement adds a key such as "inter_freq_cap_news_tab_placement"
                        // whose value is its event count as a string, e.g. "3".
                        for (locations in placementsLocations) {
                            val freqCap = AppBootstrap.getInstance().frequencyCaps
                                .getEventsCount(locations)
                            interFreqCap["inter_" + "freq_" + "cap_" + locations] =
                                java.lang.String.valueOf(freqCap)
                        }
                        // Merge order is caps, then test_variant, then class_name; the keys don't
                        // overlap, so nothing is overwritten.
                        val params = HashMap(interFreqCap)
                        params.putAll(abPropMap)
                        params.putAll(classMap)

                        Timber.a(":::: %s", params)
                        AnalyticsUtils.trackEventWithOptions(
                            eventName = "app_open",
                            placement = AdPlacement2.PUSH_NOTIFICATION.getLocation(),
                            params = params
                        )
                    }
                }
            }
            
            // screenName uses the placement and search_source uses the raw string, which is empty
            // when extras exist but neither source key is set.
            AnalyticsUtils.trackEventWithOptions(
                eventName = "search_view_shown",
                placement = openSource.getLocation(),
                params = mapOf("search_source" to (this.openSource ?: ""))
            )
        }

        // The feed gets one page; the voice handlers below look up the fragment for the pager's
        // current item.
        val fragmentList: MutableList<String> = ArrayList()
        fragmentList.add("Trending")
        searchView = AdFeedView(this, openSource, fragmentList, topic)
        val frameLayout =
            findViewById<FrameLayout>(ResourceIds.frameLayout_activity_search)
        frameLayout.addView(searchView)
        // Posting defers the runnable until the frame, now holding searchView, has been attached.
        frameLayout.post(
            SwitchRunnable(
                (1), this, frameLayout
            )
        )
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Start voice search on the feed page currently shown once the permission is granted
            val viewPager = searchView.viewPager
            if (viewPager != null) {
                val adFeedFragment =
                    searchView.adFeedPagerAdapter?.getItem(viewPager.currentItem) as AdFeedFragment
                // A denied or cancelled request (empty grantResults) leaves recognition off.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    adFeedFragment.searchSTT.startRecognition()
                }
            }
        }
    }
}
