/*
 * Handles every button of the shield main screen and its side drawer, choosing the action from the
 * menuId fixed at construction so one class can serve many views. Most branches close the drawer,
 * may log an analytics event, then either show a dialog fragment in the fragment's child fragment
 * manager with a "placement" argument or start an activity. Branch 5 opens the drawer instead of
 * closing it, and branches 3 and 4 leave the drawer as it is. Ids 0 to 10 each have their own
 * branch, and every other value falls through to hide apps.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import app.ads.AdPlacement2
import ads.interstitial.ActionDispatcher
import com.dravirio.home.R
import com.dravirio.home.appusage.AppUsageActivity
import com.dravirio.home.AppContainer
import com.dravirio.home.ratings.RateUsDialogFragment
import com.dravirio.home.search.SearchActivity
import com.dravirio.home.shield.ui.activities.SecuritySettingsActivity
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.util.AnalyticsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import java.util.Locale

class ShieldMainMenuClickListener(private val fragment: ShieldMainViewFragment, private val menuId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (menuId) {
            0 -> {
                // Show the lock screen theme dialog.
                fragment.binding?.drawerLayout?.closeDrawers()
                val lockerThemesFragment = LockscreenThemeFragment()
                val analyticsId = AdPlacement2.SHIELD_SETTINGS.location
                val args = Bundle()
                args.putString("placement", analyticsId)
                lockerThemesFragment.arguments = args
                lockerThemesFragment.show(fragment.childFragmentManager, "ThemesDialog")
                // The callback is attached after show(); the show transaction commits
                // asynchronously, so the field is set before the dialog runs its lifecycle.
                lockerThemesFragment.selectionCallback = ActionDispatcher(fragment, 9)
            }

            1 -> {
                fragment.binding?.drawerLayout?.closeDrawers()
                // Track the app usage button click.
                AnalyticsUtils.trackEvent("app_usage_settings_clicked")
                val appUsageIntent = Intent(fragment.context, AppUsageActivity::class.java)
                (fragment.context as Activity).startActivity(appUsageIntent)
            }

            2 -> {
                fragment.binding?.drawerLayout?.closeDrawers()
                // Show the subscription fragment or the IAP fragment.
                if (fragment.iapInitialized) {
                    // Load subscription fragment.
                    val analyticsId = AdPlacement2.SHIELD_SETTINGS.location
                    val subscriptionFragment = SubscriptionFragment()
                    val args = Bundle()
                    args.putString("placement", analyticsId)
                    subscriptionFragment.arguments = args
                    subscriptionFragment.show(fragment.childFragmentManager, "subscription_fragment")
                } else {
                    // Load IAP fragment.
                    val analyticsId = AdPlacement2.SHIELD_SETTINGS.location
                    val iapFragment = UpdatedIapFragment()
                    val args = Bundle()
                    args.putString("placement", analyticsId)
                    iapFragment.arguments = args
                    iapFragment.show(fragment.childFragmentManager, "updated_iap_fragment")
                }
            }

            // The crown icon does not close the drawer and tags the dialog with the
            // SHIELD_MAIN_VIEW placement instead of SHIELD_SETTINGS.
            3 -> {
                // Track the premium crown icon click.
                AnalyticsUtils.trackEvent("iap_crown_clicked")
                // Load IAP fragment.
                val analyticsId = AdPlacement2.SHIELD_MAIN_VIEW.location
                val iapFragment = UpdatedIapFragment()
                val args = Bundle()
                args.putString("placement", analyticsId)
                iapFragment.arguments = args
                iapFragment.show(fragment.childFragmentManager, "updated_iap_fragment")
            }

            4 -> {
                val search = Intent(fragment.requireActivity(), SearchActivity::class.java)
                // The launch source is passed under a key read from a string resource, with
                // CONTROL_CENTER_FEED as the value.
                search.putExtra(fragment.getString(R.string.search_activity_open_source_extra_key), AdPlacement2.CONTROL_CENTER_FEED.location)
                fragment.startActivity(search)

                // Both strings are lowercased with Locale.ROOT so the match does not depend on the
                // device language. The fade transition is skipped on devices whose brand or
                // manufacturer contains this fixed vendor name.
                if (!Build.BRAND.lowercase(Locale.ROOT).contains("motorola") && !Build.MANUFACTURER.lowercase(Locale.ROOT).contains("motorola")) {
                    fragment.requireActivity()
                        .overridePendingTransition(R.anim.fadein, R.anim.no_anim)
                }
            }

            5 -> {
                val flag = fragment.iapInitialized
                AnalyticsUtils.trackEvent("main_settings_menu_opened")
                // GravityCompat.START resolves to the left or right edge according to layout
                // direction, so the drawer opens from the correct side in right-to-left layouts.
                fragment.binding?.drawerLayout?.openDrawer(GravityCompat.START)
            }

            6 -> {
                fragment.binding?.drawerLayout?.closeDrawers()
                // Load security statistics dialog fragment.
                val analyticsId = AdPlacement2.SHIELD_SETTINGS.location
                val statisticsFragment = SecurityStatisticsFragment()
                val args = Bundle()
                args.putString("placement", analyticsId)
                statisticsFragment.arguments = args
                statisticsFragment.show(fragment.childFragmentManager, "security_statistics_fragment")
            }

            7 -> {
                fragment.binding?.drawerLayout?.closeDrawers()
                // Load the threat descriptions dialog fragment.
                val analyticsId = AdPlacement2.SHIELD_SETTINGS.location
                val threatDescriptionsFragment = ThreatDescriptionsFragment()
                val args = Bundle()
                args.putString("placement", analyticsId)
                threatDescriptionsFragment.arguments = args
                threatDescriptionsFragment.show(fragment.childFragmentManager, "threat_description_fragment")
            }

            8 -> {
                fragment.binding?.drawerLayout?.closeDrawers()
                AnalyticsUtils.trackEvent("security_3settings_clicked")
                val firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(fragment.requireContext())
                // Besides AnalyticsUtils, the same event name is also handed to the
                // FirebaseAnalytics instance.
                firebaseAnalyticsInstance.b(null, "security_3settings_clicked")
                val securitySettingsIntent = Intent(fragment.context, SecuritySettingsActivity::class.java)
                (fragment.context as Activity).startActivity(securitySettingsIntent)
            }

            9 -> {
                // Track the rating button click.
                AnalyticsUtils.trackEvent("ratings_settings_clicked")
                fragment.binding?.drawerLayout?.closeDrawers()
                // Any exception while creating or showing the rating dialog is logged at debug
                // level and swallowed; requireView() throws if the view is already gone. The
                // context check skips everything when the fragment is detached.
                try {
                    fragment.context?.let {
                        fragment.rateUsDialog = RateUsDialogFragment()
                        fragment.rateUsDialog?.show(fragment.childFragmentManager, "ratingDialog")
                        // The listener gets a Ref holding the dialog just stored on the fragment,
                        // plus the fragment's root view.
                        fragment.rateUsDialog?.ratingListener = AppContainer(8, kotlin.jvm.internal.Ref.ObjectRef<RateUsDialogFragment?>().apply { element = fragment.rateUsDialog }, fragment.requireView())
                        AnalyticsUtils.trackEvent("ratings_dialog_shown")
                    }
                } catch (ex: Exception) {
                    Timber.d(ex)
                }
            }

            10 -> {
                // Track the FAQ button click.
                AnalyticsUtils.trackEvent("faq_settings_clicked")
                fragment.binding?.drawerLayout?.closeDrawers()
                FAQFragment().show(
                    fragment.childFragmentManager, "faqDialog"
                )
            }

            else -> {
                // Track the hide apps button click.
                AnalyticsUtils.trackEvent("hide_apps_settings_clicked")
                fragment.binding?.drawerLayout?.closeDrawers()
                // Any menuId outside 0 to 10, including negative values, reaches this branch and
                // shows the hide apps dialog.
                HideAppsFragment().show(
                    fragment.childFragmentManager, "hide_apps_fragment"
                )
            }
        }
    }
}
