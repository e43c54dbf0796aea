/*
 * Holds direct references to a layout's two buttons and its frame container so callers can reach
 * them without view lookups; subclasses supply the views and implement the binding lifecycle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBindingBase extends ViewDataBinding {

    public final android.widget.Button primaryButton;

    public final com.google.android.material.button.MaterialButton secondaryButton;

    public final android.widget.FrameLayout container;

    public ActionButtonsBindingBase(androidx.databinding.DataBindingComponent _bindingComponent
            , View _root
            , android.widget.Button primaryButton
            , com.google.android.material.button.MaterialButton secondaryButton
            , android.widget.FrameLayout container
    ) {
        // Zero local fields means no observable objects are tracked for change callbacks.
        super((Object) _bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
    }

}
