/*
 * Adds nothing beyond ViewDataBinding; the constructor forwards the component, root and local
 * field count unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShieldMonthlyBaseBinding extends ViewDataBinding { 

    public ShieldMonthlyBaseBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
