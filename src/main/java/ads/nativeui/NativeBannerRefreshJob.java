package ads.nativeui;

import Sa.B_2;

import app.adapter2.TaggedHandler;
import app.databinding.NativeAdBindingBase2;
import app.security.AdFormat;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Replaces the loading state of a native ad holder with a native banner view.
 */
public final class NativeBannerRefreshJob extends za.i_2 implements Function2 {

    public final long timestamp;
    public final NativeAdViewHolder holder;
    public final TaggedHandler factory;
    public final Context context;

    /**
     * timestamp must be the holder's boundTimestamp when this job is made, because a later
     * mismatch means the holder was rebound.
     */
    public NativeBannerRefreshJob(long timestamp, NativeAdViewHolder holder, TaggedHandler factory, Context context, xa.d_2 completion) {

        super(2, completion);
        this.timestamp = timestamp;
        this.holder = holder;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final xa.d_2 create(Object value, xa.d_2 completion) {

        return new NativeBannerRefreshJob(this.timestamp,
                this.holder,
                this.factory,
                this.context,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NativeBannerRefreshJob)
                create((B_2)scope,
                (xa.d_2)completion)).invokeSuspend(ta.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        u3.l_2.H(result);

        // The holder was rebound since this job started.
        if (this.timestamp != this.holder.boundTimestamp) return ta.p_2.a;

        NativeAdBindingBase2 binding = this.holder.binding;

        // A root that is detached from the window is left untouched.
        if(!binding.getRoot().isAttachedToWindow()) return ta.p_2.a;

        // 8 is View.GONE and 0 is View.VISIBLE: the loading animation and content are hidden and
        // the ad container shown.
        binding.loadingAnimation.setVisibility(8);
        binding.loadingAnimation.c();

        binding.adContainer.setVisibility(0);
        binding.contentLayout.setVisibility(8);
        binding.adContainer.setVisibility(0);

        // Clearing first keeps a single banner in the container when the job runs more than once.
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(this.factory.createAdView(this.context,
                AdFormat.NATIVE_BANNER));

        return ta.p_2.a;
    }


}
