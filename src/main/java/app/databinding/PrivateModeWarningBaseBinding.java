/*
 * Base binding exposing one OK button. Subclasses pass the button in, and the superclass receives
 * a local field count of 0, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PrivateModeWarningBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton okButton;


    public PrivateModeWarningBaseBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton okButton
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.okButton = okButton;
    }

}
