package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Pass-through base over ViewDataBinding with a public zero constant.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    /**
     * All three arguments go to ViewDataBinding unchanged.
     */
    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
