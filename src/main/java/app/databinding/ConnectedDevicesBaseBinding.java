/*
 * Abstract binding that holds a close icon, a count TextView and a RecyclerView as public final
 * fields, set once from constructor arguments, and passes 0 to ViewDataBinding as its count of
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConnectedDevicesBaseBinding extends ViewDataBinding {

    public final ImageView closeImageView;

    public final TextView devicesCountTextView;

    public final RecyclerView devicesRecyclerView;

    /**
     * The RecyclerView argument comes before the count TextView, so the argument order differs
     * from the field order.
     */
    public ConnectedDevicesBaseBinding(DataBindingComponent bindingComponent, View view, ImageView closeImageView, RecyclerView devicesRecyclerView, TextView devicesCountTextView) {
        super((Object) bindingComponent, view, 0);
        this.closeImageView = closeImageView;
        this.devicesRecyclerView = devicesRecyclerView;
        this.devicesCountTextView = devicesCountTextView;
    }
}
