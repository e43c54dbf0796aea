/*
 * Base binding for a layout that wraps an included layout's binding in a FrameLayout container;
 * both are final and set once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class AbstractIncludeBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ViewDataBinding includedBinding;

    public AbstractIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, FrameLayout container, ViewDataBinding includedBinding) {
        // Reserves one observed local field slot, while the other base bindings shown here pass 0.
        super((Object) bindingComponent, root, 1);
        this.container = container;
        this.includedBinding = includedBinding;
    }
}
