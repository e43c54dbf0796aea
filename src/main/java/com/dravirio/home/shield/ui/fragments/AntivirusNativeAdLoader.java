/*
 * Suspend lambda that builds a native ad view through a TaggedHandler in NATIVE_MEDIUM format and
 * shows it in the antivirus screen's ad container. invoke makes a copy through create and runs
 * invokeSuspend once; the body never suspends and always returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.widget.FrameLayout;

import ads.layout.NativeLayoutFormat;
import app.databinding.AntivirusLayoutBinding;
import app.adapter2.TaggedHandler;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class AntivirusNativeAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaggedHandler adFactory;
    public final AntivirusScannerFragment fragment;
    public final Context context;

    /**
     * The handler and context are kept so create can pass them to each copy.
     */
    public AntivirusNativeAdLoader( AntivirusScannerFragment fragment, TaggedHandler testingAdManager, Context context, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adFactory = testingAdManager;
        this.context = context;
    }

    @Override
    public final Continuation create( Object obj, Continuation continuation ) {
        return new AntivirusNativeAdLoader( this.fragment, this.adFactory, this.context, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( AntivirusNativeAdLoader ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so no ad view is built for it.
        kotlin.ResultKt.throwOnFailure( result );
        AntivirusScannerFragment fragment = this.fragment;
        AntivirusLayoutBinding viewsAntivirusBinding = fragment.getBinding();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (viewsAntivirusBinding == null) {
            return unit;
        }
        // The ad view is only built once a binding exists and the fragment is added; otherwise
        // nothing happens.
        if (fragment.isAdded() ) {
            FrameLayout frameLayout = viewsAntivirusBinding.applovinNativeAdContainer;
            // Visibility 0 is VISIBLE and 8 is GONE, so this container takes the place of
            // llNativeAdContainer.
            frameLayout.setVisibility( 0 );
            viewsAntivirusBinding.llNativeAdContainer.setVisibility( 8 );
            frameLayout.removeAllViews();
            frameLayout.addView( this.adFactory.createNativeAdView(this.context, NativeLayoutFormat.NATIVE_MEDIUM ) );
        }
        return unit;
    }
}
