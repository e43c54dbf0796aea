/*
 * Base binding for a layout whose one exposed view is a Material button. The subclass supplies the
 * button, and the binding keeps it in a final field for its whole life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final MaterialButton button;

    public AbstractButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, MaterialButton button) {
        super((Object) bindingComponent, root, 0);
        this.button = button;
    }
}
