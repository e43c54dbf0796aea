package com.dravirio.home.shield.ui.fragments;

import app.databinding.FragmentWifiScannerBinding;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Sets the status text to "Loading results" when a scan finishes, and nothing else.
 */
public final class LoadingResultsCoroutine extends za.i_2 implements Function2 {
    public final WifiScannerFragment fragment;

    public LoadingResultsCoroutine(WifiScannerFragment wifiScannerFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new LoadingResultsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once through a fresh copy from create and always returns ta.p_2.a.
        LoadingResultsCoroutine loadingResultsCoroutine = (LoadingResultsCoroutine) create((Sa.B_2) scope, (d_2) continuation);
        ta.p_2 unit = ta.p_2.a;
        loadingResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(result);
        FragmentWifiScannerBinding fragmentWifiScannerBinding = this.fragment.binding;
        // A null binding or status view makes this a no-op.
        if (fragmentWifiScannerBinding != null) {
            TextView textView = fragmentWifiScannerBinding.statusText;
            if (textView != null) {
                textView.setText("Loading results");
            }
        }
        return ta.p_2.a;
    }
}
