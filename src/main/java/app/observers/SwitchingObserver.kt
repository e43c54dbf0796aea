/*
 * Routes each observed update to one of several screens: the integer kind fixed at construction
 * sets both the type the update is cast to and the type target is cast to, and a wrong pairing
 * throws ClassCastException. Kinds 1 and 4 turn a PIN lookup result into a
 * ShieldLockscreenFragment added to the target's child fragment manager. Kinds 2 and 3 push app
 * lists into a view model or an adapter. Kinds 5, 6 and every other value merge keyword
 * suggestions with history and URLs into a search adapter, tracking keyword impressions only when
 * the target's cache lacks some of them.
 */
package app.observers

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ads.AdPlacement2
import app.home.flows.HideAppsViewModel
import lockscreen.PinState
import app.onboarding.LockscreenSkipAction
import app.security.MultiViewItem
import pin.PinResult
import com.dravirio.home.AppInfo
import com.dravirio.home.AppItem
import com.dravirio.home.ResourceIds
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.views.adfeed.fragments.AdFeedFragment
import com.dravirio.home.views.newsfeed.NewSearchFragment
import com.dravirio.home.views.newsfeed.SearchFragment
import timber.log.Timber
import tuples.CombinedTuple

/**
 * One observer class for several screens; [kind] selects which [target] the update is applied to.
 */
class SwitchingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Every call casts value and target afresh, so kind, target and the observed type must stay
     * consistent for the whole life of the observer; a mismatch has no fallback.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The update is only checked for its types; nothing else is done with it.
                value as Boolean
                target as BrowserActivity
            }
            1 -> {
                // A null result, or a result with no error and a null value, passes the error
                // check and then hits the early return on the hasPIN line, so nothing is shown;
                // only a non-null error shows the toast.
                val result = value as PinResult?
                val dialog = target as WalkthroughLockscreenDialog
                if (result?.error != null) {
                    Toast.makeText(dialog.context, "Can not get pin code info", Toast.LENGTH_SHORT).show()
                } else {
                    val hasPIN = result?.value as Boolean? ?: return
                    val title =
                        if (hasPIN) "Unlock with pin code or fingerprint" else "Create a PIN code to unlock your apps"

                    val placement = AdPlacement2.WALKTHROUGH
                    val impressionType = placement.location
                    val args = Bundle().apply {
                        putString("placement", impressionType)
                    }
                    val fragment = ShieldLockscreenFragment()
                    fragment.arguments = args
                    val mode: Int
                    // True means a PIN exists, which gives mode 1 and the login event; false gives
                    // mode 0 and the setup event, and skips the message and callback set below.
                    if (hasPIN) {
                        AnalyticsUtils.trackEvent("lockscreen_login_shown", placement.location)
                        mode = 1
                    } else {
                        AnalyticsUtils.trackEvent("lockscreen_setup_shown", placement.location)
                        mode = 0
                    }
                    fragment.navigator = LockscreenSkipAction(dialog, 1)

                    if (hasPIN) {
                        val message = dialog.shieldPref.getMessage()
                        if (message != null) {
                            fragment.message = message
                        }
                        fragment.callback = dialog.fragmentCallbacks
                    }
                    // pinLength 4 matches the four digits named in the message; showAppInfo is off
                    // here, so the icon is null and the name is empty.
                    fragment.config = PinState().apply {
                        visible = true
                        this.title = title
                        this.mode = mode
                        pinLength = 4
                        fingerprint = true
                        message = "Confirm your 4-digit PIN code"
                        showAppInfo = false
                        appIcon = null
                        appName = ""
                    }
                    fragment.backgroundColor = dialog.shieldPref.getBackgroundColor()
                    fragment.listener = dialog.fragmentHandler
                    val transaction = dialog.childFragmentManager.beginTransaction()
                    transaction.add(ResourceIds.lockscreen_container, fragment, null)
                    // commitAllowingStateLoss lets the add go through even after the dialog's
                    // state was saved, at the cost that the fragment may be absent if that state
                    // is restored; this code removes no earlier fragment, so each non-error update
                    // adds another one to the container.
                    transaction.commitAllowingStateLoss()
                }
            }
            2 -> {
                val list = value as List<AppInfo>?
                val viewModel = target as HideAppsViewModel

                // A null list leaves the current hiddenApps value in place instead of clearing it.
                if (list != null) {
                    viewModel.hiddenApps.value = list
                }
            }
            3 -> {
                val list = value as List<MultiViewItem>?

                target as AppLockFragment

                // When appAdapter is null the update is dropped; a null list is passed on to
                // submitList unchanged.
                target.appAdapter?.submitList(list)
            }
            4 -> {
                val result = value as PinResult?

                val dialog = target as ShieldLockscreenDialogFragment

                if (result?.error != null) {
                    Toast.makeText(dialog.context, "Can not get pin code info", Toast.LENGTH_SHORT).show()
                } else {
                    val hasPIN = result?.value as Boolean? ?: return

                    val title =
                        if (hasPIN) "" else "Create a PIN code to unlock your apps"
                    // The icon is read only when the clicked view's tag is an AppInfo, and the
                    // name only when it is an AppItem; a tag of any other type leaves that value
                    // null.
                    val appInfo = dialog.itemView?.tag as? AppInfo
                    // Without a clicked view the app is looked up by its package name.
                    val appIcon = if (dialog.itemView == null) {
                        // Takes the first AppInfo whose package name equals argPackage; no match
                        // gives a null icon and a null name, and the name becomes an empty string
                        // in the config.
                        dialog.appInfoList.filterIsInstance<AppInfo>().find { it.componentName.packageName == dialog.argPackage }?.icon
                    } else {
                        appInfo?.icon
                    }
                    val appItem = dialog.itemView?.tag as? AppItem
                    val appName = if (dialog.itemView == null) {
                        dialog.appInfoList.filterIsInstance<AppInfo>().find { it.componentName.packageName == dialog.argPackage }?.title
                            ?.toString()
                    } else {
                        appItem?.title?.toString()
                    }

                    val placement = AdPlacement2.LOCKED_APP
                    val impressionType = placement.location
                    val args = Bundle().apply {
                        putString("placement", impressionType)
                    }
                    val fragment = ShieldLockscreenFragment()
                    fragment.arguments = args
                    val mode: Int
                    if (hasPIN) {
                        // Analytics here uses the dialog's own placement, while the fragment
                        // argument carries the LOCKED_APP location.
                        AnalyticsUtils.trackEvent("lockscreen_login_shown", dialog.placement)
                        mode = 1
                    } else {
                        AnalyticsUtils.trackEvent("lockscreen_setup_shown", dialog.placement)
                        mode = 0
                    }

                    if (hasPIN) {
                        val message = dialog.shieldPref.getMessage()
                        if (message != null) {
                            fragment.message = message
                        }
                        // In login mode the dialog's timeoutTask becomes the fragment's callback.
                        fragment.callback = dialog.timeoutTask
                    }
                    fragment.config = PinState().apply {
                        visible = true
                        this.title = title
                        this.mode = mode
                        pinLength = 4
                        fingerprint = true
                        message = "Confirm your 4-digit PIN code to protect your phone"
                        showAppInfo = true
                        this.appIcon = appIcon
                        this.appName = appName ?: ""
                    }
                    fragment.backgroundColor = dialog.shieldPref.getBackgroundColor()
                    fragment.listener = dialog.backHandler
                    val transaction = dialog.childFragmentManager.beginTransaction()
                    transaction.add(ResourceIds.lockscreen_container, fragment, null)
                    // Same commit as kind 1, so the fragment may be missing after a state restore,
                    // and repeated updates stack fragments in the container.
                    transaction.commitAllowingStateLoss()
                }
            }
            5 -> {
                val v = target as AdFeedFragment
                val tuple = value as CombinedTuple
                // All three lists must be non-null; if any is null, the update is ignored and the
                // adapter keeps its current items.
                if (tuple.keywords != null && tuple.history != null && tuple.urls != null) {
                    try {

                        val items: MutableList<Any> = mutableListOf<Any>()

                        val keywords = tuple.keywords ?: listOf()
                        // Example: a cache of [a, b] with keywords [a, b] gives true, so no
                        // impressions are tracked and the items are history then URLs only;
                        // keywords [a, c] give false, so a and c are tracked, listed first and
                        // added to the cache. An empty keyword list always gives true.
                        val containsAll = v.cachedItems.containsAll(keywords)
                        if (!containsAll) {
                            Timber.a("combineTuple: %d", keywords.size)
                            keywords.forEach { keyword ->
                                Timber.a("combineTuple keyword: %s", keyword.keyword)
                                keyword.trackImpression("qsb_suggestion", "search_view")
                                items.add(keyword)
                            }
                        }
                        // The cache only grows here, so a later batch made up entirely of keywords
                        // already seen is neither shown nor tracked.
                        if (v.cachedItems.isEmpty() || !containsAll) {
                            v.cachedItems.addAll(keywords)
                        }
                        // Item order is new keywords, then history, then URLs; the !! calls rely
                        // on the null check above.
                        items.addAll(tuple.history!!)
                        items.addAll(tuple.urls!!)
                        v.mSearchAdapter.setItems(items)
                    } catch (e: Exception) {
                        // Any exception skips setItems, but impressions and cache additions made
                        // before it stay in place.
                        Timber.j(e, "error")
                    }
                }
            }
            6 -> {
                val v = target as NewSearchFragment
                val tuple = value as CombinedTuple
                if (tuple.keywords != null && tuple.history != null && tuple.urls != null) {
                    try {

                        val items: MutableList<Any> = mutableListOf<Any>()

                        val keywords = tuple.keywords ?: listOf()
                        // Same merge as kind 5, but with v.items as the cache.
                        val containsAll = v.items.containsAll(keywords)
                        if (!containsAll) {
                            Timber.a("combineTuple: %d", keywords.size)
                            keywords.forEach { keyword ->
                                Timber.a("combineTuple keyword: %s", keyword.keyword)
                                keyword.trackImpression("qsb_suggestion", "search_view")
                                items.add(keyword)
                            }
                        }
                        if (v.items.isEmpty() || !containsAll) {
                            v.items.addAll(keywords)
                        }
                        items.addAll(tuple.history!!)
                        items.addAll(tuple.urls!!)
                        // When suggestionAdapter is null the merged list is built but not shown.
                        v.suggestionAdapter?.setItems(items)
                    } catch (e: Exception) {
                        Timber.j(e, "error")
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 6 lands here, so any unknown kind is treated as a
                // SearchFragment and fails with ClassCastException on any other target.
                val v = target as SearchFragment
                val tuple = value as CombinedTuple
                if (tuple.keywords != null && tuple.history != null && tuple.urls != null) {
                    try {

                        val items: MutableList<Any> = mutableListOf<Any>()

                        val keywords = tuple.keywords ?: listOf()
                        // Same merge as kinds 5 and 6, with v.items as the cache.
                        val containsAll = v.items.containsAll(keywords)
                        if (!containsAll) {
                            Timber.a("combineTuple: %d", keywords.size)
                            keywords.forEach { keyword ->
                                Timber.a("combineTuple keyword: %s", keyword.keyword)
                                keyword.trackImpression("qsb_suggestion", "search_view")
                                items.add(keyword)
                            }
                        }
                        if (v.items.isEmpty() || !containsAll) {
                            v.items.addAll(keywords)
                        }
                        items.addAll(tuple.history!!)
                        items.addAll(tuple.urls!!)
                        // The merged list is skipped when suggestionAdapter is null, though the
                        // cache has already been updated.
                        v.suggestionAdapter?.setItems(items)

                    } catch (e: Exception) {
                        // As above, a failure leaves the adapter unchanged while earlier cache
                        // additions and impressions remain.
                        Timber.j(e, "error")
                    }

                }
            }
        }
    }
}
