/*
 * Creates a native ad view through a provider and places it on the antivirus scanner screen, as a
 * coroutine body that does not suspend. The constructor captures the fragment, provider and
 * context, `create` carries them onto a new continuation, and `invoke` runs that copy's
 * `invokeSuspend` with Unit. `invokeSuspend` checks the fragment first, then shows the ad
 * container and hides the other one. Last, it swaps in the new view.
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

public final class AntivirusScannerNativeAdRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    /**
     * Called with the captured context to build the view, but only after the binding and `isAdded`
     * checks succeed.
     */
    public final TaggedHandler $nativeAdProvider;
    public final AntivirusScannerFragment this$0;

    public AntivirusScannerNativeAdRefresher(AntivirusScannerFragment antivirusScannerFragment, TaggedHandler taggedHandler, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = antivirusScannerFragment;
        this.$nativeAdProvider = taggedHandler;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AntivirusScannerNativeAdRefresher(this.this$0, this.$nativeAdProvider, this.$context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the scope argument; passing anything other than a CoroutineScope throws here.
        return ((AntivirusScannerNativeAdRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failure rethrows it, so the layout stays unchanged.
        ResultKt.throwOnFailure(obj);
        AntivirusLayoutBinding binding = this.this$0.getBinding();
        // A null binding or a detached fragment skips all view work, and Unit is still returned.
        if (binding != null && this.this$0.isAdded()) {
            FrameLayout frameLayout = binding.applovinNativeAdContainer;
            frameLayout.setVisibility(View.VISIBLE);
            binding.llNativeAdContainer.setVisibility(View.GONE);
            // Removing prior children means a repeat run replaces the previous ad instead of
            // adding a second one.
            frameLayout.removeAllViews();
            // The medium native layout is requested each time, so each run yields a separate new
            // view.
            frameLayout.addView(this.$nativeAdProvider.createNativeAdView(this.$context, NativeLayoutFormat.NATIVE_MEDIUM));
        }
        return Unit.INSTANCE;
    }
}
