/*
 * Runs a deferred shield action as a plain function, using kind to choose the branch and casting
 * target and arg to the types that branch expects. A mismatched pairing of kind with target or arg
 * throws ClassCastException at the first cast. Both toggle branches read the App's current flag to
 * choose between two paths. They log the change, update the dialog or launcher views, and refresh
 * the app's list row. The ad branch only starts the load and leaves every result to the loader
 * through its callback.
 */
package ads.interstitial

import ads.interstitial.ShieldPreferences as ShieldPref
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.ads.AdPlacement2
import app.adapter3.DelegatingAdapter
import app.dispatch.MultiHandler
import app.home.flows.bindAppsUpdatedCoroutine
import com.dravirio.home.AppInfo
import com.dravirio.home.BubbleTextView
import com.dravirio.home.CommonUtils
import com.dravirio.home.ItemInfo
import com.dravirio.home.Launcher
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.ui.fragments.HideAppsFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import timber.log.Timber

class AppShieldAction(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : () -> Unit {
    // kind 0 loads a rewarded ad, kind 1 handles a lock toggle in the walkthrough, any other kind a hide toggle.
    override fun invoke() {
        when (kind) {
            0 -> {
                val loader = target as RewardedAdLoader
                // The activity is held weakly. Loading is skipped if it has been collected, is
                // finishing or is destroyed, so no ad is requested for a screen that can no longer
                // show it.
                loader.hostActivity.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // The loader itself becomes the load callback, reached through
                    // DelegatingAdapter.
                    val callback = DelegatingAdapter(loader)
                    val request = arg as AdRequest
                    RewardedAd.load(request, callback)
                }
            }
            1 -> {
                val app = target as App
                // The flag is read as it stands when the action runs. Locked sends app_locked with
                // the app name; otherwise app_unlocked is sent.
                val isLocked = app.isLocked
                val dialog = arg as WalkthroughAppLockDialog
                val analytics =
                    if (isLocked) {
                        AnalyticsUtils.trackEventInternal(
                            "app_locked",
                            AdPlacement2.WALKTHROUGH.location,
                            mapOf(Pair("locked_app", app.name)),
                            false,
                        )
                        dialog.analytics
                    } else {
                        AnalyticsUtils.trackEventInternal(
                            "app_unlocked",
                            AdPlacement2.WALKTHROUGH.location,
                            mapOf(Pair("unlocked_app", app.name)),
                            false,
                        )
                        dialog.analytics
                    }
                // Both branches yield the dialog's analytics object, and a null one skips this
                // second report.
                analytics?.b(null, if (isLocked) "app_locked" else "app_unlocked")
                dialog.adapter?.let { adapter ->
                    val indexOfFirst = adapter.items.indexOfFirst { it is App && it.packageName == app.packageName }
                    if (indexOfFirst != -1) adapter.notifyItemChanged(indexOfFirst)
                }
                val appsToLockList = dialog.adapter?.getLockedApps() ?: emptyList()
                Timber.a("apps to lock list size: %d", appsToLockList.size)
                // The button offers locking when at least one app in the adapter is locked or the
                // shield is already on. Only with no locked apps and the shield off does it turn
                // red. shieldPref and binding must be set or the !! throws, so this relies on the
                // dialog's view still existing.
                if (appsToLockList.isNotEmpty() || dialog.shieldPref!!.isShieldEnabled()) {
                    dialog.binding!!.lockBtn.setText("Lock Apps")
                    dialog.binding!!.lockBtn.setBackgroundColor(
                        ContextCompat.getColor(dialog.requireContext(), R.color.shield_blue)
                    )
                } else {
                    dialog.binding!!.lockBtn.setText("Do Not Secure Apps")
                    dialog.binding!!.lockBtn.setBackgroundColor(
                        ContextCompat.getColor(dialog.requireContext(), R.color.shield_red)
                    )
                }
            }
            else -> {
                val app = target as App
                val isHidden = app.isHidden
                val fragment = arg as HideAppsFragment
                // isHidden is the app's current state. True runs the path that removes the app
                // from the launcher; false runs the path that rebinds it.
                if (isHidden) {
                    AnalyticsUtils.trackEventInternal("app_hidden", "hide_apps_view", mapOf(Pair("hidden_app", app.name)), false)
                    fragment.context?.let { FirebaseAnalytics.getInstance(it).b(null, "app_hidden") }
                    Toast.makeText(fragment.context, app.name + " hidden", Toast.LENGTH_SHORT).show()
                    val launcher = Launcher.fromContext(fragment.context)
                    if (launcher == null) {
                        Timber.i("HideAppsFragment missing launcher while hiding app")
                        // This return leaves invoke entirely, so the preference flag and the badge
                        // below are skipped. The app's row is refreshed here first.
                        val rowAdapter = fragment.hideAppsAdapter
                        val row = rowAdapter.items.indexOfFirst { it is App && it.packageName == app.packageName }
                        if (row != -1) {
                            if (rowAdapter.adUnits.isNotEmpty()) rowAdapter.notifyDataSetChanged() else rowAdapter.notifyItemChanged(row)
                        }
                        return
                    }
                    fragment.viewModel
                    val packageName = app.packageName
                    // Finds the drawer entry with the same package, compared case-sensitively. A
                    // null or empty list gives null, and nothing is removed from the drawer.
                    val appInfo = launcher.appsView.apps.builder.sortedApps
                        ?.takeIf { it.isNotEmpty() }
                        ?.firstOrNull { it.componentName.packageName.equals(packageName, false) }
                    if (appInfo != null) {
                        launcher.removeApps(arrayListOf(appInfo))
                    }
                    fragment.viewModel
                    val targetPackage = app.packageName
                    // Only the first workspace item whose target component belongs to this package
                    // is removed, so further shortcuts to the same app stay on the workspace.
                    val itemView = launcher.workspace.getFirstMatch { _, info ->
                        info?.targetComponent()?.packageName == targetPackage
                    }
                    if (itemView != null) {
                        val itemInfo = itemView.tag as? ItemInfo
                        if (itemInfo != null) {
                            launcher.removeItem(itemView, itemInfo, true)
                        }
                    }
                    // The flag records that an app has been hidden or locked, and it is written
                    // only when it is not already true.
                    if (!fragment.iconCache.prefs.getBoolean("pref_shield_is_app_hidden_or_locked", false)) {
                        CommonUtils.putBoolean(fragment.iconCache.prefs, "pref_shield_is_app_hidden_or_locked", true)
                    }
                    val workspaceView = Launcher.fromContext(fragment.context)?.workspace
                    if (workspaceView != null) {
                        val context = workspaceView.context
                        // Creates the shared ShieldPref lazily, with a second check under the
                        // class lock, so concurrent callers build at most one instance. The !!
                        // below depends on instance being non-null afterwards.
                        if (ShieldPref.instance == null) {
                            synchronized(ShieldPref::class.java) {
                                if (ShieldPref.instance == null) {
                                    ShieldPref.instance = ShieldPref(context)
                                }
                            }
                        }
                        val shieldPref = ShieldPref.instance!!
                        // Finds the shield icon on the workspace. If it is missing, or its tag is
                        // not an ItemInfo, the badge is left alone.
                        val shieldView = workspaceView.getFirstMatch(MultiHandler(23))
                        val tag = shieldView?.tag
                        if (tag is ItemInfo) {
                            tag.notificationState = 1
                            if (shieldView is BubbleTextView) {
                                // With notificationState just set to 1, the badge shows 0 while
                                // the flag is true and 1 otherwise. The flag is read through
                                // shieldPref.prefs rather than the iconCache prefs written above.
                                if (shieldPref.prefs.getBoolean("pref_shield_is_app_hidden_or_locked", false)) {
                                    shieldView.setBadgeCount(0)
                                    Timber.a("resetBadgeCount")
                                } else {
                                    val shieldInfo = shieldView.tag as ItemInfo
                                    shieldView.setBadgeCount(shieldInfo.notificationState)
                                    Timber.a("updateBadgeCount to: %s", shieldInfo.notificationState)
                                }
                            }
                        }
                    }
                } else {
                    AnalyticsUtils.trackEventInternal("app_unhidden", "hide_apps_view", mapOf(Pair("unhidden_app", app.name)), false)
                    fragment.context?.let { FirebaseAnalytics.getInstance(it).b(null, "app_unhidden") }
                    Toast.makeText(fragment.context, app.name + " unhidden", Toast.LENGTH_SHORT).show()
                    // Without a launcher nothing is rebound, though the toast and events have
                    // already been sent.
                    Launcher.fromContext(fragment.context)?.let { launcher ->
                        val viewModel = fragment.viewModel
                        val packageName = app.packageName
                        val activityList = (LauncherApp.application as LauncherApp).activityList
                        // The rebinding runs in the view model's scope after invoke returns. It
                        // uses a new ArrayList of the AppInfo entries in the application's
                        // activity list, together with the package to restore.
                        viewModel.viewModelScope.launch {
                            bindAppsUpdatedCoroutine(ArrayList(activityList.filterIsInstance<AppInfo>()), packageName, launcher)
                        }
                    }
                }
                val adapter = fragment.hideAppsAdapter
                val i = adapter.items.indexOfFirst { it is App && it.packageName == app.packageName }
                if (i != -1) {
                    // When the adapter holds any ad units, the whole list is redrawn instead of
                    // just the changed row.
                    if (adapter.adUnits.isNotEmpty()) adapter.notifyDataSetChanged() else adapter.notifyItemChanged(i)
                }
            }
        }
    }
}
