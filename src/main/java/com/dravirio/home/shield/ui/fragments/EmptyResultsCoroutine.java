/*
 * Coroutine body, launched by the scan flow collector when a scan reports Stopped, that resets the
 * wifi scanner screen to its empty state. It runs straight through without suspending. It shows
 * the first frame when wifi is connected and the no-wifi view otherwise.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;

import app.databinding.FragmentWifiScannerBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class EmptyResultsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WifiScannerFragment fragment;

    public EmptyResultsCoroutine(WifiScannerFragment wifiScannerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create keeps the fragment and drops the value argument, so every copy works on the same
        // fragment.
        return new EmptyResultsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body synchronously on a fresh copy and returns Unit whatever
        // invokeSuspend gives back.
        EmptyResultsCoroutine emptyResultsCoroutine = (EmptyResultsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        emptyResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        WifiScannerFragment.ScanState scanState = WifiScannerFragment.ScanState.EMPTY;
        WifiScannerFragment wifiScannerFragment = this.fragment;
        // EMPTY is shown first, whichever branch follows.
        WifiScannerFragment.showScanState(wifiScannerFragment, scanState);
        if (wifiScannerFragment.isWifiConnected()) {
            FragmentWifiScannerBinding fragmentWifiScannerBinding = wifiScannerFragment.getBinding();
            // When the binding is null the frames are left as they are.
            if (fragmentWifiScannerBinding != null) {
                fragmentWifiScannerBinding.firstFrame.setVisibility(View.VISIBLE);
                fragmentWifiScannerBinding.secondFrame.setVisibility(View.GONE);
            }
        } else {
            wifiScannerFragment.showNoWifiState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
