package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.widget.FrameLayout;

import app.security.AdFormat;
import app.databinding.LockscreenBinding;
import app.adapter2.TaggedHandler;
import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Coroutine step that replaces the lockscreen ad placeholder with a medium native ad view built by
 * the ad factory.
 */
public final class ShieldNativeAdLoader extends za.i_2 implements Function2 {

    public final TaggedHandler adFactory;
    public final ShieldLockscreenFragment fragment;
    public final Context context;


    public ShieldNativeAdLoader( ShieldLockscreenFragment fragment, TaggedHandler testingAdManager, Context context, d_2 continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adFactory = testingAdManager;
        this.context = context;
    }

    @Override 
    public final d_2 create( Object obj, d_2 continuation ) {
        // Each continuation gets a fresh instance carrying the same fragment, factory and context.
        return new ShieldNativeAdLoader( this.fragment, this.adFactory, this.context, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( ShieldNativeAdLoader ) create( ( Sa.B_2 ) obj, ( d_2 ) continuation )).invokeSuspend( ta.p_2.a );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H( result );
        ShieldLockscreenFragment fragment = this.fragment;
        LockscreenBinding commonLayoutBinding = fragment.binding;
        ta.p_2 unit = ta.p_2.a;
        // Without a binding there are no views to update, so nothing else happens.
        if (commonLayoutBinding == null) {
            return unit;
        }
        // The fragment may be detached by the time this runs; views are touched only while it is
        // added.
        if ( fragment.isAdded() ) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            commonLayoutBinding.adLoadingView.setVisibility( 8 );
            FrameLayout frameLayout = commonLayoutBinding.adContainer;
            frameLayout.setVisibility( 0 );
            commonLayoutBinding.adPlaceholderView.setVisibility( 8 );
            // Clearing first keeps repeated runs from stacking several ads in the container.
            frameLayout.removeAllViews();
            frameLayout.addView( this.adFactory.createNativeAdView(this.context, AdFormat.NATIVE_MEDIUM ) );
        }
        return unit;
    }
}
