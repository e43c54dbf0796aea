/*
 * Suspend lambda that shows a ready MaxNativeAdView in the home screen's ad card, replacing the
 * placeholder. invoke builds a copy through create and runs invokeSuspend once; it never suspends
 * and returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.databinding.FragmentHomeUpdatedBinding;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class HomeMaxAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeFragment fragment;
    public final MaxNativeAdView adView;

    public HomeMaxAdLoader( HomeFragment fragment, MaxNativeAdView maxNativeAdView, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adView = maxNativeAdView;
    }

    @Override
    public final Continuation create( Object obj, Continuation continuation ) {
        return new HomeMaxAdLoader( this.fragment, this.adView, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( HomeMaxAdLoader ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any view changes.
        kotlin.ResultKt.throwOnFailure( result );
        HomeFragment fragment = this.fragment;
        FragmentHomeUpdatedBinding clFilesHomeBinding = fragment.getBinding();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (clFilesHomeBinding == null) {
            return unit;
        }
        // Both a binding and an added fragment are needed; otherwise the ad is dropped and
        // setAnimating is not called.
        if (fragment.isAdded() ) {
            fragment.setAnimating( false );
            // 0 is VISIBLE and 8 is GONE: the card and container appear while the placeholder
            // leaves the layout.
            clFilesHomeBinding.adCard.setVisibility( 0 );
            FrameLayout frameLayout = clFilesHomeBinding.adContainer;
            frameLayout.setVisibility( 0 );
            clFilesHomeBinding.adPlaceholderView.setVisibility( 8 );
            // Clearing first leaves adView the only child and detaches it if already shown here,
            // as addView rejects a view with a parent.
            frameLayout.removeAllViews();
            frameLayout.addView( this.adView );
        }
        return unit;
    }
}
