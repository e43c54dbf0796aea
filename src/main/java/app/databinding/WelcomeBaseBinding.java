/*
 * Exposes a welcome layout's action button, icon, label and container frame as public final
 * fields, assigned once in the constructor from views supplied by a concrete binding.
 * ViewDataBinding receives zero observable local fields, so no field listeners are created for
 * this base.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBaseBinding extends ViewDataBinding { 
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final FrameLayout containerLayout;

    public WelcomeBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull Button actionButton, @NonNull ImageView iconView, @NonNull TextView labelView, @NonNull FrameLayout containerLayout) {
        super((Object) bindingComponent, rootView, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelView = labelView;
        this.containerLayout = containerLayout;
    }
}
