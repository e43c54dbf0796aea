/*
 * Gives typed access to a panel's button, icon, label text and containing frame through public
 * final fields set once in the constructor. The views come from a concrete binding, and the
 * superclass receives zero observable local fields, so no field listeners exist for this base.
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

public abstract class ButtonPanelBaseBinding extends ViewDataBinding { 
    @NonNull
    public final Button btnSetdefault;
    @NonNull
    public final ImageView buttomIcon;
    @NonNull
    public final TextView defaultBtnTxt;
    @NonNull
    public final FrameLayout setDefaultContainer;

    public ButtonPanelBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, @NonNull Button btnSetdefault, @NonNull ImageView buttomIcon, @NonNull TextView defaultBtnTxt, @NonNull FrameLayout setDefaultContainer) {
        super((Object) bindingComponent, rootView, 0);
        this.btnSetdefault = btnSetdefault;
        this.buttomIcon = buttomIcon;
        this.defaultBtnTxt = defaultBtnTxt;
        this.setDefaultContainer = setDefaultContainer;
    }
}
