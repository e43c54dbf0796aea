/*
 * Suspend lambda that takes the home screen's ad area out of the layout, hiding its container,
 * placeholder and card. It runs once through invokeSuspend, never suspends, and returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import app.databinding.FragmentHomeUpdatedBinding;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class HomeAdHider extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeFragment fragment;

    public HomeAdHider( HomeFragment fragment, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
    }

    @Override
    public final Continuation create( Object obj, Continuation continuation ) {
        return new HomeAdHider( this.fragment, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        // The scope is only cast; the copy made by create carries the fragment.
        return (( HomeAdHider ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the fragment is touched.
        kotlin.ResultKt.throwOnFailure( result );
        HomeFragment fragment = this.fragment;
        FragmentHomeUpdatedBinding clFilesHomeBinding = fragment.getBinding();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (clFilesHomeBinding == null) {
            return unit;
        }
        // Nothing changes unless a binding exists and the fragment is added, so setAnimating is
        // also skipped then.
        if (fragment.isAdded() ) {
            fragment.setAnimating( false );
            // 8 is View.GONE, so the three views also give up their space.
            clFilesHomeBinding.adContainer.setVisibility( 8 );
            clFilesHomeBinding.adPlaceholderView.setVisibility( 8 );
            clFilesHomeBinding.adCard.setVisibility( 8 );
        }
        return unit;
    }
}
