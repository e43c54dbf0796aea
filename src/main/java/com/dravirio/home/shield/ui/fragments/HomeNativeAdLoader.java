package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.widget.FrameLayout;

import app.security.AdFormat;
import app.databinding.HomeViews;
import app.adapter2.TaggedHandler;
import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Coroutine step that shows the home ad card with a large native ad from the ad factory.
 */
public final class HomeNativeAdLoader extends za.i_2 implements Function2 {

    public final TaggedHandler adFactory;
    public final HomeFragment fragment;
    public final Context context;

    public HomeNativeAdLoader( HomeFragment fragment, TaggedHandler testingAdManager, Context context, d_2 continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adFactory = testingAdManager;
        this.context = context;
    }

    @Override
    public final d_2 create( Object obj, d_2 continuation ) {
        return new HomeNativeAdLoader( this.fragment, this.adFactory, this.context, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( HomeNativeAdLoader ) create( ( Sa.B_2 ) obj, ( d_2 ) continuation )).invokeSuspend( ta.p_2.a );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H( result );
        HomeFragment fragment = this.fragment;
        HomeViews clFilesHomeBinding = fragment.binding;
        ta.p_2 unit = ta.p_2.a;
        // Without a binding there is nothing to update.
        if (clFilesHomeBinding == null) {
            return unit;
        }
        if (fragment.isAdded() ) {
            // isAnimating is reset on every home ad outcome: native, Max or hidden.
            fragment.isAnimating = false;
            // The card must be made visible as well as the container, or the ad stays hidden.
            clFilesHomeBinding.adCard.setVisibility( 0 );
            FrameLayout frameLayout = clFilesHomeBinding.adContainer;
            frameLayout.setVisibility( 0 );
            clFilesHomeBinding.adPlaceholderView.setVisibility( 8 );
            // Clearing first keeps repeated runs from stacking ads.
            frameLayout.removeAllViews();
            frameLayout.addView( this.adFactory.createNativeAdView(this.context, AdFormat.NATIVE_LARGE ) );
        }
        return unit;
    }
}
