/*
 * Coroutine body that asks the fragment's view model to restartCollection and completes without
 * suspending. invoke builds a fresh copy through create and runs it immediately.
 */
package com.dravirio.home.shield.ui.fragments;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Starts the scan through the view model (restartCollection); unlike the UI coroutines, it does not read the binding.
 */
public final class ScanStopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WifiScannerFragment fragment;

    public ScanStopCoroutine(WifiScannerFragment wifiScannerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the same fragment; the value argument is not used.
        return new ScanStopCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs synchronously; whatever invokeSuspend returns is dropped and Unit is returned.
        ScanStopCoroutine scanStopCoroutine = (ScanStopCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        scanStopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in result is rethrown before the view model is reached.
        kotlin.ResultKt.throwOnFailure(result);
        this.fragment.getViewModel().restartCollection();
        return kotlin.Unit.INSTANCE;
    }
}
