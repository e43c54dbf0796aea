/*
 * Exposes the private-mode info OK button as a public final field set once in the constructor; the
 * superclass is told there are no observable local fields, so no field listeners are created.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PrivateModeInfoBaseBinding extends ViewDataBinding { 
    @NonNull
    public final MaterialButton privateModeInfoOkBtn;

    public PrivateModeInfoBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull MaterialButton privateModeInfoOkBtn) {
        super((Object) bindingComponent, rootView, 0);
        this.privateModeInfoOkBtn = privateModeInfoOkBtn;
    }
}
