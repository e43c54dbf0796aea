/*
 * Network callbacks for the wifi scanner fragment, written against the NamedThreadFactory
 * interface. Availability is ignored. A disabled network refreshes the SSID and shows the no-wifi
 * view with NO_NETWORK; active wifi refreshes the SSID, shows the first frame and sets EMPTY.
 */
package com.dravirio.home.shield.ui.fragments;

import app.databinding.FragmentWifiScannerBinding;

import app.notifications.NamedThreadFactory;

import timber.log.Timber;

public final class WifiStateListener implements NamedThreadFactory {

    public final WifiScannerFragment fragment;

    public WifiStateListener(WifiScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkAvailable() {}

    @Override
    public final void onNetworkDisabled() {
        Timber.a("Network disabled");

        fragment.updateSsid();
        fragment.showNoWifiState();
        WifiScannerFragment.showScanState(fragment, WifiScannerFragment.ScanState.NO_NETWORK);

    }

    @Override
    public final void onWifiActive() {
        Timber.a("Wifi Active");
        fragment.updateSsid();
        FragmentWifiScannerBinding binding = fragment.getBinding();
        // With a null binding the frame swap is skipped, but EMPTY is still shown.
        if (binding != null) {
            binding.firstFrame.setVisibility(android.view.View.VISIBLE);
            binding.secondFrame.setVisibility(android.view.View.GONE);
        }

        WifiScannerFragment.showScanState(fragment, WifiScannerFragment.ScanState.EMPTY);
    }
}
