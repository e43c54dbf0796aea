/*
 * Holds direct references to the views of an animated dialog: a Lottie animation, a title, a
 * message, an action button and a progress bar. A concrete binding hands these views to the
 * constructor, which registers zero observable local fields with ViewDataBinding, so nothing in
 * this base reacts to field changes. Callers then reach each view through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class AnimatedDialogBaseBinding extends ViewDataBinding { 
    @NonNull
    public final LottieAnimationView animatedDialogAnimation;
    @NonNull
    public final TextView animatedDialogTitle;
    @NonNull
    public final MaterialButton dialogActionBtn;
    @NonNull
    public final TextView animatedDialogMessage;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Parameter order differs from field order: root, title, message, component, animation,
     * button, loading view. Title and message are both TextView, so swapping them still compiles.
     */
    public AnimatedDialogBaseBinding(@NonNull View rootView, @NonNull TextView animatedDialogTitle, @NonNull TextView animatedDialogMessage, @Nullable DataBindingComponent bindingComponent, @NonNull LottieAnimationView animatedDialogAnimation, @NonNull MaterialButton dialogActionBtn, @NonNull ProgressBar loadingView) {
        // Zero local fields means the superclass sets up no observable-field listeners for this
        // binding.
        super((Object) bindingComponent, rootView, 0);
        this.animatedDialogAnimation = animatedDialogAnimation;
        this.animatedDialogTitle = animatedDialogTitle;
        this.dialogActionBtn = dialogActionBtn;
        this.animatedDialogMessage = animatedDialogMessage;
        this.loadingView = loadingView;
    }
}
