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
 * Puts a medium native ad, built by the captured provider, into the scanner fragment's ad slot.
 */
public final class AntivirusScannerNativeAdLoader extends SuspendLambda implements Function2 {
    public final Context $context;
    public final TaggedHandler $nativeAdProvider;
    public final AntivirusScannerFragment this$0;

    public AntivirusScannerNativeAdLoader(AntivirusScannerFragment antivirusScannerFragment, TaggedHandler taggedHandler, Context context, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = antivirusScannerFragment;
        this.$nativeAdProvider = taggedHandler;
        this.$context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new AntivirusScannerNativeAdLoader(this.this$0, this.$nativeAdProvider, this.$context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AntivirusScannerNativeAdLoader) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HexUtil.throwOnFailure(obj);
        AntivirusLayoutBinding binding = this.this$0.binding;
        // Does nothing when the fragment has no binding or is no longer added, so a late result
        // never touches a released view.
        if (binding != null && this.this$0.isAdded()) {
            FrameLayout frameLayout = binding.nativeAdContainer;
            // The container becomes VISIBLE (0) and the placeholder GONE (8), so only one of them
            // takes space.
            frameLayout.setVisibility(0);
            binding.nativeAdPlaceholder.setVisibility(8);
            // Clearing first means repeated loads replace the ad instead of stacking several.
            frameLayout.removeAllViews();
            // The view is built with the context captured when the coroutine was created.
            frameLayout.addView(this.$nativeAdProvider.createNativeAdView(this.$context, AdFormat.NATIVE_MEDIUM));
        }
        return Unit.INSTANCE;
    }
}
