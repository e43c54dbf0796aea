/*
 * Base binding that stores a single continue button supplied by its subclass. It passes a local
 * field count of 0, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ShieldBasicBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton continueButton;


    public ShieldBasicBaseBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton continueButton
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.continueButton = continueButton;
    }

}
