/*
 * A Kotlin suspend-lambda body that swaps a native ad row from its loading spinner to a MAX native
 * ad view. The timestamp captured at launch is compared with the holder's boundTimestamp, so a job
 * started for an earlier binding of a reused holder does nothing; the row must also still be
 * attached to a window.
 */
package ads.nativeui;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import app.databinding.ItemAppLockAdpAdBinding;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.functions.Function2;

/**
 * Replaces the loading state of a native ad holder with a loaded MAX native ad view.
 */
public final class MaxNativeRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final long timestamp;
    public final NativeAdViewHolder holder;
    public final MaxNativeAdView maxView;

    public MaxNativeRefreshJob(long timestamp, NativeAdViewHolder holder,
                               MaxNativeAdView maxView, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.timestamp = timestamp;
        this.holder = holder;
        this.maxView = maxView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // create builds a fresh copy bound to the new continuation, carrying the same timestamp,
        // holder and view; invoke then runs that copy with Unit as its first result.
        return new MaxNativeRefreshJob(this.timestamp, this.holder, this.maxView, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaxNativeRefreshJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.timestamp == this.holder.boundTimestamp) {
            if (this.holder.binding.getRoot().isAttachedToWindow()) {
                ItemAppLockAdpAdBinding binding = this.holder.binding;
                binding.loadingCircle.setVisibility(View.GONE);
                binding.loadingCircle.cancelAnimation();
                binding.applovinMainNativeAdView.setVisibility(View.VISIBLE);
                binding.rootCard.setVisibility(View.GONE);
                binding.applovinMainNativeAdView.setVisibility(View.VISIBLE);
                // Clearing first leaves exactly one ad view in the container even when a fill runs
                // more than once for the same binding.
                binding.applovinMainNativeAdView.removeAllViews();
                binding.applovinMainNativeAdView.addView(this.maxView);
            }
        }

        return kotlin.Unit.INSTANCE;
    }

}
