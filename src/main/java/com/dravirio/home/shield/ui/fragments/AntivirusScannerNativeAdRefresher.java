package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.widget.FrameLayout;

import app.adapter2.TaggedHandler;
import app.databinding.AntivirusLayoutBinding;
import app.security.AdFormat;

import kotlin.jvm.functions.Function2;

import scopes.CoroutineScope;
import units.Unit;
import hexutils.HexUtil;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import app.coroutine.SuspendLambda;

/**
 * Refreshes the scanner's native ad slot with a new medium native view from the provider.
 */
public final class AntivirusScannerNativeAdRefresher extends SuspendLambda implements Function2 {
    public final Context $context;
    public final TaggedHandler $nativeAdProvider;
    public final AntivirusScannerFragment this$0;

    public AntivirusScannerNativeAdRefresher(AntivirusScannerFragment antivirusScannerFragment, TaggedHandler taggedHandler, Context context, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = antivirusScannerFragment;
        this.$nativeAdProvider = taggedHandler;
        this.$context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new AntivirusScannerNativeAdRefresher(this.this$0, this.$nativeAdProvider, this.$context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AntivirusScannerNativeAdRefresher) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HexUtil.throwOnFailure(obj);
        AntivirusLayoutBinding binding = this.this$0.binding;
        // Skipped when the fragment has lost its binding or is no longer added, because the
        // container would be gone.
        if (binding != null && this.this$0.isAdded()) {
            FrameLayout frameLayout = binding.nativeAdContainer;
            // The ad container is shown and the placeholder is removed from layout with GONE.
            frameLayout.setVisibility(0);
            binding.nativeAdPlaceholder.setVisibility(8);
            // Old views are cleared so that each refresh leaves a single ad in the container.
            frameLayout.removeAllViews();
            // The view is created from the context captured when the coroutine was built.
            frameLayout.addView(this.$nativeAdProvider.createNativeAdView(this.$context, AdFormat.NATIVE_MEDIUM));
        }
        return Unit.INSTANCE;
    }
}
