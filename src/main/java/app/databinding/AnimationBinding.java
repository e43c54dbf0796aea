/*
 * Abstract binding base that holds a single Lottie animation view as a public final field. It
 * passes zero to the ViewDataBinding constructor, so it tracks no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    public AnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull LottieAnimationView animationView
        ) {
        super((Object) bindingComponent, root, 0);
        this.animationView = animationView;
    }
}
