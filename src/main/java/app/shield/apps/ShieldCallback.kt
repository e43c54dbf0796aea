/*
 * Maps one input value to a result for one of ten cases, chosen by kind, with target and extra as
 * the two captured values. The cases turn a resolved activity into an App record, answer an in-app
 * update check, build sorted usage entries and open a recent search. They also fill the
 * walkthrough lock list, release a handler task or a mutex on error, build the permission app
 * list, set the lock description and ignore a permission. Each case casts target, extra and the
 * argument to the types it expects, so the kind and the captured objects must match when the
 * callback is built.
 */
package app.shield.apps

import android.app.usage.UsageStats
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

import com.dravirio.home.StringResourceIds
import com.dravirio.home.shield.data.models.App
import com.dravirio.home.shield.data.models.PermissionWithApps
import com.dravirio.home.shield.ui.ShieldMainView
import com.dravirio.home.shield.ui.fragments.AppsWithPermissionListCallbacks
import com.dravirio.home.shield.ui.fragments.AppsWithPermissionListFragment
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.dravirio.home.shield.ui.fragments.PermissionsListFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughAppLockDialog
import com.dravirio.home.util.AnalyticsUtils

import app.adapter.AppPermissionAdapter
import app.adapter.FeedAdapter
import app.adapter.ItemDiffCallback
import app.adapter.RecentSearchesViewHolder
import app.adapter.WalkthroughAppLockAdapter
import app.ads.AdPlacement2
import app.ads.TaskRunnable
import app.analytics.PermissionAudit
import app.feed.RecentSearchClickAction
import app.home.flows.HomeSecurityViewModel
import app.home.ui.ChoiceActionLambda
import app.home.handlers.AppCardClickHandler
import tracking.SearchTracker
import app.security.HeaderItem
import app.security.IgnoreAllButton
import app.security.IgnoredItem
import app.security.ListItem
import app.security.PermissionAppInfo
import app.security.PermissionEnabledApp
import app.security.PermissionIgnoredApp
import app.sorting.SortComparator
import app.usage.AppUsageEntry as UsageEntry

import io.reactivex.Observable
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Single-argument callback: [kind] selects the body that runs, [target] and
 * [extra] hold the values it captured.
 */
class ShieldCallback(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the usage-stats case (kind 2). The IntRef becomes target and collects the summed
     * launch count, and the PackageManager becomes extra.
     */
    constructor(packageManager: PackageManager, target: Ref.IntRef) : this(2, target, packageManager)

    /**
     * Kind 0 returns an App or null, kind 2 returns an Observable, and every other case returns
     * Unit.
     */
    override operator fun invoke(value: Any?): Any? {
        val captured1 = extra
        val captured0 = target
        return when (kind) {
            0 -> {
                val info = value as ResolveInfo
                // A null activityInfo or package name, or the repository application's own
                // package, yields null instead of an App, so that package is never listed.
                val activityInfo = info.activityInfo ?: return null
                val pkg = activityInfo.packageName ?: return null
                if (pkg == (captured0 as AppRepository).application.packageName) return null
                val label = info.loadLabel(captured1 as PackageManager)?.toString()
                // A missing or blank label falls back to the package name. For example, a label of
                // "  " for "com.example.notes" gives the name "com.example.notes".
                val appName: String = if (label.isNullOrBlank()) pkg else label

                // Membership in DEFAULT_APP_PACKAGES sets both isLocked and isLockRecommended. Every
                // other package starts unlocked.
                val kk = AppRepository.DEFAULT_APP_PACKAGES
                var lockedGroupPackage = false
                loop@ for (i in kk.indices) {
                    if (kk[i] == pkg) { lockedGroupPackage = true; break@loop }
                }
                // New records start with an empty category, zero usage count and zero last-unlock
                // time; only the two lock flags depend on the package.
                return App(
                    packageName = pkg,
                    name = appName,
                    category = "",
                    isLocked = lockedGroupPackage,
                    isHidden = false,
                    usageCount = 0,
                    lastTimeUnlocked = 0,
                    isLockRecommended = lockedGroupPackage,
                    isHideRecommended = false,
                )
            }
            1 -> {
                val view: ShieldMainView = captured0 as ShieldMainView
                val updateManager = captured1 as com.google.android.play.core.appupdate.AppUpdateManager
                val appUpdateInfo = value as com.google.android.play.core.appupdate.AppUpdateInfo
                // The prompt path runs only when an update is available and may be installed
                // flexibly. Every other case ends in the "unavailable" event.
                if (appUpdateInfo.updateAvailability() == 2) {
                    val options = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0)
                    if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                        AnalyticsUtils.trackEventWithOptions(eventName = "in_app_update_flexible_available")
                        // Prompt at most once every 24 hours
                        val elapsed = System.currentTimeMillis() -
                            view.shieldPref.prefs.getLong("last_update_prompt_timestamp", -1L)
                        // With no stored timestamp, the default -1 makes elapsed the current time
                        // plus one millisecond, far past 24 hours, so the first prompt goes ahead.
                        // toHours truncates, so 24 h 59 min reads as 24 and still returns early.
                        if (TimeUnit.MILLISECONDS.toHours(elapsed) <= 24) {
                            return Unit
                        }
                        // The timestamp is saved before the flow starts, so a start that throws
                        // still counts as a prompt for the waiting window.
                        val editor = view.shieldPref.prefs.edit()
                        editor.putLong("last_update_prompt_timestamp", System.currentTimeMillis())
                        editor.apply()
                        try {
                            val context = view.context as AppCompatActivity
                            updateManager.startUpdateFlowForResult(appUpdateInfo, context, options, 0)
                        }
                        catch (e: IntentSender.SendIntentException) { Timber.j(e, "ShieldMainView: startUpdateFlow failed") }
                        // Returning here after a started or failed prompt means the unavailable
                        // event is not tracked for this check.
                        return Unit
                    }
                }
                // Reached when the availability check or the allowed-type check fails. The
                // already-prompted path returned earlier and tracks nothing beyond the available
                // event.
                AnalyticsUtils.trackEventWithOptions(eventName = "in_app_update_flexible_unavailable")
                return Unit
            }
            2 -> {
                // Builds usage entries for the launcher apps found in the usage stats
                val launchCountTotal = captured0 as Ref.IntRef
                val packageManager = captured1 as PackageManager
                val stats = value as List<UsageStats>
                val entries = ArrayList<UsageEntry>()
                // The intent carries only ACTION_MAIN, so the set holds every package with an
                // activity matching that action. Usage stats for any other package are skipped.
                val launcherIntent = Intent(Intent.ACTION_MAIN)
                val launcherApps = packageManager.queryIntentActivities(launcherIntent, 0)
                // A LinkedHashSet gives constant-time membership checks inside the stats loop.
                val launcherPackageNames = launcherApps.mapTo(LinkedHashSet()) { it.activityInfo.packageName }
                for (usageStat in stats) {
                    if (usageStat.packageName in launcherPackageNames) {
                        // An exception from the info lookup, label or icon drops only that
                        // package; it is logged and the loop moves on.
                        try {
                            val appInfo = packageManager.getApplicationInfo(usageStat.packageName, 0)
                            val pInfo = packageManager.getPackageInfo(usageStat.packageName, 0)
                            val appName = packageManager.getApplicationLabel(appInfo).toString()
                            val icon = appInfo.loadIcon(packageManager)
                            // A null versionName is stored as "unknown".
                            val versionName = pInfo.versionName ?: "unknown"
                            // mLaunchCount is a hidden field that not every vendor provides
                            val launchCount = try {
                                val field = usageStat.javaClass.getDeclaredField("mLaunchCount")
                                field.isAccessible = true
                                val count = field.get(usageStat) as Int
                                launchCountTotal.element += count
                                count
                            } catch (e: Exception) {
                                Timber.h(e, "AppUsageDataImpl: mLaunchCount reflection unavailable on this vendor")
                                0
                            }
                            
                            entries.add(
                                UsageEntry(
                                    appName = appName,
                                    versionName = versionName,
                                    icon = icon,
                                    usageStats = usageStat,
                                    launchCount = launchCount
                                )
                            )
                        } catch (e: Exception) {
                            Timber.h(e, "AppUsageDataImpl: getApplicationInfo failed for ${usageStat.packageName}")
                        }
                    }
                }
                // Sorting is skipped for zero or one entry; otherwise the order is whatever
                // SortComparator(8) defines.
                if (entries.size > 1) {
                    entries.sortWith(SortComparator(8))
                }
                // Wraps the list in a one-item Observable, so an empty list is still emitted as a
                // single value.
                return Observable.just(entries)
            }
            3 -> {
                // The value is the clicked search text. The analytics event carries the adapter's
                // event location and is sent before the search runs.
                val search = value as String
                val feedAdapter = captured0 as FeedAdapter
                val holder = captured1 as RecentSearchesViewHolder
                AnalyticsUtils.trackEventWithOptions(
                    eventName = "recent_searches_clicked",
                    placement = feedAdapter.eventLocation.location,
                )
                val context = holder.itemView.context
                SearchTracker.performSearch(
                    context = context,
                    query = search,
                    location = "notification_panel",
                    searchType = "quick_search_bar",
                    resultType = "Recent Search",
                    RecentSearchClickAction(9, holder, search),
                )
                Unit
            }
            4 -> {
                // A null list is stored in items as an empty list.
                val list = value as List<App>?
                val dialog = captured0 as WalkthroughAppLockDialog
                // items is assigned even when the list is null or short.
                dialog.items = list ?: emptyList()
                // Fewer than two apps, null included, keeps the dialog in its loading state. A
                // one-app list is stored in items but not shown.
                if (list != null && list.size >= 2) {
                    val adapter = dialog.adapter
                    // The first list with two or more apps creates and attaches the adapter; later
                    // lists update the existing one.
                    if (adapter == null) {
                        val appsCallbacks = captured1 as AppCardClickHandler
                        dialog.adapter =
                            WalkthroughAppLockAdapter(
                                appsCallbacks,
                                list,
                                AdPlacement2.WALKTHROUGH,
                                dialog,
                            )
                        dialog.getBinding().recyclerViewApps.setAdapter(dialog.adapter)
                    } else {
                        // Old items are read before they are replaced. DiffUtil then compares the
                        // old list with a new ArrayList copy of the list and dispatches only the
                        // changed positions instead of a full rebind.
                        val oldItems = adapter.items
                        val newItems = ArrayList<Any>(list)
                        adapter.items = newItems
                        DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems, 1)).dispatchUpdatesTo(
                            AdapterListUpdateCallback(adapter)
                        )
                    }
                    // Once the list is shown, the loading, refresh, error and reload views are
                    // cleared, and the list and lock button become visible.
                    dialog.getBinding().appLockLoadingIndicator.visibility = View.GONE
                    dialog.getBinding().appLockSwipeRefresh.isRefreshing = false
                    dialog.getBinding().errorLoadingTextview.visibility = View.GONE
                    dialog.getBinding().appLockReloadBtn.visibility = View.GONE
                    dialog.getBinding().recyclerViewApps.visibility = View.VISIBLE
                    dialog.getBinding().lockBtn.visibility = View.VISIBLE
                } else {
                    dialog.showLoadingState()
                }
                Unit
            }
            5 -> {
                // The Throwable only triggers this case. removeCallbacks drops pending posts of
                // the captured TaskRunnable from the handler's queue, so it no longer runs.
                val error = value as Throwable
                val handler = captured0 as Handler
                handler.removeCallbacks(captured1 as TaskRunnable)
                Unit
            }
            6 -> {
                val error = value as Throwable
                val owner = captured1
                val mutex = captured0 as Mutex
                // Mutex.unlock(owner) throws IllegalStateException when the mutex is not locked or
                // is held by a different owner, so extra must be the owner that locked it.
                mutex.unlock(owner)
                Unit
            }
            7 -> {
                val list = value as List<PermissionWithApps>
                // target is the same object as captured0, here cast to the fragment.
                val appsWithPermissionListFragment = target as AppsWithPermissionListFragment
                val permission =
                    list.firstOrNull { it.permission == appsWithPermissionListFragment.selectedPermission }
                // When no entry matches selectedPermission, the app list is empty and the screen
                // shows only the header.
                val appsList: List<PermissionAppInfo> = permission?.apps ?: emptyList()

                // An appIgnoredTimeStamp of 0 marks an app as not ignored. Any other value puts it
                // in the ignored part, which is sorted by SortComparator(14).
                appsWithPermissionListFragment.notIgnoredPermission =
                    appsList.filterTo(ArrayList()) { it.appIgnoredTimeStamp == 0L }
                val ignoredApps = appsList.filter { it.appIgnoredTimeStamp != 0L }
                val ignoredListSorted: List<PermissionAppInfo> = ignoredApps.sortedWith(SortComparator(14))

                // Rows are the header, then enabled apps in input order, the ignore-all button
                // only when at least one app is enabled, then ignored apps. For example, A(0),
                // B(500), C(0) gives header, A, C, button, B.
                val updatedList: ArrayList<ListItem> = ArrayList()
                updatedList.add(HeaderItem(appsWithPermissionListFragment.permissionInformation))

                appsWithPermissionListFragment.notIgnoredPermission.forEach {
                    val name = it.appName
                    // Icons are loaded through the context of the View held in extra.
                    val context = (captured1 as View).context
                    updatedList.add(
                        PermissionEnabledApp(
                            name,
                            it.packageName,
                            it.permission,
                            PermissionAudit.getAppIcon(context, it.packageName),
                        )
                    )
                }
                if (appsWithPermissionListFragment.notIgnoredPermission.isNotEmpty()) {
                    updatedList.add(IgnoreAllButton(appsWithPermissionListFragment.selectedPermission))
                }
                ignoredListSorted.forEach {
                    val ignoredName = it.appName
                    val context = (captured1 as View).context
                    updatedList.add(
                        PermissionIgnoredApp(
                            ignoredName,
                            it.packageName,
                            PermissionAudit.getAppIcon(context, it.packageName),
                        )
                    )
                }
                val onResetClick: Function<*> = ChoiceActionLambda(appsWithPermissionListFragment,2)
                val onRowClick: (Any?) -> Unit = AppsWithPermissionListCallbacks(appsWithPermissionListFragment, 0)
                
                val onMoreInfoClick: Function<*> = AppsWithPermissionListCallbacks(appsWithPermissionListFragment, 1)
                
                // A new adapter replaces the previous one on every emission instead of diffing.
                val adapter: AppPermissionAdapter = AppPermissionAdapter(updatedList, onResetClick, onRowClick, onMoreInfoClick, 0)
                // With a null binding, notIgnoredPermission is still updated but no views change.
                // The count text shows enabled apps only, for example 2 in the example above.
                appsWithPermissionListFragment.binding?.let {
                    it.appsList.adapter = adapter
                    it.titleText.text =
                        appsWithPermissionListFragment.getString(StringResourceIds.privacy_threat, PermissionAudit.getPermissionInfo(appsWithPermissionListFragment.selectedPermission).label)
                    it.appsCountText.text =
                        appsWithPermissionListFragment.getString(StringResourceIds.apps_count, appsWithPermissionListFragment.notIgnoredPermission.size)
                }
                Unit
            }
            8 -> {
                val namespace = value as List<*>
                val homeFragment = target as HomeFragment
                // The first format argument is the size of the list in extra and the second the
                // size of the incoming list. A null binding or description view leaves the text
                // untouched, while a null context sets it to null.
                val binding = homeFragment.binding
                val ignored = binding?.appLockDescription
                if (ignored != null) {
                    ignored.text = homeFragment.context?.getString(
                        StringResourceIds.locks_apps_by_not_locked_apps,
                        (captured1 as List<*>).size.toString(),
                        namespace.size.toString(),
                    )
                }
                Unit
            }
            else -> {
                val listValue = value as IgnoredItem
                // The clicked item's permission is looked up in the list held in target. The apps
                // screen opens only when a match is found, but ignorePermission runs either way.
                val x = (captured0 as ArrayList<PermissionWithApps>).firstOrNull {
                    it.permission == listValue.permission
                }
                val permission = listValue.permission
                val fragment = captured1 as PermissionsListFragment
                if (x != null) fragment.showAppsForPermission(x)
                fragment.viewModel.ignorePermission(permission)
                Unit
            }
        }
    }
}
