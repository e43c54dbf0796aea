/*
 * Starts the flash animation on a button or image once a view's global layout completes, for one
 * of several walkthrough or theme screens. The kind field picks the screen and fixes what target
 * and host must be cast to, so a wrong pairing throws ClassCastException. Each branch unregisters
 * the listener before animating, so the flash plays once per registration.
 */
package app.onboarding;

import app.databinding.DefaultDialogBindingBase;
import app.databinding.LottieCardBindingBase;
import app.databinding.WelcomeBindingBase;
import app.search.MultiTypeHolder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.dravirio.home.AnimationIds;
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroHomeWalkthroughDefaultFragment;
import com.dravirio.home.shield.ui.fragments.walkthrough.IntroWalkthroughTestVariantA;
import com.dravirio.home.shield.ui.fragments.walkthrough.ShieldIntroDefaultFragment;
import com.dravirio.home.shield.ui.fragments.walkthrough.WelcomeWalkthroughFragment;
import com.dravirio.home.themes.ThemePromptDialogFragment;

// triggers an animation after layout is ready
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 to 3 pick a walkthrough screen, and any other value takes the theme-prompt branch.
     */
    public final int kind;
    public final View view;
    /**
     * A binding or holder in kinds 0 to 3, but the dialog fragment in the default branch.
     */
    public final Object target;
    /**
     * The fragment supplying the activity in kinds 0 to 3, but the Button to animate in the
     * default branch.
     */
    public final Object host;

    public LayoutReadyListener(View view, Object target, Object host, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                // Removing itself first stops later layout passes from restarting the flash.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MultiTypeHolder h = (MultiTypeHolder) target;
                IntroHomeWalkthroughDefaultFragment f = (IntroHomeWalkthroughDefaultFragment) host;
                // The animation is loaded with the fragment's activity as context, and the
                // holder's image view is the one animated.
                h.getImageView().startAnimation(AnimationUtils.loadAnimation(f.getActivity(), AnimationIds.flash));
                break;
            case 1:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                WelcomeBindingBase b = (WelcomeBindingBase) target;
                IntroWalkthroughTestVariantA f1 = (IntroWalkthroughTestVariantA) host;
                b.defaultOk.startAnimation(AnimationUtils.loadAnimation(f1.getActivity(), AnimationIds.flash));
                break;
            case 2:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DefaultDialogBindingBase b2 = (DefaultDialogBindingBase) target;
                ShieldIntroDefaultFragment f2 = (ShieldIntroDefaultFragment) host;
                b2.defaultOk.startAnimation(AnimationUtils.loadAnimation(f2.getActivity(), AnimationIds.flash));
                break;
            case 3:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LottieCardBindingBase b3 = (LottieCardBindingBase) target;
                WelcomeWalkthroughFragment f3 = (WelcomeWalkthroughFragment) host;
                b3.actionButton.startAnimation(AnimationUtils.loadAnimation(f3.getActivity(), AnimationIds.flash));
                break;
            // Reached by any kind not 0 to 3; here target and host swap roles.
            default:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ThemePromptDialogFragment f4 = (ThemePromptDialogFragment) target;
                FragmentActivity activity = f4.getActivity();
                // A detached fragment has no activity, so the button is left unanimated.
                if (activity != null) {
                    Animation flash = AnimationUtils.loadAnimation(activity, AnimationIds.flash);
                    ((Button) host).startAnimation(flash);
                }
        }
    }
}
