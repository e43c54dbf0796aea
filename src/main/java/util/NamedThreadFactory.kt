package util

import android.content.SharedPreferences
import android.view.View
import app.home.ui.ItemClickListener
import app.home.ui.PrefsHelper
import app.home.ui.SettingsItem
import app.search.ComponentHolder
import com.dravirio.home.StringResourceIds
import com.dravirio.home.settings.SettingsDialogListFragment
import com.dravirio.home.settings.SettingsLauncherFragment
import com.dravirio.home.util.AnalyticsUtils
import ui.ToastHelper

/**
 * Click listener of a settings choice list; kind 1 is a choice in [SettingsDialogListFragment]
 * (the search engine, the weather animation or the lock screen).
 */
class NamedThreadFactory(private val target: Any, private val kind: Int) : ItemClickListener {

    override fun onItemClick(v: View, item: SettingsItem) {
        if (kind != 1) return
        val fragment = target as SettingsDialogListFragment
        val context = fragment.requireContext().applicationContext
        val searchEngine = context.getString(StringResourceIds.settings_pref_search_engine)
        if (searchEngine == fragment.settingName) {
            // The settings screen reads the engine under pref_search_engine, the search under
            // SearchEngineUrl; both get the chosen URL prefix.
            PrefsHelper.getInstance(context).preferences.edit().putString("pref_search_engine", item.summary).apply()
            (ComponentHolder.getInstance(fragment.requireActivity().application).payload as SharedPreferences)
                .edit().putString("SearchEngineUrl", item.summary).apply()
            // The settings row shows the new engine at once.
            val settings = fragment.parentFragmentManager.findFragmentByTag("SettingsLauncherFragment") as SettingsLauncherFragment?
            settings?.adapter?.let { adapter ->
                adapter.items?.filterIsInstance<SettingsItem>()?.firstOrNull { it.title?.startsWith("$searchEngine: ") == true }?.let {
                    it.title = "$searchEngine: ${item.title}"
                    it.summary = item.summary
                }
                adapter.notifyDataSetChanged()
            }
            ToastHelper.make(context, "${item.title} is now default Search.").show()
        }
        AnalyticsUtils.trackEventWithOptions("search_engine_changed_" + item.title.lowercase())
        fragment.dismiss()
    }
}
