/*
 * Suspend lambda that swaps a ready MaxNativeAdView into the antivirus screen's ad container.
 * invoke casts its first argument to a CoroutineScope, builds a fresh copy through create and runs
 * invokeSuspend, which never suspends and always returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.databinding.AntivirusLayoutBinding;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class AntivirusMaxAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final AntivirusScannerFragment fragment;
    public final MaxNativeAdView adView;

    public AntivirusMaxAdLoader( AntivirusScannerFragment fragment, MaxNativeAdView maxNativeAdView, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adView = maxNativeAdView;
    }

    @Override
    public final Continuation create( Object obj, Continuation continuation ) {
        return new AntivirusMaxAdLoader( this.fragment, this.adView, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        // The scope is only cast; the fields copied by create carry the data.
        return (( AntivirusMaxAdLoader ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure( result );
        AntivirusScannerFragment fragment = this.fragment;
        AntivirusLayoutBinding viewsAntivirusBinding = fragment.getBinding();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // With no binding, or with the fragment not added, the ad is dropped and no view changes.
        if (viewsAntivirusBinding == null) {
            return unit;
        }
        if (fragment.isAdded() ) {

            FrameLayout frameLayout = viewsAntivirusBinding.applovinNativeAdContainer;
            frameLayout.setVisibility( 0 );
            viewsAntivirusBinding.llNativeAdContainer.setVisibility( 8 );
            // Clearing first leaves adView the only child and detaches it if it was already shown
            // here, as addView rejects a view that still has a parent.
            frameLayout.removeAllViews();
            frameLayout.addView( this.adView );
        }
        return unit;
    }
}
