package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.content.Intent;

import com.dravirio.home.shield.ui.activities.AppLockActivity;

import kotlin.jvm.functions.Function2;

import xa.d_2;

/**
 * Coroutine step that opens AppLockActivity, passing the fragment's placement along.
 */
public final class AppLockLauncher extends za.i_2 implements Function2 {

    public final HomeFragment fragment;

    public AppLockLauncher( HomeFragment fragment, d_2 continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
    }

    @Override
    public final d_2 create( Object obj, d_2 continuation ) {
        return new AppLockLauncher( this.fragment, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( AppLockLauncher ) create( ( Sa.B_2 ) obj, ( d_2 ) continuation )).invokeSuspend( ta.p_2.a );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        ya.a_2 coroutineSingletons = ya.a_2.COROUTINE_SUSPENDED;
        u3.l_2.H( result );
        HomeFragment fragment = this.fragment;
        Intent intent = new Intent( fragment.getContext(), AppLockActivity.class);
        // "placement" is the key the launched activity receives the value under. Renaming it only
        // here changes what that activity gets.
        intent.putExtra( "placement", fragment.placement );
        Context context = fragment.getContext();
        // Without a context, no activity is started.
        if (context != null) {
            context.startActivity( intent );
        }
        return ta.p_2.a;
    }
}
