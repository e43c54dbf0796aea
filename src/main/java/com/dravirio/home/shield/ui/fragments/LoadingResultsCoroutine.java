/*
 * Coroutine body, launched by the wifi scan collector when a scan finishes, that sets the status
 * text to "Loading results". It never suspends: invoke builds a copy through create and runs
 * invokeSuspend at once.
 */
package com.dravirio.home.shield.ui.fragments;

import app.databinding.FragmentWifiScannerBinding;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class LoadingResultsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WifiScannerFragment fragment;

    public LoadingResultsCoroutine(WifiScannerFragment wifiScannerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment is carried into the copy; the value argument is dropped.
        return new LoadingResultsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once through a fresh copy from create and always returns kotlin.Unit.INSTANCE.
        LoadingResultsCoroutine loadingResultsCoroutine = (LoadingResultsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadingResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the binding is read.
        kotlin.ResultKt.throwOnFailure(result);
        FragmentWifiScannerBinding fragmentWifiScannerBinding = this.fragment.getBinding();
        // Nothing changes when the binding or its status text view is null.
        if (fragmentWifiScannerBinding != null) {
            TextView textView = fragmentWifiScannerBinding.topSectionStatusText;
            if (textView != null) {
                textView.setText("Loading results");
            }
        }
        // The body always completes in this one call and returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
