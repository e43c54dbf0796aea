/*
 * Suspend lambda that builds a NATIVE_MEDIUM ad view through a TaggedHandler and shows it on the
 * lockscreen in place of the first frame and placeholder. invoke builds a copy through create and
 * runs invokeSuspend once; it never suspends and returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.widget.FrameLayout;

import ads.layout.NativeLayoutFormat;
import app.databinding.LockscreenBinding;
import app.adapter2.TaggedHandler;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class ShieldNativeAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaggedHandler adFactory;
    public final ShieldLockscreenFragment fragment;
    public final Context context;


    /**
     * Handler and context are kept so create can hand them to each copy.
     */
    public ShieldNativeAdLoader( ShieldLockscreenFragment fragment, TaggedHandler testingAdManager, Context context, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adFactory = testingAdManager;
        this.context = context;
    }

    @Override 
    public final Continuation create( Object obj, Continuation continuation ) {
        return new ShieldNativeAdLoader( this.fragment, this.adFactory, this.context, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( ShieldNativeAdLoader ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any ad view is built.
        kotlin.ResultKt.throwOnFailure( result );
        ShieldLockscreenFragment fragment = this.fragment;
        LockscreenBinding commonLayoutBinding = fragment.binding;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (commonLayoutBinding == null) {
            return unit;
        }
        // The ad view is only built when a binding exists and the fragment is added.
        if ( fragment.isAdded() ) {
            // firstFrame and the placeholder become GONE (8) while the container becomes VISIBLE
            // (0).
            commonLayoutBinding.firstFrame.setVisibility( 8 );
            FrameLayout frameLayout = commonLayoutBinding.applovinNativeAdContainer;
            frameLayout.setVisibility( 0 );
            commonLayoutBinding.adPlaceholder.setVisibility( 8 );
            // Any earlier ad view is removed so only the new one remains.
            frameLayout.removeAllViews();
            frameLayout.addView( this.adFactory.createNativeAdView(this.context, NativeLayoutFormat.NATIVE_MEDIUM ) );
        }
        return unit;
    }
}
