/*
 * Abstract binding base holding one AutoCompleteTextView as a public final field. The constructor
 * passes zero local fields to ViewDataBinding. ShieldMainDrawerBinding uses it as the type of its
 * included search layout.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView autoCompleteView;

    public AutoCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull AutoCompleteTextView autoCompleteView
        ) {
        super((Object) bindingComponent, root, 0);
        this.autoCompleteView = autoCompleteView;
    }
}
