/*
 * Builds the launcher settings list shown in a RecyclerView, and opens the consent form where
 * consent is required. The fragment loads preferences in onCreate, binds the RecyclerView in
 * onCreateView, and in onViewCreated gets the consent holder and registers a consent status
 * listener. populateSettings reads those fields to build the rows, so it can only run after those
 * callbacks. The adapter and divider are kept across repeated populations, and consent listeners
 * registered for this fragment are removed in onDestroyView.
 */
package com.dravirio.home.settings

import analytics.ConsentLoadListener
import app.bridge.TaskDispatcher
import consent.ConsentHolder
import consentform.ConsentFormCallback
import gdpr.ConsentManager
import observers.ConsentStatusListener
import app.home.ui.PrefsHelper
import app.home.ui.SettingsItem
import app.home.ui.SettingsListAdapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat

import com.dravirio.home.DrawableResources
import com.dravirio.home.ColorResIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.LauncherApp
import com.dravirio.home.ResourceIds
import com.dravirio.home.StringResourceIds
import com.google.ads.consent.ConsentForm

import java.net.URL

import timber.log.Timber

class SettingsLauncherFragment : Fragment() {

    /**
     * Created on the first populateSettings call and reused afterwards, so later calls only
     * replace its items.
     */
    var adapter: SettingsListAdapter? = null
    /**
     * Set in onViewCreated only when an activity is present; otherwise it stays uninitialized,
     * which is why onDestroyView checks isInitialized first.
     */
    lateinit var consentHolder: ConsentHolder
    /**
     * Assigned in onCreate; populateSettings reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: PrefsHelper
    var listener: TaskDispatcher? = null
    lateinit var recyclerView: RecyclerView

    companion object {
        /**
         * Rebuilds the rows from current preferences and consent state and binds them to the
         * fragment's RecyclerView. Rows keep a fixed order: news (unless hidden by package name),
         * search engine, consent (only when consentRequired), launcher animation, security.
         * Positions therefore shift: with consentRequired false and a package name containing
         * "sports", the list is search, animation, security, three rows instead of five. isGranted
         * only matters when consentRequired is true.
         */
        fun populateSettings(
            fragment: SettingsLauncherFragment,
            consentRequired: Boolean,
            isGranted: Boolean
        ) {
            val activity = fragment.activity

            val layoutManager = LinearLayoutManager(activity)
            if (fragment.adapter == null) {
                fragment.adapter = SettingsListAdapter()
            }
            val adapter = fragment.adapter
            val prefsHelper = fragment.settings
            val context = fragment.context

            val settingsList = java.util.ArrayList<SettingsItem>()


            // News settings are hidden for the theme, news and sports packages
            if (LauncherApp.instance!!.packageName != "com.example.theme" &&
                !LauncherApp.instance!!.packageName.contains("news") &&
                !LauncherApp.instance!!.packageName.contains("sports")
            ) {
                val settingsItemNews = SettingsItem()
                try {
                    // A failed title lookup is only logged, and the row is still added with its
                    // title left unset.
                    settingsItemNews.title = context!!.getString(StringResourceIds.settings_pref_news)
                } catch (e: Exception) {
                    Timber.j(e, "error")
                }

                if (prefsHelper.preferences.getBoolean("pref_news_service", true)) {
                    settingsItemNews.iconRes = DrawableResources.ic_settings_newspaper_on
                } else {
                    settingsItemNews.iconRes = DrawableResources.ic_settings_newspaper_off
                }

                settingsList.add(settingsItemNews)
            }

            val settingsItemSearch = SettingsItem()
            // This default URL matches none of the three comparisons below.
            val search_engine_setting = prefsHelper.preferences.getString(
                    "pref_search_engine",
                    "https://search.portal.example/search?q="
                )
            var search: String? = context!!.resources.getString(StringResourceIds.settings_pref_search_engine) + ": "
            // The stored URL must match one of these strings exactly; any other value, including
            // the default above, is labeled Yahoo, while the summary still shows the raw URL.
            if ("https://www.google.com/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=" == search_engine_setting) {
                search += "Google"
            } else if ("https://www.bing.com/search?q=" == search_engine_setting) {
                search += "Bing"
            } else if ("https://duckduckgo.com/?t=YOUR_CLIENT_ID&q=" == search_engine_setting) {
                search += "DuckDuckGo"
            } else {
                search += "Yahoo"
            }

            settingsItemSearch.title = search
            settingsItemSearch.iconRes = DrawableResources.ic_search_black
            // badgeCount receives a resolved color int here, and every row except news sets it.
            settingsItemSearch.badgeCount = ContextCompat.getColor(context, ColorResIds.primary)
            settingsItemSearch.summary = search_engine_setting
            settingsList.add(settingsItemSearch)

            if (consentRequired) {
                val settingsItemGdprConsent = SettingsItem()
                settingsItemGdprConsent.title = context.getString(
                    if (isGranted)
                        StringResourceIds.settings_pref_gdpr_consent_revoke
                    else
                        StringResourceIds.settings_pref_gdpr_consent_grant
                )

                // Granted shows a check on the primary color with the revoke title; not granted
                // shows a warning on the yellowish color with the grant title.
                if (isGranted) {
                    settingsItemGdprConsent.iconRes = DrawableResources.ic_check
                    settingsItemGdprConsent.badgeCount = ContextCompat.getColor(context, ColorResIds.primary)
                } else {
                    settingsItemGdprConsent.iconRes = DrawableResources.ic_warning_white_24dp
                    settingsItemGdprConsent.badgeCount =
                        ContextCompat.getColor(context, ColorResIds.yellowish)
                }
                settingsList.add(settingsItemGdprConsent)
            }

            val settingsItemAnimation = SettingsItem()
            try {
                settingsItemAnimation.title = context.getString(StringResourceIds.settings_launcher_animations)
            } catch (e: Exception) {
                settingsItemAnimation.title = "Launcher Animation"
            }

            settingsItemAnimation.iconRes = DrawableResources.ic_settings_black
            settingsItemAnimation.badgeCount = ContextCompat.getColor(context, ColorResIds.primary)
            settingsList.add(settingsItemAnimation)

            // Security Settings
            val settingsItemSecurity = SettingsItem()
            settingsItemSecurity.title = "Security Settings"
            settingsItemSecurity.iconRes = DrawableResources.ic_password_black
            settingsItemSecurity.badgeCount = ContextCompat.getColor(context, ColorResIds.primary)
            settingsList.add(settingsItemSecurity)


            adapter!!.items = settingsList
            adapter.extra = fragment.listener
            fragment.recyclerView.adapter = adapter

            // Checking the count keeps repeated calls from stacking another divider on the same
            // RecyclerView.
            if (fragment.recyclerView.itemDecorationCount == 0) {
                // activity!! throws when the fragment is detached; that exception is logged and
                // the list is left without a divider.
                try {
                    val decora = DividerItemDecoration(fragment.activity!!.applicationContext, DividerItemDecoration.VERTICAL)
                    fragment.recyclerView.addItemDecoration(decora)
                } catch (npe: NullPointerException) {
                    Timber.d(npe)
                }
            }

            fragment.recyclerView.layoutManager = layoutManager
        }

        /**
         * Builds a fresh consent form and hands it to the consent manager. The manager's previous
         * form callback and result are cleared first so nothing from an earlier form is left on
         * it. The load listener gets both the manager and a ConsentFormCallback bound to this
         * fragment, and the built form is stored on the manager before g() is called on it. Throws
         * if the fragment has no activity or the provider is not a ConsentManager.
         */
        fun showConsentForm(fragment: SettingsLauncherFragment) {
            val repository = fragment.consentHolder.repository
            val activity = fragment.activity
            val callback = ConsentFormCallback(fragment)
            val manager = repository.provider as ConsentManager
            manager.formCallback = null
            manager.formResult = null
            val builder = ConsentForm.Builder(activity!!, URL("https://www.policy.example/privacy-policy"))
            builder.withListener(ConsentLoadListener(manager, callback))
            builder.i()
            builder.h()
            val form = builder.build()
            manager.consentForm = form
            form.g()
        }
    }

    /**
     * consentHolder must already be set, as onViewCreated does before calling this; onDestroyView
     * removes the listeners registered for this fragment.
     */
    fun observeConsent() {
        val repository = consentHolder.repository
        (repository.provider as ConsentManager).addConsentListener(ConsentStatusListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = PrefsHelper.getInstance(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(LayoutIds.fragment_settings_launcher, container, false)
        recyclerView = rootView.findViewById(ResourceIds.recyclerView_settings_launcher_main)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the activity check, so the adapter still gets a dispatcher when the early
        // return below is taken.
        listener = TaskDispatcher(this, 1)
        // Without an activity, consentHolder stays unset and no consent listener is registered.
        val activity = activity ?: return
        consentHolder =
            (activity.application as LauncherApp).appComponent().consentHolder()
        observeConsent()
    }

    /**
     * The consent manager outlives this fragment, so the listeners added for it by observeConsent
     * and the consent toggle go with the view; onViewCreated adds a new one for the next view.
     */
    override fun onDestroyView() {
        if (::consentHolder.isInitialized) {
            (consentHolder.repository.provider as ConsentManager).removeConsentListeners(this)
        }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
