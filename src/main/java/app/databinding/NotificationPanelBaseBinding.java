/*
 * Abstract binding that exposes a back ImageView, a RecyclerView and a SwipeRefreshLayout as
 * public final fields assigned once in the constructor. It passes 0 to ViewDataBinding as its
 * count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NotificationPanelBaseBinding extends ViewDataBinding {

    public final ImageView backImageView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each argument is stored as given, including null.
     */
    public NotificationPanelBaseBinding(DataBindingComponent bindingComponent, View view, ImageView backImageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super((Object) bindingComponent, view, 0);
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
