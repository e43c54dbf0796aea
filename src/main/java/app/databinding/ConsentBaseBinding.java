/*
 * Holds the four typed views of a consent screen: an animation, an accept button and two text
 * views. The constructor takes the root first and the binding component fourth. It forwards them
 * to the base class with zero observed fields and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ConsentBaseBinding extends ViewDataBinding {
        public final LottieAnimationView animationView;
        public final MaterialButton acceptButton;
        public final TextView titleText;
        public final TextView subtitleText;

    public ConsentBaseBinding(View root
        , TextView titleText, TextView subtitleText, DataBindingComponent bindingComponent, LottieAnimationView animationView, MaterialButton acceptButton) {
        super((Object) bindingComponent, root, 0);
        this.animationView = animationView;
        this.acceptButton = acceptButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
