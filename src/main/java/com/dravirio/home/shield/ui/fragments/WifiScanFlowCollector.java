/*
 * Flow collector for the wifi scanner fragment, with two modes chosen at construction. Mode 0
 * takes BraroNoBase values and either adds keywords to the wifiBrarono view or hides the loading
 * indicator on error. The other mode takes ApiResult scan states and drives the screen. It tracks
 * whether a scan job runs, logs analytics and records the scan time. It also launches the UI
 * coroutines for started, finished and stopped scans on the fragment's IO scope.
 */
package com.dravirio.home.shield.ui.fragments;

import app.databinding.FragmentWifiScannerBinding;

import app.brarono.EmptyBraroNo;
import app.brarono.BraroNoBase;
import app.brarono.KeywordsError;
import app.brarono.KeywordsSuccess;

import app.shield.apps.ApiResult;
import app.shield.apps.Finished;
import app.shield.apps.Progress;
import app.shield.apps.ErrorState;
import app.shield.apps.Ready;
import app.shield.apps.Started;
import app.shield.apps.Stopped;

import android.content.Context;
import android.view.View;

import com.dravirio.home.ads.brarono.BraroNoView;
import com.dravirio.home.util.AnalyticsUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

import kotlin.coroutines.Continuation;

// Mode 0 collects keyword block states, any other mode collects wifi scan states.
public final class WifiScanFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * 0 selects the keyword branch and any other value the scan branch, so the flow's value type
     * must match the cast at the top of that branch.
     */
    public final int mode;
    public final WifiScannerFragment fragment;

    public WifiScanFlowCollector(WifiScannerFragment wifiScannerFragment, int i) {
        this.mode = i;
        this.fragment = wifiScannerFragment;
    }

    /**
     * Every handled value returns kotlin.Unit.INSTANCE; a value of any other subtype throws NoWhenBranchMatchedException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Unchecked cast: a value that is not a BraroNoBase throws ClassCastException.
                BraroNoBase braroNoBase = (BraroNoBase) value;
                if (braroNoBase instanceof EmptyBraroNo) {
                    // Empty values are ignored with no UI change.
                    return kotlin.Unit.INSTANCE;
                }
                if (braroNoBase instanceof KeywordsSuccess) {
                    WifiScannerFragment wifiScannerFragment = this.fragment;
                    FragmentWifiScannerBinding fragmentWifiScannerBinding = wifiScannerFragment.getBinding();
                    if (fragmentWifiScannerBinding != null) {
                        BraroNoView braroNoView = fragmentWifiScannerBinding.wifiBrarono;
                        if (braroNoView != null) {
                            // Keywords are added under the fragment's current scan id.
                            braroNoView.addKeywords(wifiScannerFragment.getScanId(), (java.util.List) ((KeywordsSuccess) braroNoBase).getKeywordsList(), true);
                        }
                    }
                } else {
                    // Only the empty, success and error subtypes are handled; any new
                    // BraroNoBase subtype must be added here or it throws.
                    if (!(braroNoBase instanceof KeywordsError)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // On error only the loading indicator is hidden; the keyword view is left as
                    // it is.
                    Timber.c("Failed to load keywords");
                    FragmentWifiScannerBinding fragmentWifiScannerBinding2 = this.fragment.getBinding();
                    if (fragmentWifiScannerBinding2 != null) {
                        View view = fragmentWifiScannerBinding2.loadingIndicator;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                ApiResult apiResult = (ApiResult) value;
                WifiScannerFragment wifiScannerFragment2 = this.fragment;
                if (apiResult instanceof Started) {
                    // The running flag is set true only for Started and reset to false for
                    // ErrorState, Finished and Stopped; Progress and Ready leave it unchanged.
                    wifiScannerFragment2.setScanJobStarted(true);
                    Timber.a("Lorlebex wifiScan :: started");
                    AnalyticsUtils.trackEventWithOptions("wifi_scan_started", wifiScannerFragment2.getPlacement(), 12, null);
                    // The scanning UI runs in a separate coroutine on the fragment's IO scope, so
                    // it may run after the lines below.
                    kotlinx.coroutines.BuildersKt.launch(wifiScannerFragment2.getIoScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanStartCoroutine(wifiScannerFragment2, null));
                    // Recorded as wall-clock milliseconds at the moment Started is received.
                    wifiScannerFragment2.setLastScanTime(System.currentTimeMillis());
                    Context context = wifiScannerFragment2.getContext();
                    // With no context the Firebase event is skipped; the other Started steps still
                    // run.
                    if (context != null) {
                        FirebaseAnalytics.getInstance(context).b(null, "wifi_scan_started");
                    }
                } else if (apiResult instanceof Progress) {
                    AnalyticsUtils.trackEventWithOptions("wifi_scan_progress", wifiScannerFragment2.getPlacement(), 12, null);
                } else if (apiResult instanceof ErrorState) {
                    wifiScannerFragment2.setScanJobStarted(false);
                    // Errors clear the scan notification and close, without launching any UI
                    // coroutine.
                    wifiScannerFragment2.clearScanNotificationAndClose();
                } else if (apiResult instanceof Ready) {
                    // Ready only logs.
                    Timber.a("Lorlebex wifiScan :: ready");
                } else if (apiResult instanceof Finished) {
                    wifiScannerFragment2.setScanJobStarted(false);
                    // The one-element array carries the result into the %s of the log line.
                    Object[] logArgs = new Object[1];
                    Finished finished = (Finished) apiResult;
                    wifiscan.WifiScanResult scanResult = finished.getResult();
                    logArgs[0] = scanResult;
                    // Two coroutines are launched, one setting the loading text and one handling
                    // the result. They are separate launches, so this code does not fix the order
                    // in which they run.
                    kotlinx.coroutines.BuildersKt.launch(wifiScannerFragment2.getIoScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadingResultsCoroutine(wifiScannerFragment2, null));
                    Timber.a("Lorlebex wifiScan finished: %s", logArgs);
                    AnalyticsUtils.trackEventWithOptions("wifi_scan_finished", wifiScannerFragment2.getPlacement(), 12, null);
                    kotlinx.coroutines.BuildersKt.launch(wifiScannerFragment2.getIoScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WifiScanResultHandler(scanResult, wifiScannerFragment2));
                } else {
                    if (!(apiResult instanceof Stopped)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    wifiScannerFragment2.setScanJobStarted(false);
                    // A stopped scan resets the screen through EmptyResultsCoroutine, which shows
                    // EMPTY and then the first frame or the no-wifi view.
                    kotlinx.coroutines.BuildersKt.launch(wifiScannerFragment2.getIoScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmptyResultsCoroutine(wifiScannerFragment2, null));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
