/*
 * Base binding for a layout rooted in a FrameLayout, plus a factory that inflates one fixed layout
 * into such a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class AbstractFrameBinding extends ViewDataBinding {
    /**
     * Passed as the ViewDataBinding constructor's count of observed local fields; 0 means none are
     * watched.
     */
    public static final int NO_FLAGS = 0;

    public final FrameLayout rootFrame;

    public AbstractFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, FrameLayout rootFrame) {
        super((Object) bindingComponent, root, NO_FLAGS);
        this.rootFrame = rootFrame;
    }

    public static AbstractFrameBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_uninstall_opt_out, null, false);
    }
}
