/*
 * Holds typed references to a layout's default and primary buttons, its description text and the
 * FrameLayout that contains them. Subclasses fill these through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DefaultLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button defaultButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FrameLayout rootContainer;


    public DefaultLayoutBaseBinding(DataBindingComponent _bindingComponent, View _root, Button defaultButton
        , MaterialButton primaryButton
        , TextView descriptionText
        , FrameLayout rootContainer
        ) {
        // Passes a local field count of 0, so no observable fields are tracked, and stores the
        // four views exactly as received.
        super((Object) _bindingComponent, _root, 0);
        this.defaultButton = defaultButton;
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.rootContainer = rootContainer;
    }

}
