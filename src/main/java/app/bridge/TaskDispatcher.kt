/*
 * Routes launcher callbacks. Clicks in the launcher settings list open the consent form, the
 * animation or security settings screen, or a settings dialog. Consent acceptance refreshes a home
 * fragment's status, and app launches are counted in shared preferences. An instance holds one
 * untyped target that each method casts to the type it expects, so a method should only run on an
 * instance built with a matching target. A lazily created process-wide instance is available
 * through getInstance.
 */
package app.bridge

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import app.home.ui.ItemClickListener
import app.home.ui.SettingsItem
import com.dravirio.home.StringResourceIds
import com.dravirio.home.animations.AnimationSettingsActivity
import com.dravirio.home.settings.SettingsDialogFragment
import com.dravirio.home.settings.SettingsDialogListFragment
import com.dravirio.home.settings.SettingsLauncherFragment
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.HomeFragment
import com.dravirio.home.shield.ui.fragments.ConsentCallback
import resources.ResourceHolder

/**
 * Shared callback implementation; [kind] tells which use an instance serves
 * where one method covers several of them.
 */
class TaskDispatcher :
    ItemClickListener,
    ConsentCallback {
        @JvmField
        val kind: Int

        /**
         * Untyped receiver for the methods below. Each method casts it to its own expected type,
         * so that method fails when the target is null or of another type.
         */
        @JvmField
        var target: Any? = null

        /** The icon loader that reloads icons after an icon pack change, while one is set. */
        @JvmField
        var listener: Any? = null

        /**
         * Leaves target null. The Boolean only tells this overload apart from the (target, kind)
         * one.
         */
        constructor(kind: Int, @Suppress("UNUSED_PARAMETER") ignore: Boolean) {
            this.kind = kind
        }

        constructor(target: Any?, kind: Int) {
            this.kind = kind
            this.target = target
        }

        override fun onItemClick(
            view: View,
            item: SettingsItem,
        ) {
            (target as SettingsLauncherFragment).run {
                // Titles are compared with localized strings, so changing those resources changes
                // which branch runs. The grant and revoke titles both open the consent form.
                if (item.title == getString(StringResourceIds.settings_pref_gdpr_consent_grant)) {
                    SettingsLauncherFragment.showConsentForm(this)
                } else if (item.title == getString(StringResourceIds.settings_pref_gdpr_consent_revoke)) {
                    SettingsLauncherFragment.showConsentForm(this)
                } else if (item.title == getString(StringResourceIds.settings_launcher_animations)) {
                    startActivity(Intent(activity, AnimationSettingsActivity::class.java))
                } else if (item.title == "Security Settings") {
                    startActivity(Intent(activity, SecuritySettingsActivity::class.java))
                } else {
                    // Any other title is used as the preference key and is passed to the dialog
                    // under pref_settings.
                    val key = item.title
                    val dialog = SettingsDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("pref_settings", key)
                    dialog.arguments = bundle
                    dialog.debugMeta = io.sentry.internal.debugmeta.c_2(this, (view as com.dravirio.home.settings.SettingsItemView).iconView, false, 1)
                    // The news toggle asks to confirm; the confirm button toggles through debugMeta.
                    if (key == getString(StringResourceIds.settings_pref_news)) dialog.resourceHolder = ResourceHolder {
                        val confirm = SettingsDialogFragment()
                        confirm.arguments = Bundle().apply { putString("pref_settings", getString(StringResourceIds.settings_pref_confirmation)) }
                        confirm.debugMeta = dialog.debugMeta
                        confirm.show(parentFragmentManager, "SettingsDialogFragment.confirmation")
                    }
                    // The search engine and weather animation dialogs' Yes opens their choice list.
                    else if (key.split(": ")[0] in listOf(getString(StringResourceIds.settings_pref_search_engine), getString(StringResourceIds.settings_pref_weather_animation))) dialog.resourceHolder = ResourceHolder {
                        val list = SettingsDialogListFragment()
                        list.arguments = Bundle().apply { putString("pref_settings", key) }
                        list.show(parentFragmentManager, "SettingsDialogListFragment")
                    }
                    dialog.show(parentFragmentManager, "SettingsDialogFragment")
                }
            }
        }

        override fun onConsentAccepted() {
            // Expects a HomeFragment target. The refresh goes through the static helper with that
            // fragment.
            HomeFragment.refreshStatusAsync(target as HomeFragment)
        }

        override fun hide() {}

        fun recordAppLaunch(name: ComponentName?) {
            if (name == null) {
                return
            }
            // The key joins the package and class names with a space, so two activities of one
            // package are counted separately.
            val key = name.packageName + " " + name.className
            val prefs = target as SharedPreferences
            // A missing count reads as 0, so the first launch stores 1.
            val count = prefs.getLong(key, 0L)
            prefs.edit().putLong(key, count + 1L).apply()
            // The stored set is copied before it is changed, because Android requires that a set
            // returned by getStringSet not be modified. The set is written back only when the key
            // is new.
            val set = HashSet<String>(prefs.getStringSet("predictive_apps", HashSet())!!)
            if (!set.contains(key)) {
                set.add(key)
                prefs.edit().putStringSet("predictive_apps", set).apply()
            }
        }

        companion object {
            @JvmField
            @Volatile
            var instance: TaskDispatcher? = null

            @JvmField
            var sharedInstance: TaskDispatcher? = null

            /**
             * Double-checked locking: the volatile field is read once without a lock, then again
             * under the class lock, so that only one thread creates the instance. That instance
             * has kind 0 and no target.
             */
            @JvmStatic
            fun getInstance(): TaskDispatcher {
                var local = instance
                if (local == null) {
                    synchronized(TaskDispatcher::class.java) {
                        local = instance
                        if (local == null) {
                            local = TaskDispatcher(0, false)
                            instance = local
                        }
                    }
                }
                return local!!
            }
        }
    }
