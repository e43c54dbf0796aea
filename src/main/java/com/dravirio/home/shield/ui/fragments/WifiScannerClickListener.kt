/*
 * Dispatches every click on the Wi-Fi scanner screen by a fixed action number, running each branch
 * against the WifiScannerFragment it was built for. Actions 0 to 4 log an event and open
 * WifiResultInfoFragment with a source key that selects the detail shown. The other actions open
 * setup, settings, lockscreen, launcher, device list, app lock and purchase screens, restart the
 * scan, close the results, or forward a native ad click. Most dialogs go through the fragment's
 * child fragment manager, so they follow its lifecycle. Callers must pass the number that matches
 * the view the listener is set on.
 */
package com.dravirio.home.shield.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import app.ads.AdPlacement2
import app.analytics.NativeAdTracker
import app.util.AppUtils
import com.dravirio.home.shield.ui.activities.AppLockActivity
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldWalkthroughFragment
import com.dravirio.home.shield.ui.fragments.walkthrough.WalkthroughLockscreenDialog
import com.dravirio.home.util.AnalyticsUtils
import timber.log.Timber
import navigation.NavigationPlacement
import app.json.GsonHolder

class WifiScannerClickListener(
    private val fragment: WifiScannerFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 ->
                with(fragment) {
                    // All five info branches share the tag wifi_result_info_fragment, so only the
                    // source argument tells their detail views apart.
                    AnalyticsUtils.trackEvent(Event("wifi_auth_more_info_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    WifiResultInfoFragment().apply {
                        arguments = Bundle().apply { putString("source", "wifi_auth_detailed_info") }
                    }.show(childFragmentManager, "wifi_result_info_fragment")
                }

            1 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("arp_spoof_more_info_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    WifiResultInfoFragment().apply {
                        arguments = Bundle().apply { putString("source", "arp_spoofing_detailed_info") }
                    }.show(childFragmentManager, "wifi_result_info_fragment")
                }

            2 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("ssl_strip_more_info_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    WifiResultInfoFragment().apply {
                        arguments = Bundle().apply { putString("source", "ssl_stripping_detailed_info") }
                    }.show(childFragmentManager, "wifi_result_info_fragment")
                }

            3 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("ssl_split_more_info_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    WifiResultInfoFragment().apply {
                        arguments = Bundle().apply { putString("source", "ssl_splitting_detailed_info") }
                    }.show(childFragmentManager, "wifi_result_info_fragment")
                }

            4 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("dns_spoof_more_info_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    WifiResultInfoFragment().apply {
                        arguments = Bundle().apply { putString("source", "dns_spoofing_detailed_info") }
                    }.show(childFragmentManager, "wifi_result_info_fragment")
                }

            5 ->
                with(fragment) {
                    // The setup dialog gets the scan view placement, while the fragment's own
                    // placement goes only to the analytics event.
                    AnalyticsUtils.trackEventWithOptions("wifi_av_auto_scan_setup_card_clicked", placement)
                    AntivirusAutoScanSetupDialog()
                        .apply {
                            arguments =
                                Bundle().apply {
                                    putString("placement", AdPlacement2.SHIELD_WIFI_SCAN_VIEW.location)
                                }
                        }
                        .show(childFragmentManager, "av_auto_scan_setup")
                }

            6 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_no_network_settings_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    // API 29 and 30 get the internet connectivity panel, and every other level,
                    // older or newer, opens full Wi-Fi settings; for example SDK 31 falls to the
                    // else branch.
                    val intent =
                        when (Build.VERSION.SDK_INT) {
                            // android q
                            29,
                            // android r
                            30,
                            -> Intent(
                                Settings.Panel.ACTION_INTERNET_CONNECTIVITY,
                            )
                            // default
                            else -> Intent(Settings.ACTION_WIFI_SETTINGS)
                        }
                    // A failed launch, such as no activity handling the intent, is caught so the
                    // click does not end the screen with an exception.
                    try {
                        permissionLauncher.launch(intent)
                    } catch (e: Exception) {
                        Timber.j(e, "WifiScannerFragment: wifi settings launcher failed")
                    }
                }

            7 ->
                with(fragment) {
                    // Restarts the scan directly, with no analytics event, unlike the neighbouring
                    // actions.
                    startScan()
                }

            8 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_results_close_x_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    clearScanNotificationAndClose()
                }

            9 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_settings_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    // Unlike action 6, this calls startActivity directly on every API level,
                    // without the version switch or the launcher.
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }

            10 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_results_pin_creation_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    // In the walkthrough the lockscreen step is shown by the parent
                    // ShieldWalkthroughFragment; if the parent is another type, the as? cast gives
                    // null and nothing is shown.
                    if (placement == AdPlacement2.WALKTHROUGH.location) {
                        (parentFragment as? ShieldWalkthroughFragment)
                            ?.showFragment(
                                WalkthroughLockscreenDialog(),
                                "walkthrough_lockscreen_dialog",
                            )
                    } else {
                        val location = AdPlacement2.SHIELD_WIFI_SCAN_VIEW.location
                        val dialog = ShieldLockscreenDialogFragment()
                        val bundle =
                            Bundle().apply {
                                putString("arg_placement", location)
                                // A null package is stored on purpose, so the dialog gets no
                                // target package while arg_should_open is still true.
                                putString("arg_pkg", null)
                                putBoolean("arg_should_open", true)
                            }
                        dialog.arguments = bundle
                        // Inside with(fragment), this refers to the fragment, not the click
                        // listener, so the fragment becomes the dialog's listener.
                        dialog.listener = this
                        dialog.show(childFragmentManager, "shield_lockscreen_dialog_tag")
                    }
                }

            11 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_results_default_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    // Requires the fragment to be attached to an Activity, because a null or
                    // non-activity context makes this cast throw.
                    AppUtils.setDefaultLauncher(context as Activity, NavigationPlacement.WIFI_VIEW.location)
                }

            12 ->
                with(fragment) {
                    // While scanStates is null nothing happens, not even the analytics event.
                    scanStates?.let { result ->
                        AnalyticsUtils.trackEventWithOptions("wifi_view_all_devices_clicked", placement)
                        // This local shadows the fragment's placement, so the event above uses the
                        // fragment's value and the bundle gets the scan result view placement.
                        val placement = AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location
                        // The scan states travel as a JSON string under wifi_devices_list_string,
                        // so the devices fragment must parse the same shape that Gson writes here.
                        val devices = GsonHolder.gson.toJson(result)
                        WifiConnectedDevicesFragment().apply {
                            arguments =
                                Bundle().apply {
                                    putString("placement", placement)
                                    putString("wifi_devices_list_string", devices)
                                }
                        }.show(childFragmentManager, "wifi_connected_devices_fragment")
                    }
                }

            13 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_results_app_lock_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    // Skipped while the fragment has no context, so a detached fragment starts no
                    // activity.
                    context?.let {
                        it.startActivity(
                            Intent(
                                context,
                                AppLockActivity::class.java,
                            ).apply { putExtra("placement", AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location) },
                        )
                    }
                }

            14 ->
                with(fragment) {
                    AnalyticsUtils.trackEvent(Event("wifi_iap_card_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, placement), false)
                    // In the walkthrough the fragment's own showUpdatedIap handles the purchase
                    // screen; elsewhere the IAP dialog opens with the scan result view placement.
                    if (placement == AdPlacement2.WALKTHROUGH.location) {
                        showUpdatedIap()
                    } else {
                        UpdatedIapFragment().apply {
                            arguments =
                                Bundle().apply {
                                    putString("placement", AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW.location)
                                }
                        }.show(childFragmentManager, "updated_iap_fragment")
                    }
                }

            15 ->
                with(fragment) {
                    // Action 15 and any other value do the same thing: the click needs both a
                    // context and a unit, tracking needs only the unit, and with no unit neither
                    // happens.
                    context?.let { nativeAdUnit?.performClick(it) }
                    nativeAdUnit?.let { unit -> NativeAdTracker.trackNativeClick(unit, AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW) }
                }

            else ->
                with(fragment) {
                    context?.let { nativeAdUnit?.performClick(it) }
                    nativeAdUnit?.let { unit -> NativeAdTracker.trackNativeClick(unit, AdPlacement2.SHIELD_WIFI_SCAN_RESULT_VIEW) }
                }
        }
    }
}
