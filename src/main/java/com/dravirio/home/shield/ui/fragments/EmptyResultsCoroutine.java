package com.dravirio.home.shield.ui.fragments;

import app.databinding.FragmentWifiScannerBinding;

import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Launched when a scan stops; puts the UI back to the empty state.
 */
public final class EmptyResultsCoroutine extends za.i_2 implements Function2 {
    public final WifiScannerFragment fragment;

    public EmptyResultsCoroutine(WifiScannerFragment wifiScannerFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new EmptyResultsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmptyResultsCoroutine emptyResultsCoroutine = (EmptyResultsCoroutine) create((Sa.B_2) scope, (d_2) continuation);
        ta.p_2 unit = ta.p_2.a;
        emptyResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(result);
        WifiScannerFragment.ScanState scanState = WifiScannerFragment.ScanState.EMPTY;
        WifiScannerFragment wifiScannerFragment = this.fragment;
        // EMPTY is set before the connectivity check, so it applies whether wifi is connected or
        // not.
        WifiScannerFragment.showScanState(wifiScannerFragment, scanState);
        // When connected, the wifi content is shown (0 is VISIBLE) and the no-wifi content is
        // hidden (8 is GONE); otherwise showNoWifiState is used, as the wifi-disabled listener
        // does.
        if (wifiScannerFragment.isWifiConnected()) {
            FragmentWifiScannerBinding fragmentWifiScannerBinding = wifiScannerFragment.binding;
            if (fragmentWifiScannerBinding != null) {
                fragmentWifiScannerBinding.wifiContent.setVisibility(0);
                fragmentWifiScannerBinding.noWifiContent.setVisibility(8);
            }
        } else {
            wifiScannerFragment.showNoWifiState();
        }
        return ta.p_2.a;
    }
}
