/*
 * Routes clicks from many unrelated screens through one listener. kind selects a case, and target
 * and payload are cast to whatever that case needs, so a mismatched pair throws
 * ClassCastException. The cases cover survey and unsubscribe checkbox tracking, animation setting
 * pickers, uninstalling apps, opening featured content, clearing recent searches, forwarding
 * ignore actions, launching search results, expanding search bars and starting voice search. Each
 * case works on its own; the last one keeps a global ShieldState that it creates on first use and
 * reuses afterwards.
 */
package app.home.ui

import app.adapter.FeedAdapter
import app.adapter.RecentSearchesViewHolder
import ads.AdType
import app.animation.AnimationChoiceListener
import animation.AnimationSettings
import animation.OptionViewHolder
import app.feed.SearchAppViewHolder
import app.feed.SearchAppsAdapter
import app.ads.AdContent
import clicks.MalwareItemClickHandler
import app.search.HistoryStore
import app.search.MultiTypeHolder
import app.feed.items.RecentSearchesItem
import app.security.IgnoredItem
import app.security.MalwareAppListItem
import app.security.PermissionIgnoredApp
import ads.nativeui.IgnoreAllViewHolder
import ads.nativeui.IgnoredItemListViewHolder
import ads.nativeui.IgnoredItemViewHolder
import app.voice.VoiceResultCallback
import com.dravirio.home.AppBootstrap
import com.dravirio.home.AppInfo
import com.dravirio.home.Launcher
import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.dravirio.home.ResourceIds
import com.dravirio.home.animations.AnimationSettingsActivity
import com.dravirio.home.browser.BrowserActivity
import com.dravirio.home.settings.UnInstallSurveyFragment
import com.dravirio.home.shield.ui.fragments.AntivirusScannerFragment
import com.dravirio.home.shield.ui.fragments.AppLockFragment
import com.dravirio.home.shield.ui.fragments.HideAppsFragment
import com.dravirio.home.shield.ui.fragments.MalwareListFragment
import com.dravirio.home.shield.ui.fragments.UnsubscribePremiumFragment
import com.dravirio.home.util.AnalyticsUtils
import com.dravirio.home.util.ShieldState
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlebex.sdk.data.b_2
import java.lang.ref.WeakReference
import timber.log.Timber
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox

class ViewClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Stores the checkbox state as "true" or "false" under the box's tag.
            // SurveyClickListener later sends these values with the other answers on submit.
            0 -> {
                (target as UnInstallSurveyFragment).checkStates[(payload as CheckBox).tag.toString()] = payload.isChecked.toString()
            }
            1 -> {
                val pos = (target as OptionViewHolder).bindingAdapterPosition
                // A position of -1 means the holder is no longer bound to an adapter position, so
                // the click is dropped. The size check below guards against a list that has shrunk
                // since binding.
                if (pos == -1) return
                val activity = payload as AnimationSettingsActivity
                if (pos >= activity.options.size) return

                val option = activity.options[pos]
                // Animation rows offer the two animation names, and every other row type offers
                // the three speed labels. The last argument to AnimationChoiceListener tells it
                // which list it received: 0 for animations, 1 for speeds.
                if (option.type == AnimationSettingsActivity.SettingType.ANIMATION) {
                    // The animation controller is read before the dialog is built (as OptionAdapter
                    // does on every bind).
                    AppBootstrap.getInstance().animationController
                    val items = listOf(AnimationSettings.NONE, AnimationSettings.SCALE)
                        .map { it.animationName }.toTypedArray()

                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                    builder.setTitle("Pick an animation")
                    builder.setItems(items, AnimationChoiceListener(items, activity, 0))
                    builder.show()
                } else {
                    val items =
                        arrayOf("Fast", "Normal", "Smooth")
                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                    builder.setTitle("Pick an animation velocity")
                    builder.setItems(items, AnimationChoiceListener(items, activity, 1))
                    builder.show()
                }
            }
            2 -> {
                // Here the adapter's extra must be a MalwareItemClickHandler, and that handler's
                // fragment must be a MalwareListFragment.
                val handler = (target as SettingsListAdapter).extra as MalwareItemClickHandler
                val packageName = (payload as MalwareAppListItem).packageName
                val fragment = handler.fragment as MalwareListFragment
                // The package is saved on the fragment before the launch. The intent asks for a
                // result to be returned, and that result arrives through uninstallLauncher.
                fragment.pendingUninstallPackage = packageName
                val intent =
                    Intent().apply {
                        action = "android.intent.action.UNINSTALL_PACKAGE"
                        data = Uri.parse("package:$packageName")
                        putExtra("android.intent.extra.RETURN_RESULT", true)
                    }
                fragment.uninstallLauncher.launch(intent)
            }
            3 -> {
                val self = target as FeedAdapter
                // The adapter holds its context weakly. If the context has been collected, nothing
                // is opened or logged, but the listener is still told about the click.
                val context = self.contextRef.get()
                if (context != null) {
                    val source = self.eventLocation.location
                    val content = payload as AdContent
                    // A failure to start the browser is only logged, and the analytics events
                    // below are sent either way.
                    try {
                        val intent =
                            Intent(context, BrowserActivity::class.java).apply {
                                action = "com.applock.launcher.action.BROWSER"
                                data = Uri.parse(content.clickUrl)
                                putExtra("source", source)
                                putExtra("location", AdType.FEATURED_CONTENT.adType)
                            }
                        context.startActivity(intent)
                        Timber.a("Article clicked, opening click url with BrowserActivity")
                    } catch (e: Exception) {
                        Timber.j(e, "FeaturedContent: article click startActivity failed")
                    }
                    AnalyticsUtils.trackEventParams(
                        "featured_content_clicked",
                        source,
                        mapOf("content_id" to content.contentId),
                        false,
                    )
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("featured_content_clicked", null)
                }
                self.listener?.onContentClicked()
            }
            4 -> {
                val self = target as FeedAdapter
                val holder = payload as RecentSearchesViewHolder
                AnalyticsUtils.trackEvent("clear_recent_searches_clicked", self.eventLocation.location, 12, null)
                val historyStore = HistoryStore.getInstance(holder.itemView.context)
                // The delete runs while holding the store's lock, and it removes every row of the
                // history table because no where clause is given.
                synchronized(historyStore) {
                    (historyStore.database as SQLiteDatabase).delete("history", null, null)
                }
                try {
                    // Indices are removed from highest to lowest so that each removal leaves the
                    // lower indices valid. With recent-search items at 1 and 4, index 4 goes first
                    // and then 1; ascending order would shift the second item to 3 and remove the
                    // wrong item.
                    val indicesToRemove =
                        self.feedItems
                            .mapIndexed { index, item -> Pair(index, item) }
                            .filter { (_, item) -> item is RecentSearchesItem }
                            .map { (index, _) -> index }
                            .sortedDescending()

                    for (index in indicesToRemove) {
                        if (index < self.feedItems.size) {
                            self.feedItems.removeAt(index)
                            self.notifyItemRemoved(index)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error clearing searches")
                    try {
                        self.notifyDataSetChanged()
                    } catch (e2: Exception) {
                        Timber.e(e2, "Fallback clear also failed")
                    }
                }
            }
            // Cases 5 to 7 only forward their payload to the listener held by the view holder.
            5 -> {
                val pkg = payload as String
                (target as IgnoreAllViewHolder).ignoreAllListener.invoke(pkg)
            }
            6 -> {
                val item = payload as PermissionIgnoredApp
                (target as IgnoredItemViewHolder).ignoredItemListener.invoke(item)
            }
            7 -> {
                val item = payload as IgnoredItem
                (target as IgnoredItemListViewHolder).ignoredItemListener.invoke(item)
            }
            8 -> {
                val viewHolder = target as SearchAppViewHolder
                // As in case 1, an unbound holder or a position past the end of searchApps drops
                // the click.
                val pos = viewHolder.bindingAdapterPosition
                if (pos == -1) return
                val adapter = payload as SearchAppsAdapter
                if (pos >= adapter.searchApps.size) return
                val info = adapter.searchApps[pos]
                // A visible ad label marks the result as sponsored, which adds a tap event
                // carrying the app's component name.
                if (viewHolder.adTv.visibility == View.VISIBLE) {
                    val details = HashMap<String, String>()
                    details["suggested_app"] = info.componentName.toString()
                    AnalyticsUtils.trackEventParams("app_sponsored_tapped", "app_list", details, false)
                }
                // The view's tag is overwritten with the clicked app, and the cast back requires
                // info to be an AppInfo.
                view!!.tag = info
                val tagged = view.tag as AppInfo
                // A result without an intent throws IllegalArgumentException instead of being
                // skipped.
                val mIntent = tagged.intent ?: throw IllegalArgumentException("Input must have a valid intent")

                val currentPackage = LauncherApp.instance.packageName
                mIntent.data = Uri.parse(mIntent.dataString ?: "")
                Timber.a("Opening Shortcut or InfoActivity: %s", mIntent.dataString)

                // The browser event is logged only when both the app's own package name and the
                // intent's action match these fixed values.
                if (currentPackage == "com.applock.launcher" && "com.applock.launcher.action.BROWSER" == mIntent.action) {
                    AnalyticsUtils.trackEvent("generic_browser_opened", "globe_homepage", 12, null)
                }
                try {
                    // Nothing starts if the adapter's context reference has been cleared, and
                    // launch errors are only logged.
                    adapter.contextRef.get()?.startActivity(mIntent)
                } catch (e: Exception) {
                    Timber.e(e, "FeedAppsAdapter: startActivity failed")
                }
            }
            9 -> {
                // The adapter's extra is used as a one-argument callback that receives the clicked
                // option string; its return value is ignored.
                val callback = (target as SettingsListAdapter).extra as (Any?) -> Any?
                val option = payload as String
                callback.invoke(option)
            }
            10 -> {
                val fragment = target as AntivirusScannerFragment
                // The event is logged before uninstallPackage is called, so it is sent even if the
                // uninstall does not go ahead.
                AnalyticsUtils.trackEvent(
                    "antivirus_push_notif_app_with_malware_uninstalled",
                    fragment.placement,
                    12,
                    null,
                )
                val entry = payload as b_2
                fragment.uninstallPackage(entry.c)
            }
            // Cases 11 and 12 open the fragment's search bar first, then focus the field passed as
            // payload.
            11 -> {
                (target as AppLockFragment).expandSearchBar(true)
                (payload as AutoCompleteTextView).requestFocus()
            }
            12 -> {
                (target as HideAppsFragment).expandSearchBar(true)
                (payload as AutoCompleteTextView).requestFocus()
            }
            // Same bookkeeping as case 0, but for the unsubscribe checkboxes, keyed by each box's
            // tag.
            13 -> {
                (target as UnsubscribePremiumFragment).tagStates[(payload as CheckBox).tag.toString()] =
                    payload.isChecked.toString()
            }
            else -> {
                // The voice-search state is built only on the first click and kept in
                // ShieldState.current. Later clicks reuse it, along with the launcher it was first
                // given through a weak reference.
                if (ShieldState.current == null) {
                    val launcher = target as Launcher
                    val state = ShieldState()
                    state.activityRef = WeakReference(launcher)
                    val controller = MultiTypeHolder(launcher)
                    state.controller = controller
                    // A VoiceResultCallback built around the new state is attached to the
                    // controller before the state is published.
                    controller.fifth = VoiceResultCallback(state, 16)
                    ShieldState.current = state
                }

                // The badge on the payload view is hidden on every click, before recognition
                // starts.
                AnalyticsUtils.trackEvent("voice_search_in_widget_clicked", null, 14, null)
                (payload as View).findViewById<View>(ResourceIds.notificationBadge).visibility =
                    View.GONE
                val current = ShieldState.current
                // If recognition fails to start, the error is only logged and the badge stays
                // hidden.
                if (current != null) {
                    try {
                        current.controller.startRecognition()
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to start voice search")
                    }
                }
            }
        }
    }
}
