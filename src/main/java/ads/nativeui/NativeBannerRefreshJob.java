/*
 * Coroutine body that swaps a native ad row from its loading spinner to a banner view made by
 * TaggedHandler.createNativeAdView in the NATIVE_BANNER format. It returns Unit early, without
 * touching any view, when the holder's boundTimestamp no longer matches the captured timestamp or
 * the row is not attached to a window.
 */
package ads.nativeui;

import kotlinx.coroutines.CoroutineScope;

import app.adapter2.TaggedHandler;
import app.databinding.ItemAppLockAdpAdBinding;
import ads.layout.NativeLayoutFormat;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Replaces the loading state of a native ad holder with a native banner view.
 */
public final class NativeBannerRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final long timestamp;
    public final NativeAdViewHolder holder;
    public final TaggedHandler factory;
    public final Context context;

    public NativeBannerRefreshJob(long timestamp, NativeAdViewHolder holder, TaggedHandler factory, Context context, kotlin.coroutines.Continuation completion) {

        super(2, completion);
        this.timestamp = timestamp;
        this.holder = holder;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {

        // A new instance with the same captured timestamp, holder, factory and context is made for
        // each continuation; invoke runs it with Unit as its first result.
        return new NativeBannerRefreshJob(this.timestamp,
                this.holder,
                this.factory,
                this.context,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NativeBannerRefreshJob)
                create((CoroutineScope)scope,
                (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.ResultKt.throwOnFailure(result);

        // The holder was rebound since this job started.
        if (this.timestamp != this.holder.boundTimestamp) return kotlin.Unit.INSTANCE;

        ItemAppLockAdpAdBinding binding = this.holder.binding;

        // A detached row is skipped, so in that case the banner view is not created at all.
        if(!binding.getRoot().isAttachedToWindow()) return kotlin.Unit.INSTANCE;

        binding.loadingCircle.setVisibility(View.GONE);
        binding.loadingCircle.cancelAnimation();

        binding.applovinMainNativeAdView.setVisibility(View.VISIBLE);
        binding.rootCard.setVisibility(View.GONE);
        binding.applovinMainNativeAdView.setVisibility(View.VISIBLE);

        // Views from an earlier fill are removed before the new banner is added, so the container
        // ends with a single child.
        binding.applovinMainNativeAdView.removeAllViews();
        binding.applovinMainNativeAdView.addView(this.factory.createNativeAdView(this.context,
                NativeLayoutFormat.NATIVE_BANNER));

        return kotlin.Unit.INSTANCE;
    }


}
