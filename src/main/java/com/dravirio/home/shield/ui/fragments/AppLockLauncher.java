/*
 * Suspend lambda that opens AppLockActivity from the home screen, passing along the fragment's
 * placement value. It does its work in one pass of invokeSuspend, never suspends, and returns
 * Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.content.Intent;

import com.dravirio.home.shield.ui.activities.AppLockActivity;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class AppLockLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeFragment fragment;

    public AppLockLauncher( HomeFragment fragment, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
    }

    @Override
    public final Continuation create( Object obj, Continuation continuation ) {
        return new AppLockLauncher( this.fragment, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        // The scope argument is only cast; the fresh copy from create runs the body.
        return (( AppLockLauncher ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any activity is started.
        kotlin.ResultKt.throwOnFailure( result );
        HomeFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // A fragment with no context starts nothing, and the call still returns Unit.
        if (context != null) {
            Intent intent = new Intent( context, AppLockActivity.class);
            // The value is read from the fragment at launch time, not when the lambda was built.
            intent.putExtra( "placement", fragment.getPlacement() );
            context.startActivity( intent );
        }
        return kotlin.Unit.INSTANCE;
    }
}
