/*
 * Routes every click on the antivirus scanner screen through one listener, whose integer action
 * picks a branch of a single when in onClick. Most branches first log an analytics event tagged
 * with the fragment's placement. They then open a dialog on the fragment's child fragment manager
 * with a placement argument, call back into the fragment (startScan, onCloseClicked,
 * showUpdatedIap), fade out a card, or forward the click to one of the fragment's native ad units.
 * All state it reads comes from the fragment it holds: placement, isPremium, shieldPref, binding
 * and the ad units.
 */
package com.dravirio.home.shield.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.ads.AdPlacement2
import app.adapter3.DelegatingAdapter
import app.analytics.NativeAdTracker
import navigation.NavigationPlacement
import app.util.AppUtils
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedScanAndDataConsentFragment
import com.dravirio.home.shield.ui.fragments.iap.UpdatedIapFragment
import com.dravirio.home.util.AnalyticsUtils
import analytics.Event
import analytics.EventLevel
import analytics.EventStatus
import analytics.EventType
import timber.log.Timber

/**
 * Click listener shared by [AntivirusScannerFragment]'s click targets;
 * [action] selects which handler runs.
 */
class AntivirusClickListener(
    val fragment: AntivirusScannerFragment,
    val action: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is never read; only action decides the outcome, so the same kind of
     * instance can be set on any view of the screen.
     */
    override fun onClick(v: View?) {
        when (action) {
            ACTION_START_ANTIVIRUS_SCAN -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_start_scan_clicked", trackPlacement = _f.placement)
        // Both branches ask for data safety consent before scanning. The premium one hands the
        // consent result to a DelegatingAdapter; the other goes through the rewarded scan request,
        // whose consent screen asks for it first.
        if (_f.isPremium) {
            // Premium users who already gave consent skip both the consent dialog and the rewarded
            // request, and scanning starts at once.
            if (_f.shieldPref.hasDataSafetyConsent()) {
                _f.startScan()
            } else {
                val placement = _f.placement
                val dialog = DataSafetyConsentDialog()
                dialog.arguments = Bundle().apply {
                    putString("placement", placement)
                }
                dialog.consentCallback = DelegatingAdapter(_f)
                // This tag is also used by the non-premium consent dialog, so whichever consent
                // dialog is shown is found in the child fragment manager under the same tag.
                dialog.show(_f.getChildFragmentManager(), "RewardedAdRequestTag")
            }
        } else {
            if (_f.shieldPref.hasDataSafetyConsent()) {
                // showFor runs only while the fragment has a context; a detached fragment logs the
                // click and does nothing more.
                if (_f.context != null) AvRewardedAdRequestFragment.showFor(_f)
            } else {
                val placement = _f.placement
                // Unlike the premium dialog, this one gets no consentCallback, only the placement
                // argument.
                val dialog = RewardedScanAndDataConsentFragment()
                dialog.arguments = Bundle().apply {
                    putString("placement", placement)
                }
                dialog.show(_f.getChildFragmentManager(), "RewardedAdRequestTag")
            }
        } }
            // The dialog argument uses the main shield placement, while the logged event uses the
            // fragment's own placement.
            ACTION_ANTIVIRUS_MALWARE_CARD -> { val placement = AdPlacement2.SHIELD_MAIN_VIEW.location
        val bundle = Bundle().apply { putString("placement", placement) }
        val dialog = MalwareListFragment().apply { arguments = bundle }

        val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_malware_card_clicked", trackPlacement = _f.placement)
        dialog.show(_f.getChildFragmentManager(), "malware_list_fragment") }
            // The privacy-risk card lists the permissions that installed apps hold.
            ACTION_ANTIVIRUS_PRIVACY_CARD -> PermissionsListFragment().apply {
                // This card logs no analytics event and passes the antivirus view placement rather
                // than the fragment's own.
                arguments = Bundle().apply { putString("placement", AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location) }
            }.show(fragment.getChildFragmentManager(), "permissions_list_fragment")
            ACTION_ANTIVIRUS_IAP_CARD -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_iap_card_clicked", trackPlacement = _f.placement)
        // When the fragment's placement equals WALKTHROUGH.location, the fragment shows its own
        // updated IAP view instead of a separate dialog; any other placement opens
        // UpdatedIapFragment with the antivirus view placement.
        if (_f.placement == AdPlacement2.WALKTHROUGH.location) {
            _f.showUpdatedIap()
        } else {
            val placement = AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location
            val bundle = Bundle().apply { putString("placement", placement) }
            val dialog = UpdatedIapFragment().apply { arguments = bundle }
            dialog.show(_f.getChildFragmentManager(), "updated_iap_fragment")
        } }
            ACTION_ANTIVIRUS_IAP_IGNORE -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_iap_card_ignored", trackPlacement = _f.placement)
        // Fades the card to alpha 0 over 2000 ms, and CardFadeOutListener gets the card for the
        // animation callbacks; with a null binding, as after the view is destroyed, nothing
        // animates.
        _f.binding?.iapCardLayout?.actionCard?.let { card ->
            card.animate().alpha(0f).setDuration(2000L).setListener(com.dravirio.home.shield.ui.fragments.CardFadeOutListener(card))
        } }
            ACTION_AV_DRAW_OVER_APP -> { val _f = fragment;
        // Unlike the other branches, this one first logs a fully built Event (click type, info
        // level, active status), then a second event once the activity is known.
        AnalyticsUtils.trackEventMapped(Event("av_draw_over_app_permission_clicked", EventType.Click, EventLevel.Info, EventStatus.Active, _f.placement), false)
        val activity = _f.activity
        if (activity != null) {
            val source = AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location
            AnalyticsUtils.trackEventWithOptions("draw_over_app_permission_requested", trackPlacement = source)
            // The package: URI points the overlay permission settings screen at this app's own
            // entry.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            // Started on the activity, not the fragment, so Android delivers the result to the
            // activity's onActivityResult.
            activity.startActivityForResult(intent, 235)
        } }
            ACTION_AV_AUTO_SCAN_SETUP -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("av_auto_scan_setup_card_clicked", trackPlacement = _f.placement)
        val placement = _f.placement
        val bundle = Bundle().apply { putString("placement", placement) }
        // Passes the fragment's own placement, whereas the threats and stats dialogs always pass
        // the antivirus view placement.
        AntivirusAutoScanSetupDialog().apply { arguments = bundle }
            .show(_f.getChildFragmentManager(), "av_auto_scan_setup") }
            ACTION_WALKTHROUGH_ANTIVIRUS_FINISH -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("walkthrough_antivirus_finish_setup_clicked", trackPlacement = _f.placement)
        // Finishing the walkthrough and the results close button both end in onCloseClicked; only
        // the logged event differs.
        _f.onCloseClicked() }
            ACTION_ANTIVIRUS_THREATS_CARD -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_threats_card_clicked", trackPlacement = _f.placement)
        val placement = AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location
        val bundle = Bundle().apply { putString("placement", placement) }
        ThreatDescriptionsFragment().apply { arguments = bundle }.show(_f.getChildFragmentManager(), "threat_description_fragment") }
            ACTION_ANTIVIRUS_STATS_CARD -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_stats_card_clicked", trackPlacement = _f.placement)
        val placement = AdPlacement2.SHIELD_ANTIVIRUS_VIEW.location
        val bundle = Bundle().apply { putString("placement", placement) }
        SecurityStatisticsFragment().apply { arguments = bundle }.show(_f.getChildFragmentManager(), "security_statistics_fragment") }
            ACTION_ANTIVIRUS_START_SCAN_DIRECT -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_start_scan_clicked", trackPlacement = _f.placement)
        // Starts scanning with no premium or consent check, unlike action 0, although it logs the
        // same event name.
        _f.startScan() }
            ACTION_ANTIVIRUS_RESULTS_DEFAULT -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_results_defeault_clicked", trackPlacement = _f.placement)
        val activity = _f.activity
        if (activity != null) {
            // setDefaultLauncher needs an activity; a detached fragment logs the click and skips
            // the prompt.
            AppUtils.setDefaultLauncher(activity, NavigationPlacement.ANTIVIRUS_VIEW.location)
        } }
            ACTION_ANTIVIRUS_RESULTS_DEFAULT_IGNORE -> { val _f = fragment;
        AnalyticsUtils.trackEventWithOptions("antivirus_results_defeault_ignore_clicked", trackPlacement = _f.placement)
        // Same 2000 ms fade to alpha 0 as the IAP ignore branch, but on the default card with
        // DefaultCardFadeOutListener.
        _f.binding?.defaultCardLayout?.cardView?.let { defaultCard ->
            defaultCard.animate()
                .alpha(0f)
                .setDuration(2000L)
                .setListener(DefaultCardFadeOutListener(defaultCard))
        } }
            ACTION_ANTIVIRUS_RESULTS_CLOSE -> { val _f = fragment;
            AnalyticsUtils.trackEventWithOptions("antivirus_results_close_x_clicked", trackPlacement = _f.placement)
        _f.onCloseClicked() }
            // startActivity throws when no app can handle ACTION_VIEW for the address or when the
            // fragment is detached; the exception is logged and the click is dropped.
            ACTION_ANTIVIRUS_LORLEBEX_LINK -> { try { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lorlebex.com/"))) } catch (e: Exception) { Timber.j(e, "AntivirusScannerFragment: lorlebex.com launch failed (no browser?)") } }
            // performClick needs a context, but the click is still tracked without one, as long as
            // loadingAdUnit is not null.
            ACTION_ANTIVIRUS_AD_LAYOUT -> { val _f = fragment; val context = _f.context
        if (context != null) {
            _f.loadingAdUnit?.let { it.performClick(context) }
        }
        _f.loadingAdUnit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_ANTIVIRUS_VIEW) } }
            // Same as action 14: the loading ad's layout and root views both forward to
            // loadingAdUnit.
            ACTION_ANTIVIRUS_AD_ROOT -> { val _f = fragment; val context = _f.context
        if (context != null) {
            _f.loadingAdUnit?.let { it.performClick(context) }
        }
        _f.loadingAdUnit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_ANTIVIRUS_VIEW) } }
            // Preview ad counterpart of action 14, using previewAdUnit for both the click and the
            // tracking.
            ACTION_ANTIVIRUS_AD_PREVIEW_LAYOUT -> { val _f = fragment; val context = _f.context
        if (context != null) {
            _f.previewAdUnit?.let { it.performClick(context) }
        }
        _f.previewAdUnit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_ANTIVIRUS_VIEW) } }
            ACTION_ANTIVIRUS_AD_PREVIEW_ROOT -> { val _f = fragment; val context = _f.context
        if (context != null) {
            _f.previewAdUnit?.let { it.performClick(context) }
        }
        _f.previewAdUnit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_ANTIVIRUS_VIEW) } }
            // Result ad branch; the else branch repeats it, so every unknown action also clicks
            // and tracks resultAdUnit.
            ACTION_ANTIVIRUS_AD_RESULT_ROOT -> { val _f = fragment; val context = _f.context
        if (context != null) {
            _f.resultAdUnit?.let { it.performClick(context) }
        }
        _f.resultAdUnit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_ANTIVIRUS_VIEW) } }
            else -> { val _f = fragment; val context = _f.context
        if (context != null) {
            _f.resultAdUnit?.let { it.performClick(context) }
        }
        _f.resultAdUnit?.let { NativeAdTracker.trackNativeClick(it, AdPlacement2.SHIELD_ANTIVIRUS_VIEW) } }
        }
    }

    /**
     * These are private, so callers pass raw ints that must match these values; 0 to 19 are
     * handled, and anything else acts like 18.
     */
    private companion object {
        const val ACTION_START_ANTIVIRUS_SCAN = 0
        const val ACTION_ANTIVIRUS_MALWARE_CARD = 1
        const val ACTION_ANTIVIRUS_IAP_CARD = 2
        const val ACTION_ANTIVIRUS_IAP_IGNORE = 3
        const val ACTION_AV_DRAW_OVER_APP = 4
        const val ACTION_AV_AUTO_SCAN_SETUP = 5
        const val ACTION_WALKTHROUGH_ANTIVIRUS_FINISH = 6
        const val ACTION_ANTIVIRUS_THREATS_CARD = 7
        const val ACTION_ANTIVIRUS_STATS_CARD = 8
        const val ACTION_ANTIVIRUS_START_SCAN_DIRECT = 9
        const val ACTION_ANTIVIRUS_RESULTS_DEFAULT = 10
        const val ACTION_ANTIVIRUS_RESULTS_DEFAULT_IGNORE = 11
        const val ACTION_ANTIVIRUS_RESULTS_CLOSE = 12
        const val ACTION_ANTIVIRUS_LORLEBEX_LINK = 13
        const val ACTION_ANTIVIRUS_AD_LAYOUT = 14
        const val ACTION_ANTIVIRUS_AD_ROOT = 15
        const val ACTION_ANTIVIRUS_AD_PREVIEW_LAYOUT = 16
        const val ACTION_ANTIVIRUS_AD_PREVIEW_ROOT = 17
        const val ACTION_ANTIVIRUS_AD_RESULT_ROOT = 18
        const val ACTION_ANTIVIRUS_PRIVACY_CARD = 19
    }
}
