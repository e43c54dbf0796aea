/*
 * Puts a ready-made native ad view into the antivirus scanner screen, as a coroutine body that
 * finishes in one step. The fragment and ad view are fixed at construction, and `create` copies
 * them onto a fresh continuation. `invoke` runs that copy's `invokeSuspend` with Unit. That method
 * hides the other ad container, shows the ad container and replaces the container's content with
 * the view.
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

public final class AntivirusScannerMaxAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view is inserted directly, so it needs to be free of any other parent at the time
     * `invokeSuspend` runs.
     */
    public final MaxNativeAdView $adView;
    public final AntivirusScannerFragment this$0;

    public AntivirusScannerMaxAdViewCoroutine(AntivirusScannerFragment antivirusScannerFragment, MaxNativeAdView maxNativeAdView, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = antivirusScannerFragment;
        this.$adView = maxNativeAdView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AntivirusScannerMaxAdViewCoroutine(this.this$0, this.$adView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so a wrong type fails here.
        return ((AntivirusScannerMaxAdViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown again, which stops the body before the layout is
        // changed.
        ResultKt.throwOnFailure(obj);
        AntivirusLayoutBinding binding = this.this$0.getBinding();
        // Both checks must pass: the binding gives access to the containers, and `isAdded` keeps
        // detached fragments from being updated; otherwise it just returns Unit.
        if (binding != null && this.this$0.isAdded()) {
            FrameLayout frameLayout = binding.applovinNativeAdContainer;
            frameLayout.setVisibility(View.VISIBLE);
            binding.llNativeAdContainer.setVisibility(View.GONE);
            // Any earlier child is removed so the new ad replaces it rather than stacking beside
            // it.
            frameLayout.removeAllViews();
            frameLayout.addView(this.$adView);
        }
        return Unit.INSTANCE;
    }
}
