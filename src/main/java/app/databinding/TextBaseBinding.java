/*
 * Abstract base for a layout with an image and primary and secondary text, plus a helper that
 * inflates item_ignored_app_with_permission through DataBindingUtil.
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

public abstract class TextBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView imageView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public TextBaseBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView,
                           TextView textView2) {
        super((Object) dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public static TextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred as TextBaseBinding, so the binding generated for this layout
        // must be a subclass or the return fails with a ClassCastException. When attachToRoot is
        // true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ignored_app_with_permission, root, attachToRoot);
    }
}
