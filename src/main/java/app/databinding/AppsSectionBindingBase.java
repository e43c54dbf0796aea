/*
 * Holds the close icon, app list, count text and title of an apps section as public final fields,
 * assigned once in the constructor from views a subclass has already located; it tracks no
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppsSectionBindingBase extends ViewDataBinding {

    public final android.widget.ImageView closeView;

    public final androidx.recyclerview.widget.RecyclerView appsList;

    public final android.widget.TextView appsCountText;

    public final android.widget.TextView titleText;

    public AppsSectionBindingBase(androidx.databinding.DataBindingComponent _bindingComponent
            , View _root
            , android.widget.ImageView closeView
            , androidx.recyclerview.widget.RecyclerView appsList
            , android.widget.TextView appsCountText
            , android.widget.TextView titleText
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.closeView = closeView;
        this.appsList = appsList;
        this.appsCountText = appsCountText;
        this.titleText = titleText;
    }

}
