/*
 * Gives direct access to a card's root ConstraintLayout, action button, Lottie animation view and
 * description text, each stored once as a public final field from the views a subclass passes to
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LottieCardBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final com.google.android.material.button.MaterialButton actionButton;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    public final android.widget.TextView descriptionText;

    public LottieCardBindingBase(androidx.databinding.DataBindingComponent _bindingComponent
            , View _root
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.google.android.material.button.MaterialButton actionButton
            , com.airbnb.lottie.LottieAnimationView animationView
            , android.widget.TextView descriptionText
    ) {
        // A local field count of zero means no observable objects are registered for change
        // callbacks.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.descriptionText = descriptionText;
    }

}
