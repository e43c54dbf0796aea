/*
 * Gives attachment-card bindings one typed view, the card, which the constructor stores after
 * setting up the base class with zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentCardBinding extends ViewDataBinding {
    public final CardView cardView;

    public AttachmentCardBinding(DataBindingComponent bindingComponent, View root
        , CardView cardView) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
    }
}
