/*
 * Exposes four ImageViews as public final fields, set once in first-to-fourth order from views a
 * subclass supplies; passing zero local fields means the binding observes no objects for changes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconGridBindingBase extends ViewDataBinding {

    public final android.widget.ImageView firstIcon;

    public final android.widget.ImageView secondIcon;

    public final android.widget.ImageView thirdIcon;

    public final android.widget.ImageView fourthIcon;

    public IconGridBindingBase(androidx.databinding.DataBindingComponent _bindingComponent
            , View _root
            , android.widget.ImageView firstIcon
            , android.widget.ImageView secondIcon
            , android.widget.ImageView thirdIcon
            , android.widget.ImageView fourthIcon
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

}
