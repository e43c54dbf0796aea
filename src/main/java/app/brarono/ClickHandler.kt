/*
 * Handles clicks for four unrelated views with one listener, choosing a branch by track and
 * casting owner, item and extra to the types that branch expects, so a mismatched pairing fails
 * with a ClassCastException. Track 0 opens an ad's click URL in BrowserActivity and logs click
 * analytics. Track 1 moves the checked theme between adapter holders. Track 2 launches a
 * shortcut's app and toggles the overlay. Any other track adds the string in extra to the trusted
 * Wi-Fi set in preferences and swaps the fragment's buttons.
 */
package app.brarono

import app.ads.AdPlacement
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ThemeColor
import com.quarevel.adp.brarono.BraroNoUnit
import com.dravirio.home.AppInfo
import com.dravirio.home.LauncherApp
import com.dravirio.home.allapps.AppViewHolder
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import app.adapter2.WrapperAdapter
import ads.PlacementUnit
import ads.AdType
import app.shortcuts2.ShortcutAdapter
import app.adapter.ThemeSelectorAdapter
import app.adapter.ThemeSelectorViewHolder
import timber.log.Timber
import wifiscan.WifiScanResult

/**
 * Only track 1 casts extra to a nullable type; the other branches throw if extra is null.
 */
class ClickHandler(private val owner: Any, private val item: Any, private val track: Int, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        if (track == 0) {
            val view = owner as com.dravirio.home.ads.brarono.BraroNoView
            val ad = item as BraroNoUnit
            val placementId = extra as String
            Timber.a("click url --> ${ad.clickUrl}")
            val intent = Intent(view.context, BrowserActivity::class.java)
            intent.action = "com.applock.launcher.action.BROWSER"
            intent.data = Uri.parse(ad.clickUrl)
            val ad_type = AdType.KEYWORD_BLOCK
            intent.putExtra("location", ad_type.adType)

            // If no unit matches the placement id, get(0) throws IndexOutOfBoundsException, which
            // is a RuntimeException, so source becomes null; a missing map or ad type also gives
            // null through the safe calls.
            val source = try {
                (WrapperAdapter(view.context).wrapped as LinkedHashMap<String, List<PlacementUnit>>?)?.get(ad_type.adType)?.filter { placementUnit ->
                    placementUnit.placementId == placementId
                }?.get(0)?.placementName
            }catch (Rx: RuntimeException){
                Timber.c("Cannot find placement for placement id: $placementId. Double check that the placement id exists in the ads_placements.json file.")
                null
            }
            intent.putExtra("source", source)
            intent.putExtra("adType", "BraroNo")
            intent.putExtra("revenueSource", "TwoClick")
            // The flag lets startActivity succeed even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            view.context.startActivity(intent)
            FirebaseAnalytics.getInstance(view.context).b(null, "buzzword_ad_click")
            FirebaseAnalytics.getInstance(view.context).b(null, "ad_clicked")

            AnalyticsUtils.logEvent(Event(
                eventName = "buzz_word_click", eventType = EventType.Click, eventImportance = EventLevel.Info, eventActivityLevel = EventStatus.Active,
                eventSource = placementId), false)
            AnalyticsUtils.logEvent(Event(eventName = "ad_clicked", eventType = EventType.Click, eventImportance = EventLevel.Info, eventActivityLevel = EventStatus.Active,
                eventSource = placementId,
                params = hashMapOf<String, String>("Ad_Type" to AdPlacement.KEYWORD_BLOCK.value)), false)
        }
        else if(track == 1){
            // Reset all checked states
            val adapter = owner as ThemeSelectorAdapter
            val selectedTheme = item as ThemeColor
            // Every known theme is unchecked before the chosen one is set, so exactly one entry
            // ends up true; a theme that was not yet a key is added.
            for (k in adapter.checkedStates.keys)
                adapter.checkedStates[k] = false
            adapter.checkedStates[selectedTheme] = true
            adapter.notifyDataSetChanged()
            // Holder refreshes and the theme listener run only once a holder has been selected;
            // until then, only the map and the adapter change.
            if (adapter.selectedHolder != null) {
                val currentHolder: ThemeSelectorViewHolder? = adapter.selectedHolder
                val holder = extra as ThemeSelectorViewHolder?
                if (currentHolder != holder) {

                    // Refresh the previously checked holder unless it is the selected one
                    if (adapter.checkedHolder != adapter.selectedHolder) {
                        // This must run before the reassignment below, while checkedHolder still
                        // points at the previous holder.
                        adapter.checkedHolder?.updateColor()
                    }

                    // Update checkedHolder and trigger UI update
                    adapter.checkedHolder = holder
                    adapter.checkedHolder?.updateColor()

                    // Update selectedHolder and trigger UI update
                    adapter.selectedHolder?.updateColor()
                } else {
                    // Refresh both holders when the selected one is tapped again
                    adapter.checkedHolder?.updateColor()
                    adapter.selectedHolder?.updateColor()
                    // Ensure checkedHolder is the same as selectedHolder
                    adapter.checkedHolder = adapter.selectedHolder
                }
                Timber.a("mayApply: ${adapter.checkedHolder?.color}")
                Timber.a("applied: ${adapter.selectedHolder?.color ?: null}")
                // The listener fires on either path, after checkedHolder has been updated.
                adapter.themeListener?.invoke()
            }
        }
        else if(track == 2){
            val holder = owner as AppViewHolder
            // bindingAdapterPosition is NO_POSITION while the holder has no adapter position, and
            // the size check guards against a list that has shrunk since binding.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION && position < (item as ShortcutAdapter).entries.size){
                val info = (item as ShortcutAdapter).entries[position].value as AppInfo
                try {

                    // setFlags replaces any flags already on info.intent and changes that stored
                    // intent itself.
                    LauncherApp.instance.startActivity(
                        info.intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    )
                }catch (e: Exception){
                    // A failed launch is only logged; the overlay below is toggled anyway.
                    Timber.d(e)
                }
                (item as ShortcutAdapter).quickShortcutOverlayView.toggle(extra as Context)
            }
        }
        else {
            Timber.a("Clicked trust network")
            val fragment = owner as com.dravirio.home.shield.ui.fragments.WifiScannerFragment
            fragment.binding?.appLockCard?.tvTrustNetwork?.text = ""
            val location = fragment.placement
            val scanResult = item as WifiScanResult
            // ssid!! throws if the result has no SSID. Names containing unknown ssid, in any
            // letter case, skip only the analytics event; the rest of the branch still runs.
            if (!scanResult.ssid!!.contains("unknown ssid", true)) {
                AnalyticsUtils.logEvent(Event(
                    eventName = "wifi_trust_network_button_clicked", eventType = EventType.Click, eventImportance = EventLevel.Info,
                    eventActivityLevel = EventStatus.Active,
                    eventSource = location), false)
            }

            val shieldPrefs = fragment.shieldPref
            // This is null when nothing has been stored under the key yet.
            val storedNetworks =
                shieldPrefs.prefs.getStringSet("pref_trusted_wifi_networks", null)

            if (storedNetworks != null) {
                // The set returned by SharedPreferences must not be modified; store an updated copy
                val updatedNetworks = LinkedHashSet(storedNetworks)
                updatedNetworks.add(extra as String)
                val editor = shieldPrefs.prefs.edit()
                editor.putStringSet("pref_trusted_wifi_networks", updatedNetworks)
                editor.apply()
            }
            else {
                val shieldPrefs = fragment.shieldPref

                val editor = shieldPrefs.prefs.edit()
                // The first trusted entry starts a new one-element set.
                editor.putStringSet("pref_trusted_wifi_networks", linkedSetOf(extra as String))
                editor.apply()
            }

            fragment.fadeOutTrustNetworkText()
            fragment.fadeOutSettingsButton()
            fragment.fadeInScanButton()
        }
    }
}
