/*
 * Holds the popup's root FrameLayout as a public final field, set once by the constructor; zero
 * observable local fields are registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DefaultPromptPopupBaseBinding extends ViewDataBinding { 
    @NonNull
    public final FrameLayout rootLayout;

    public DefaultPromptPopupBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull FrameLayout rootLayout) {
        super((Object) bindingComponent, rootView, 0);
        this.rootLayout = rootLayout;
    }
}
