package com.dravirio.home.shield.ui.fragments;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.databinding.AntivirusLayoutBinding;
import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Coroutine step that puts an already built MaxNativeAdView into the antivirus ad container.
 */
public final class AntivirusMaxAdLoader extends za.i_2 implements Function2 {

    public final AntivirusScannerFragment fragment;
    public final MaxNativeAdView adView;

    public AntivirusMaxAdLoader( AntivirusScannerFragment fragment, MaxNativeAdView maxNativeAdView, d_2 continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adView = maxNativeAdView;
    }

    @Override
    public final d_2 create( Object obj, d_2 continuation ) {
        return new AntivirusMaxAdLoader( this.fragment, this.adView, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( AntivirusMaxAdLoader ) create( ( Sa.B_2 ) obj, ( d_2 ) continuation )).invokeSuspend( ta.p_2.a );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H( result );
        AntivirusScannerFragment fragment = this.fragment;
        AntivirusLayoutBinding viewsAntivirusBinding = fragment.binding;
        ta.p_2 unit = ta.p_2.a;
        if (viewsAntivirusBinding == null) {
            return unit;
        }
        // Views are touched only while the fragment is added.
        if (fragment.isAdded() ) {

            FrameLayout frameLayout = viewsAntivirusBinding.adContainer;
            frameLayout.setVisibility( 0 );
            viewsAntivirusBinding.adPlaceholderView.setVisibility( 8 );
            frameLayout.removeAllViews();
            // addView throws if adView is still attached to another parent.
            frameLayout.addView( this.adView );
        }
        return unit;
    }
}
