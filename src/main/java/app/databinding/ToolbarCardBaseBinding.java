/*
 * Abstract base that holds a card view, a Material toolbar and a text view for one layout, with no
 * observable fields, leaving all binding work to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public abstract class ToolbarCardBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final MaterialToolbar toolbar;

    public final TextView textView;

    /**
     * This only stores the three views; passing 0 to the parent means no local fields are
     * observed.
     */
    public ToolbarCardBaseBinding(DataBindingComponent dataBindingComponent, View view, MaterialCardView materialCardView,
                                  MaterialToolbar materialToolbar, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.cardView = materialCardView;
        this.toolbar = materialToolbar;
        this.textView = textView;
    }
}
