/*
 * Coroutine body, launched when the scan flow reports Started, that puts the wifi scanner screen
 * into its scanning look. It sets the status text, shows the first frame, sets the SCANNING state
 * and fades out the scan button. It then hides six icons and queues six ViewRevealRunnable
 * instances, modes 0 to 5, on the card root, so the reveals land between 0 and 1200 ms later.
 */
package com.dravirio.home.shield.ui.fragments;

import app.databinding.WifiScanBaseBinding;
import app.databinding.FragmentWifiScannerBinding;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class ScanStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WifiScannerFragment fragment;

    public ScanStartCoroutine(WifiScannerFragment wifiScannerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = wifiScannerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same fragment; the value argument is ignored.
        return new ScanStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy through create and runs its body at once; the body's result is
        // dropped and kotlin.Unit.INSTANCE is returned.
        ScanStartCoroutine scanStartCoroutine = (ScanStartCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        scanStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view changes.
        kotlin.ResultKt.throwOnFailure(result);
        WifiScannerFragment wifiScannerFragment = this.fragment;
        FragmentWifiScannerBinding fragmentWifiScannerBinding = wifiScannerFragment.getBinding();
        // With a null binding the whole body is skipped, including the state change and the button
        // fade.
        if (fragmentWifiScannerBinding != null) {
            TextView textView = fragmentWifiScannerBinding.topSectionStatusText;
            if (textView != null) {
                textView.setText("Scan in progress...");
            }
            // The binding is fetched a second time. If that read is null only the frame swap is
            // skipped, and the later steps still use the first binding.
            FragmentWifiScannerBinding fragmentWifiScannerBinding2 = wifiScannerFragment.getBinding();
            if (fragmentWifiScannerBinding2 != null) {
                fragmentWifiScannerBinding2.firstFrame.setVisibility(View.VISIBLE);
                fragmentWifiScannerBinding2.secondFrame.setVisibility(View.GONE);
            }
            WifiScannerFragment.showScanState(wifiScannerFragment, WifiScannerFragment.ScanState.SCANNING);
            wifiScannerFragment.fadeOutScanButton();
            // Hide these views, then reveal the cards one after another, 240 ms apart.
            WifiScanBaseBinding cards = fragmentWifiScannerBinding.appLockCard;
            // The views hidden here are the iv ones, while ViewRevealRunnable shows the la ones,
            // so nothing in this code makes these six visible again.
            cards.ivWifiAuth.setVisibility(View.INVISIBLE);
            cards.ivArpSpoof.setVisibility(View.INVISIBLE);
            cards.ivSslStrip.setVisibility(View.INVISIBLE);
            cards.ivSslSplit.setVisibility(View.INVISIBLE);
            cards.ivDnsSpoof.setVisibility(View.INVISIBLE);
            cards.ivDevices.setVisibility(View.INVISIBLE);
            // The delay is mode × 240 ms, so mode 3 runs at 720 ms. postDelayed on the root view
            // runs each runnable on the UI thread with the first binding.
            cards.getRoot().postDelayed(new ViewRevealRunnable(fragmentWifiScannerBinding, 0), 0L);
            cards.getRoot().postDelayed(new ViewRevealRunnable(fragmentWifiScannerBinding, 1), 240L);
            cards.getRoot().postDelayed(new ViewRevealRunnable(fragmentWifiScannerBinding, 2), 480L);
            cards.getRoot().postDelayed(new ViewRevealRunnable(fragmentWifiScannerBinding, 3), 720L);
            cards.getRoot().postDelayed(new ViewRevealRunnable(fragmentWifiScannerBinding, 4), 960L);
            cards.getRoot().postDelayed(new ViewRevealRunnable(fragmentWifiScannerBinding, 5), 1200L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
