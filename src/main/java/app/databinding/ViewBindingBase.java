/*
 * Thin base that forwards the component, root view and observable-field count to ViewDataBinding
 * unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
