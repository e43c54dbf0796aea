/*
 * Inflates the ignore-all button layout through DataBindingUtil and returns its binding typed as
 * this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravirio.home.LayoutIds;

public abstract class BaseBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to BaseBinding on return, so this layout's binding must be of
        // that type or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ignore_all_button, root, attachToRoot);
    }
}
