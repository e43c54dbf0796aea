/*
 * Shows a ready-made native ad view on the antivirus scanner screen, as a coroutine body that runs
 * once. The constructor captures the fragment and the ad view, and `create` copies both onto a new
 * continuation. `invoke` casts its arguments, builds that copy and runs `invokeSuspend`, which
 * swaps the screen's two ad containers and inserts the view. The body never suspends, so a single
 * call does all the work and returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.databinding.AntivirusLayoutBinding;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AntivirusScannerAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Added to the container as it is, so under the usual ViewGroup rules it must not already
     * belong to another parent.
     */
    public final MaxNativeAdView $adView;
    public final AntivirusScannerFragment this$0;

    public AntivirusScannerAdViewCoroutine(AntivirusScannerFragment antivirusScannerFragment, MaxNativeAdView maxNativeAdView, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = antivirusScannerFragment;
        this.$adView = maxNativeAdView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AntivirusScannerAdViewCoroutine(this.this$0, this.$adView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws a ClassCastException
        // before any view is touched.
        return ((AntivirusScannerAdViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result, so no view changes in that
        // case.
        ResultKt.throwOnFailure(obj);
        AntivirusLayoutBinding binding = this.this$0.getBinding();
        // A null binding or a fragment that is no longer added means its views are gone, so the ad
        // is dropped while the coroutine still completes normally.
        if (binding != null && this.this$0.isAdded()) {
            FrameLayout frameLayout = binding.applovinNativeAdContainer;
            frameLayout.setVisibility(View.VISIBLE);
            binding.llNativeAdContainer.setVisibility(View.GONE);
            // Clearing first leaves exactly one ad view in the container if this runs more than
            // once.
            frameLayout.removeAllViews();
            frameLayout.addView(this.$adView);
        }
        return Unit.INSTANCE;
    }
}
