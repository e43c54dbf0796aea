/*
 * Abstract holder for a pin card layout's views: a card and two buttons kept in final fields that
 * subclasses fill through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PinCardBaseBinding extends ViewDataBinding {
    public final MaterialCardView pinCardView;
    public final MaterialButton pinIgnoreButton;
    public final MaterialButton pinResolveButton;

    public PinCardBaseBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, MaterialCardView materialCardView) {
        // The 0 tells ViewDataBinding there are no observable fields to track; the arguments
        // arrive as ignore button, resolve button, then card.
        super((Object) dataBindingComponent, view, 0);
        this.pinIgnoreButton = materialButton;
        this.pinResolveButton = materialButton2;
        this.pinCardView = materialCardView;
    }
}
