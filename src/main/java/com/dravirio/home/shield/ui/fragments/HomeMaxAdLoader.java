package com.dravirio.home.shield.ui.fragments;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.databinding.HomeViews;
import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Coroutine step that shows the home ad card holding an already built MaxNativeAdView.
 */
public final class HomeMaxAdLoader extends za.i_2 implements Function2 {

    public final HomeFragment fragment;
    public final MaxNativeAdView adView;

    public HomeMaxAdLoader( HomeFragment fragment, MaxNativeAdView maxNativeAdView, d_2 continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adView = maxNativeAdView;
    }

    @Override
    public final d_2 create( Object obj, d_2 continuation ) {
        return new HomeMaxAdLoader( this.fragment, this.adView, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( HomeMaxAdLoader ) create( ( Sa.B_2 ) obj, ( d_2 ) continuation )).invokeSuspend( ta.p_2.a );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H( result );
        HomeFragment fragment = this.fragment;
        HomeViews clFilesHomeBinding = fragment.binding;
        ta.p_2 unit = ta.p_2.a;
        if (clFilesHomeBinding == null) {
            return unit;
        }
        if (fragment.isAdded() ) {
            // This matches the other home ad paths, which also reset isAnimating.
            fragment.isAnimating = false;
            clFilesHomeBinding.adCard.setVisibility( 0 );
            FrameLayout frameLayout = clFilesHomeBinding.adContainer;
            frameLayout.setVisibility( 0 );
            clFilesHomeBinding.adPlaceholderView.setVisibility( 8 );
            // addView throws if adView is still attached to another parent.
            frameLayout.removeAllViews();
            frameLayout.addView( this.adView );
        }
        return unit;
    }
}
