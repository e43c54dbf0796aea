package com.dravirio.home.shield.ui.fragments;

import app.databinding.HomeViews;
import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Coroutine step that hides every home ad view when no ad is shown.
 */
public final class HomeAdHider extends za.i_2 implements Function2 {

    public final HomeFragment fragment;

    public HomeAdHider( HomeFragment fragment, d_2 continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
    }

    @Override
    public final d_2 create( Object obj, d_2 continuation ) {
        return new HomeAdHider( this.fragment, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( HomeAdHider ) create( ( Sa.B_2 ) obj, ( d_2 ) continuation )).invokeSuspend( ta.p_2.a );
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
        // Views are touched only while the fragment is added.
        if (fragment.isAdded() ) {
            fragment.isAnimating = false;
            // GONE rather than INVISIBLE, so the hidden ad takes no layout space.
            clFilesHomeBinding.adContainer.setVisibility( 8 );
            clFilesHomeBinding.adPlaceholderView.setVisibility( 8 );
            clFilesHomeBinding.adCard.setVisibility( 8 );
        }
        return unit;
    }
}
