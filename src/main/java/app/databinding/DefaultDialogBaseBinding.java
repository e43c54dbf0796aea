/*
 * Declares typed handles for a dialog's OK button, its cancel button and the section that holds
 * them. Also inflates the dialog layout into a binding of this type through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.LayoutIds;
import com.google.android.material.button.MaterialButton;

public abstract class DefaultDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button okButton;
    @NonNull
    public final ConstraintLayout buttonSection;
    @NonNull
    public final MaterialButton cancelButton;


    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public DefaultDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, Button okButton
        , ConstraintLayout buttonSection
        , MaterialButton cancelButton
        ) {
        // The 0 is the local field count, so no observable fields are tracked for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.okButton = okButton;
        this.buttonSection = buttonSection;
        this.cancelButton = cancelButton;
    }

    /**
     * Inflates the layout and returns its generated binding. When attachToRoot is true the
     * inflated view is added to root; otherwise root only supplies layout parameters.
     */
    public static DefaultDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.dialog_fragment_shield_right_swipe_default, root, attachToRoot);
    }
}
