/*
 * Entry screen for the VPN feature. It logs where it was opened from, creates the view models,
 * initializes VpnController once and shows the main fragment with the launch extras.
 */
package com.dravirio.home.shield.ui.activities

import vpn.VpnController

import app.shield.base.StartupActivity

import fragment.VpnMainFragment

import repository.VpnRepository

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import viewmodel.ShieldViewModelFactory
import viewmodel.ShieldViewModel
import viewmodel.VpnViewModelFactory
import viewmodel.VpnViewModel

import com.dravirio.home.LauncherApp
import com.dravirio.home.R
import com.google.firebase.analytics.FirebaseAnalytics

import com.dravirio.home.util.AnalyticsUtils as EventLogger

import app.ads.AdPlacement2 as Placement

class VpnActivity : StartupActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A missing placement becomes empty, which is counted below as a notification open.
        placement = intent.getStringExtra("placement") ?: ""
        val isVpnAutoStartConnect = intent.getBooleanExtra("isVpnAutoStartConnect", false)

        className = "VpnActivity"
        // Each known placement logs one event to both the app logger and Firebase; any other
        // placement logs nothing.
        when (placement) {
            Placement.PUSH_NOTIFICATION.location, "" -> {
                EventLogger.setEvent(
                    eventName = "vpn_notification_opened",
                    extraData = placement
                )
                FirebaseAnalytics.getInstance(this).b(null, "vpn_notification_opened")
            }
            Placement.APP_SHORTCUTS.location -> {
                EventLogger.setEvent(
                    eventName = "vpn_app_shortcut_opened",
                    extraData = placement
                )
                FirebaseAnalytics.getInstance(this).b(null, "vpn_app_shortcut_opened")
            }
            Placement.SHIELD_HOMESCREEN_PLACEMENT.location -> {
                EventLogger.setEvent(
                    eventName = "vpn_home_icon_clicked",
                    extraData = placement
                )
                FirebaseAnalytics.getInstance(this).b(null, "vpn_home_icon_clicked")
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vpn)

        // Both factories share one repository. The results aren't kept here, but the providers
        // store the view models on this activity.
        val repo = (LauncherApp.appContainer.vpnRepository as VpnRepository)
        ViewModelProvider(
            this,
            VpnViewModelFactory(repo)
        ).get(VpnViewModel::class.java)
        ViewModelProvider(
            this,
            ShieldViewModelFactory(repo)
        ).get(ShieldViewModel::class.java)

        // VpnController is initialized only if it hasn't been already.
        if (!VpnController.initialized) VpnController.init(this)

        // This local copy is what the fragment's argument block reads.
        val placement = placement
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, so no second copy is shown.
        if (savedInstanceState == null) VpnMainFragment().apply {
            arguments = Bundle().apply {
                putString("placement", placement)
                putBoolean("isVpnAutoStartConnect", isVpnAutoStartConnect)
            }
        }.show(supportFragmentManager, "vpn_main_frag")
    }
}
