/*
 * Declares the abstract binding for the default-launcher shield walkthrough layout and the ways to
 * inflate it. Subclasses pass in every view of the layout, but only the cancel button, the ok
 * button and the container are kept as public fields. Both inflate methods end in inflateInternal
 * with no parent and no attach, so the caller must add the returned binding's root to a view tree
 * itself.
 */
package com.veldaren.rocketl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutWalkthroughDefaultLauncherShieldABinding extends ViewDataBinding {

    @NonNull
    public final Button defaultCancel;

    @NonNull
    public final ConstraintLayout defaultContainer;

    @NonNull
    public final MaterialButton defaultOk;

    /**
     * Parameters after _localFieldCount arrive in alphabetical name order; buttonSection,
     * defaultText, shieldDefaultAnim and welcomeSection are accepted but not kept.
     */
    protected LayoutWalkthroughDefaultLauncherShieldABinding(Object _bindingComponent,
            View _root, int _localFieldCount, LinearLayout buttonSection, Button defaultCancel,
            ConstraintLayout defaultContainer, MaterialButton defaultOk,
            TextView defaultText, LottieAnimationView shieldDefaultAnim,
            LinearLayout welcomeSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultCancel = defaultCancel;
        this.defaultContainer = defaultContainer;
        this.defaultOk = defaultOk;
    }

    @NonNull
    public static LayoutWalkthroughDefaultLauncherShieldABinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless one has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalkthroughDefaultLauncherShieldABinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the inflated root is not added anywhere;
        // the result is cast to this type, which holds as long as the layout resource maps to this
        // binding.
        return ((LayoutWalkthroughDefaultLauncherShieldABinding)androidx.databinding.ViewDataBinding.<LayoutWalkthroughDefaultLauncherShieldABinding>inflateInternal(inflater, com.applock.launcher.R.layout.layout_walkthrough_default_launcher_shield_a, null, false, component));
    }
}
