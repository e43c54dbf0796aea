/*
 * Abstract binding for a permission-check item with an icon, three texts and two action buttons;
 * the static inflate creates the concrete binding from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton;

public abstract class ShieldActionBinding extends ViewDataBinding {
    public static final int UNSET;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView footerView;
    public final ShieldActionButton ignoreActionButton;
    public final ShieldActionButton resolveActionButton;

    static {
        // Always 0; nothing in this class reads it.
        UNSET = 0;
    }

    public ShieldActionBinding(DataBindingComponent component, View root, ShieldActionButton ignoreActionButton, ShieldActionButton resolveActionButton, ImageView iconView, TextView titleView, TextView descriptionView, TextView footerView) {
        // The 0 means no observable fields; arguments come as ignore button, resolve button, icon,
        // then title, description and footer.
        super((Object) component, root, 0);
        this.ignoreActionButton = ignoreActionButton;
        this.resolveActionButton = resolveActionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    public static ShieldActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for this layout resource and the generic result
        // is cast to ShieldActionBinding, so a layout bound to another type fails with
        // ClassCastException. With attachToRoot true the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_permission_check, root, attachToRoot);
    }
}
