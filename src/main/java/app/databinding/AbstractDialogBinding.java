/*
 * Base binding for dialog layouts. It holds four views that subclasses look up and pass in: a
 * container, a submit button, a cancel text and a background view. The fields are final, so each
 * binding keeps the views it was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class AbstractDialogBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final MaterialButton submitButton;
    public final TextView cancelText;
    public final View backgroundView;

    public AbstractDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout constraintLayout, MaterialButton submitButton, TextView cancelText, View backgroundView) {
        // The third argument is zero, so no observable local fields are watched.
        super((Object) bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.submitButton = submitButton;
        this.cancelText = cancelText;
        this.backgroundView = backgroundView;
    }
}
