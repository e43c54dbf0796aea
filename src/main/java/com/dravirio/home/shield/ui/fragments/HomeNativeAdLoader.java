/*
 * Suspend lambda that builds a NATIVE_LARGE ad view through a TaggedHandler and shows it in the
 * home screen's ad card. invoke builds a copy through create and runs invokeSuspend once; it never
 * suspends and returns Unit.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.widget.FrameLayout;

import ads.layout.NativeLayoutFormat;
import app.databinding.FragmentHomeUpdatedBinding;
import app.adapter2.TaggedHandler;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class HomeNativeAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaggedHandler adFactory;
    public final HomeFragment fragment;
    public final Context context;

    /**
     * Handler and context are kept so create can hand them to every copy.
     */
    public HomeNativeAdLoader( HomeFragment fragment, TaggedHandler testingAdManager, Context context, Continuation continuation ) {
        super( 2, continuation );
        this.fragment = fragment;
        this.adFactory = testingAdManager;
        this.context = context;
    }

    @Override
    public final Continuation create( Object obj, Continuation continuation ) {
        return new HomeNativeAdLoader( this.fragment, this.adFactory, this.context, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        return (( HomeNativeAdLoader ) create( ( kotlinx.coroutines.CoroutineScope ) obj, ( Continuation ) continuation )).invokeSuspend( kotlin.Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any ad view is built.
        kotlin.ResultKt.throwOnFailure( result );
        HomeFragment fragment = this.fragment;
        FragmentHomeUpdatedBinding clFilesHomeBinding = fragment.getBinding();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (clFilesHomeBinding == null) {
            return unit;
        }
        // The ad view is only built when a binding exists and the fragment is added.
        if (fragment.isAdded() ) {
            // setAnimating(false) is called before the views change, as HomeMaxAdLoader and
            // HomeAdHider also do.
            fragment.setAnimating( false );
            clFilesHomeBinding.adCard.setVisibility( 0 );
            FrameLayout frameLayout = clFilesHomeBinding.adContainer;
            frameLayout.setVisibility( 0 );
            clFilesHomeBinding.adPlaceholderView.setVisibility( 8 );
            frameLayout.removeAllViews();
            // NATIVE_LARGE here differs from the NATIVE_MEDIUM used by the antivirus and
            // lockscreen loaders.
            frameLayout.addView( this.adFactory.createNativeAdView(this.context, NativeLayoutFormat.NATIVE_LARGE ) );
        }
        return unit;
    }
}
