/*
 * Abstract binding for the intro default-shield walkthrough screen. Its constructor receives all
 * fourteen views of the layout in alphabetical parameter order and keeps four of them as public
 * fields: the cancel and ok buttons, the container and the terms text.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutWalkthroughIntroDefaultShieldBinding extends ViewDataBinding {

    @NonNull
    public final Button defaultCancel;

    @NonNull
    public final ConstraintLayout defaultContainer;

    @NonNull
    public final MaterialButton defaultOk;

    @NonNull
    public final TextView walkStartTerms;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields a
     * subclass may register; the guidelines, sections, other text views and the animation are
     * accepted but not stored.
     */
    protected LayoutWalkthroughIntroDefaultShieldBinding(Object _bindingComponent,
            View _root, int _localFieldCount, Guideline bottomVertEndGuide,
            Guideline bottomVertStartGuide, ConstraintLayout buttonSection,
            Button defaultCancel, ConstraintLayout defaultContainer, MaterialButton defaultOk,
            TextView defaultText, TextView descriptionText, TextView protectTv,
            LottieAnimationView shieldDefaultAnim, Guideline topVertEndGuide,
            Guideline topVertStartGuide, TextView walkStartTerms, ConstraintLayout welcomeSection) {
        // The superclass is initialised first; the four final fields must then be assigned before
        // the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultCancel = defaultCancel;
        this.defaultContainer = defaultContainer;
        this.defaultOk = defaultOk;
        this.walkStartTerms = walkStartTerms;
    }

}
