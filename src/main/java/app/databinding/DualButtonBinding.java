/*
 * Abstract binding base that holds two MaterialButton views, supplied once by a subclass
 * constructor and never reassigned. It passes a local field count of 0, so it tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;

    public DualButtonBinding(@Nullable DataBindingComponent cmp, @NonNull View root
        , @NonNull MaterialButton firstButton
        , @NonNull MaterialButton secondButton
    ) {
        // The cast to Object makes Java pick the ViewDataBinding constructor overload that takes
        // an Object component.
        super((Object) cmp, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
