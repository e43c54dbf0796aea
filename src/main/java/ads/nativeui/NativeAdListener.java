/*
 * Handles impression, click and load callbacks by passing a message to Timber.a, with the ad's
 * keyword added for impressions and clicks.
 */
package ads.nativeui;

import com.quarevel.AdListener;
import com.quarevel.adp.nativead.AdpNativeUnit;

import timber.log.Timber;

/**
 * Logs native ad events. Kind 0 wraps an {@link AdpNativeUnit}, any other kind a {@link NativeAdViewHolder}.
 */
public final class NativeAdListener extends AdListener {

    public final Object target;
    public final int kind;

    public NativeAdListener(Object target, int kind) {
        super();
        this.kind  = kind;
        this.target  = target;
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {

            // For kind 0 the target must be a non-null AdpNativeUnit, otherwise the cast or the
            // getKeyword call throws.
            case 0 -> Timber.a("Native Ad impression sent " + ((AdpNativeUnit)target).getKeyword());

            // The holder's unit may be null or replaced since construction; with none, the message
            // ends in the text null.
            default -> Timber.a("Native Ad impression sent " + (((NativeAdViewHolder)target).nativeUnit != null ? ((NativeAdViewHolder)target).nativeUnit.getKeyword() : null));
        }
    }

    @Override
    public final void onAdClicked() {

        switch (kind) {

            case 0 -> Timber.a("Native Ad clicked " + ((AdpNativeUnit)target).getKeyword());

            default -> Timber.a("Native Ad clicked " + (((NativeAdViewHolder)target).nativeUnit != null ? ((NativeAdViewHolder)target).nativeUnit.getKeyword() : null));
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {

            // Both branches pass the same text, so kind makes no difference for load events.
            case 0 -> Timber.a("Native Ad loaded");

            default -> Timber.a("Native Ad loaded");
        }

    }
}
