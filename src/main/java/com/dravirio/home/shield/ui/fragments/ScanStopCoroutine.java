package com.dravirio.home.shield.ui.fragments;

import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Stops the scan through the view model; unlike the UI coroutines, it does not read the binding.
 */
public final class ScanStopCoroutine extends za.i_2 implements Function2 {
    public final WifiScannerFragment fragment;

    public ScanStopCoroutine(WifiScannerFragment wifiScannerFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new ScanStopCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScanStopCoroutine scanStopCoroutine = (ScanStopCoroutine) create((Sa.B_2) scope, (d_2) continuation);
        ta.p_2 unit = ta.p_2.a;
        scanStopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H(result);
        // getViewModel is called when the body runs, not when the coroutine is created.
        this.fragment.getViewModel().stopScan();
        return ta.p_2.a;
    }
}
