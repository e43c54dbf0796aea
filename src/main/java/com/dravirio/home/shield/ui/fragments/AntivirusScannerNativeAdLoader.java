/*
 * Builds a native ad view from a provider and shows it on the antivirus scanner screen, as a
 * coroutine body that completes in one call. The fragment, the provider and a context are captured
 * at construction and copied onto a new continuation by `create`. `invoke` casts its arguments and
 * runs `invokeSuspend`, which checks the fragment is still usable before it swaps the ad
 * containers. It then inserts a freshly created ad view.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.adapter2.TaggedHandler;
import app.databinding.AntivirusLayoutBinding;
import ads.layout.NativeLayoutFormat;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AntivirusScannerNativeAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    /**
     * Source of the ad view; its `createNativeAdView` is called only once the fragment checks
     * pass.
     */
    public final TaggedHandler $nativeAdProvider;
    public final AntivirusScannerFragment this$0;

    public AntivirusScannerNativeAdLoader(AntivirusScannerFragment antivirusScannerFragment, TaggedHandler taggedHandler, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = antivirusScannerFragment;
        this.$nativeAdProvider = taggedHandler;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AntivirusScannerNativeAdLoader(this.this$0, this.$nativeAdProvider, this.$context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, and a different type throws at this point.
        return ((AntivirusScannerNativeAdLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here and no view is built.
        ResultKt.throwOnFailure(obj);
        AntivirusLayoutBinding binding = this.this$0.getBinding();
        // With no binding, or with the fragment not added, the provider is never asked for a view
        // and the call returns Unit.
        if (binding != null && this.this$0.isAdded()) {
            FrameLayout frameLayout = binding.applovinNativeAdContainer;
            frameLayout.setVisibility(View.VISIBLE);
            binding.llNativeAdContainer.setVisibility(View.GONE);
            // Emptying the container first keeps exactly one ad view inside it across repeated
            // runs.
            frameLayout.removeAllViews();
            // A new view is created on every run, from the captured context and in the medium
            // native layout, rather than handed in ready-made.
            frameLayout.addView(this.$nativeAdProvider.createNativeAdView(this.$context, NativeLayoutFormat.NATIVE_MEDIUM));
        }
        return Unit.INSTANCE;
    }
}
