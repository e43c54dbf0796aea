/*
 * Coroutine body that fills a native ad row from the holder's AdpNativeUnit. Like the refresh
 * jobs, it acts only if the timestamp captured at launch still equals holder.boundTimestamp and
 * the row is attached to a window. With no unit it hides the card, the MAX container and the
 * spinner; otherwise it writes headline, body and call-to-action text, passes the lifecycle scope
 * to the impression helper, wires click and ad listeners and shows the card. The holder's fields
 * are read when the job runs, not when it is launched.
 */
package ads.nativeui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.databinding.ItemAppLockAdpAdBinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function2;

/**
 * Binds the holder's native email ad content, or hides the ad views when there is none.
 */
public final class NativeAdBindJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final long timestamp;
    public final NativeAdViewHolder holder;
    public final LifecycleCoroutineScope lifecycleOwner;

    public NativeAdBindJob(long timestamp, NativeAdViewHolder holder, LifecycleCoroutineScope lifecycleOwner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.timestamp = timestamp;
        this.holder = holder;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // create copies the captured timestamp, holder and lifecycle scope into a new instance for
        // the given continuation; invoke runs that instance with Unit as its first result.
        return new NativeAdBindJob(this.timestamp, this.holder, this.lifecycleOwner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NativeAdBindJob)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A differing value means the holder has been bound again since launch, so the job returns
        // Unit without touching any view.
        if (this.timestamp == this.holder.boundTimestamp) {
            ItemAppLockAdpAdBinding binding = this.holder.binding;
            if (binding.getRoot().isAttachedToWindow()) {
                AdpNativeUnit nativeUnit = this.holder.nativeUnit;
                // With no unit, all three ad states are hidden and the root view's own visibility
                // is left as it was.
                if (nativeUnit == null) {
                    binding.rootCard.setVisibility(View.GONE);
                    binding.applovinMainNativeAdView.setVisibility(View.GONE);
                    LottieAnimationView loadingAnimation = binding.loadingCircle;
                    loadingAnimation.setVisibility(View.GONE);
                    loadingAnimation.cancelAnimation();
                } else {
                    TextView headlineText = binding.nativeAdHeadline;
                    NativeEmailContent emailContent = nativeUnit.getEmailContent();
                    String headline;
                    if (emailContent != null) {
                        headline = emailContent.getHeadline();
                    } else {
                        headline = null;
                    }

                    headlineText.setText(headline);
                    TextView bodyText = binding.nativeAdBody;
                    // The body and call-to-action read holder.nativeUnit again and null-check both
                    // it and its email content; any missing piece yields null, which setText shows
                    // as empty text.
                    AdpNativeUnit bodyUnit = this.holder.nativeUnit;
                    NativeEmailContent bodyContent;
                    String body;
                    if (bodyUnit != null && (bodyContent = bodyUnit.getEmailContent()) != null) {
                        body = bodyContent.getBody();
                    } else {
                        body = null;
                    }

                    bodyText.setText(body);
                    AdpNativeUnit actionUnit = this.holder.nativeUnit;
                    NativeEmailContent actionContent;
                    String callToAction;
                    if (actionUnit != null && (actionContent = actionUnit.getEmailContent()) != null) {
                        callToAction = actionContent.getCallToAction();
                    } else {
                        callToAction = null;
                    }

                    MaterialButton callToActionButton = binding.nativeAdCta;
                    callToActionButton.setText(callToAction);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The card gets an AdButtonClickListener of kind 0 and the button one of kind
                    // 1, each holding the same holder.
                    AdButtonImpressionCoroutineKt.launchAdButtonImpression(this.lifecycleOwner, this.holder);
                    binding.rootCard.setOnClickListener(new AdButtonClickListener(this.holder, 0));
                    callToActionButton.setOnClickListener(new AdButtonClickListener(this.holder, 1));
                    AdpNativeUnit listenerUnit = this.holder.nativeUnit;
                    if (listenerUnit != null) {
                        // NativeAdListener with kind 1 treats its target as a NativeAdViewHolder,
                        // so its messages use the keyword of whatever unit the holder has when the
                        // event fires.
                        listenerUnit.setAdListener(new NativeAdListener(this.holder, 1));
                    }

                    // This path hides adContainer and shows contentLayout, which an earlier
                    // state may have hidden.
                    binding.applovinMainNativeAdView.setVisibility(View.GONE);
                    binding.rootCard.setVisibility(View.VISIBLE);
                    LottieAnimationView loadingAnimation = binding.loadingCircle;
                    loadingAnimation.setVisibility(View.GONE);
                    loadingAnimation.cancelAnimation();
                    // The root is shown as well, and executePendingBindings applies the binding's
                    // pending updates now instead of on the next frame.
                    binding.getRoot().setVisibility(View.VISIBLE);
                    binding.executePendingBindings();
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
