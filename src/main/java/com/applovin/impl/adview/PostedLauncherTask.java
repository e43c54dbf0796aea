package com.applovin.impl.adview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import ads.interstitial.ShieldPreferences;
import app.brarono.ClickHandler;
import app.databinding.FragmentWifiScannerBinding;
import app.databinding.WifiScanBaseBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.MainLauncher;
import com.dravirio.home.shield.ui.fragments.WifiScanUpdateCoroutine;
import com.dravirio.home.shield.ui.fragments.WifiScannerFragment;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

import launcherprefs.LauncherPreferences;
import wifiscan.WifiScanResult;
import wifiscan.TaskItem;
import wifiscan.WifiAttackType;

/**
 * Launcher work posted to a handler, chosen by kind: 7 records the activity that resumed last
 * (for the exit reports), 8 sends the first-open event, 9 records when the launcher resumed, 10
 * shows the checks of a finished Wi-Fi scan on the scanner's details card.
 */
public final class PostedLauncherTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostedLauncherTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((LauncherApp) target).getSharedPreferences("exit_monitor_prefs", Context.MODE_PRIVATE).edit()
                        .putString("last_resumed_activity", (String) value).apply();
                return;
            case 8:
                AnalyticsUtils.trackEventInternal("first_open", null, new HashMap<>((Map<String, String>) value), false);
                return;
            case 9:
                SharedPreferences prefs = ((LauncherPreferences) value).preferences;
                prefs.edit().putLong("last_resume_time", System.currentTimeMillis()).apply();
                return;
            case 10: {
                FragmentWifiScannerBinding binding = ((WifiScannerFragment) target).getBinding();
                if (binding == null) {
                    return;
                }
                WifiScanBaseBinding card = binding.appLockCard;
                // The rows in the order of WifiAttackType; a check the scan did not report shows the
                // unknown icon.
                ImageView[] icons = {card.ivWifiAuth, card.ivArpSpoof, card.ivSslStrip, card.ivSslSplit, card.ivDnsSpoof, card.ivDevices};
                LottieAnimationView[] animations = {card.laWifiAuth, card.laArpSpoof, card.laSslStrip, card.laSslSplit, card.laDnsSpoof, card.laDevices};
                WifiAttackType[] types = WifiAttackType.values();
                for (int i = 0; i < icons.length; i++) {
                    if (i < types.length) {
                        int level = -1;
                        for (TaskItem risk : ((WifiScanResult) value).risks) {
                            if (risk.type == types[i]) {
                                level = risk.level;
                            }
                        }
                        icons[i].setImageResource(WifiScannerFragment.iconForState(level));
                    }
                    animations[i].cancelAnimation();
                    animations[i].setVisibility(View.INVISIBLE);
                    icons[i].setVisibility(View.VISIBLE);
                }
                // The finished scan is recorded for the scan and statistics screens: its time, its
                // risks and its network.
                WifiScanResult result = (WifiScanResult) value;
                ShieldPreferences shieldPrefs = ((WifiScannerFragment) target).getShieldPref();
                shieldPrefs.setLastTimeWiFiScanned(System.currentTimeMillis());
                int risks = 0;
                for (TaskItem risk : result.risks) {
                    if (risk.level == 1) {
                        risks++;
                    }
                }
                shieldPrefs.setLastWifiScanRisks(risks);
                java.util.ArrayList<String> networks = shieldPrefs.getScannedSsidList();
                if (result.ssid != null && !networks.contains(result.ssid)) {
                    networks.add(result.ssid);
                    shieldPrefs.setScannedSsidList(networks);
                }
                // "Trust this network" stores the scanned network among the trusted ones.
                card.tvTrustNetwork.setOnClickListener(new ClickHandler(target, value, 3, ((WifiScanResult) value).ssid));
                // Then the devices found on the network.
                new WifiScanUpdateCoroutine((WifiScanResult) value, (WifiScannerFragment) target).run();
                return;
            }
            default:
        }
    }
}
