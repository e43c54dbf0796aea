package app.onboarding;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.walkthrough.adapter.WalkthroughAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.CommonUtils;
import com.dravirio.home.ResourceIds;
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroWalkthroughTestVariantA;

import iap.PageOffsetTransformer;

/**
 * Kind 0 (adapter constructor) logs swipe events and drives the Lottie view in onPageSelected. Kind 1
 * (layout manager constructor) shifts attached children in onPageScrolled.
 */
public final class WalkthroughPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;
    /**
     * Not final: the kind 1 constructor leaves this null, and onPageScrolled does nothing until it is set to a
     * PageOffsetTransformer.
     */
    public Object introFragment;

    public WalkthroughPageCallback(WalkthroughAdapter adapter, IntroWalkthroughTestVariantA fragment) {
        this.kind = 0;
        this.owner = adapter;
        this.introFragment = fragment;
    }

    public WalkthroughPageCallback(LinearLayoutManager layoutManager) {
        this.kind = 1;
        this.owner = layoutManager;
    }

    @Override
    public final void onPageSelected(int state) {
        switch (kind) {
            case 0:
                WalkthroughAdapter adapter = (WalkthroughAdapter) owner;
                // adapter.introHolder is the intro page's holder, or null. When it is null,
                // lottieView stays null and only events are sent.
                IntroViewHolder holder = adapter.getIntroHolder();
                LottieAnimationView lottieView = null;
                if (holder != null) {
                    IntroViewHolder h3 = holder;
                    View v = h3.itemView;
                    if (v != null)
                        lottieView = v.findViewById(ResourceIds.shield_default_anim);
                }
                IntroWalkthroughTestVariantA frag = (IntroWalkthroughTestVariantA) introFragment;
                // State 1 sends page "1" and plays the Lottie view. State 0 sends "0". Other
                // states do nothing.
                switch (state) {
                    case 1:
                        // Events go out only while frag.canDismiss is false.
                        if (!frag.getCanDismiss())
                            CommonUtils.sendEvent(10, "swipe_to_page", "1",
                                    "walkthrough_intro_swiped", null);
                        if (lottieView != null)
                            lottieView.playAnimation();
                        break;
                    case 0:
                        if (!frag.getCanDismiss())
                            CommonUtils.sendEvent(10, "swipe_to_page", "0",
                                    "walkthrough_intro_swiped", null);
                }
            // Case 0 falls through to here, which is harmless because default is empty.
            default:
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public void onPageScrolled(int page, float offset, int pixels) {
        switch (kind) {
            case 0:
                break;
            default:
                // shift each attached page horizontally by its distance from the scroll position
                LinearLayoutManager lm = (LinearLayoutManager) owner;
                if (introFragment != null) {
                    float pos = -offset;
                    int i = 0;
                    while (i < lm.getChildCount()) {
                        View child = lm.getChildAt(i);
                        // A null child means the child count and the children disagree, so this
                        // throws rather than leave that page unshifted.
                        if (child == null)
                            throw new IllegalStateException(
                                    "LayoutManager returned a null child at pos " + i + "/" + lm.getChildCount()
                                            + " while transforming pages");
                        // The distance is the child's adapter position minus page minus offset. With F 3, page 2
                        // and offset 0.25 it is 0.75, so the translation is -0.75 times
                        // transformer.offset.
                        float offsetRel = lm.getPosition(child) - page + pos;
                        // In this kind introFragment must implement PageOffsetTransformer or the
                        // cast throws.
                        PageOffsetTransformer transformer = (PageOffsetTransformer) introFragment;
                        child.setTranslationX(-transformer.offset * offsetRel);
                        i++;
                    }
                }
        }
    }

    private void prepareScroll(int position) {
    }

    private void finishScroll(int position) {
    }
}
