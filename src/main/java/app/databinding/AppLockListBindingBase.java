/*
 * Exposes a list's RecyclerView and Toolbar as fields and offers a static factory that inflates a
 * layout through DataBindingUtil and returns its binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravirio.home.LayoutIds;

public abstract class AppLockListBindingBase extends ViewDataBinding {

    public static final int NO_FLAGS;
    static {
        NO_FLAGS = 0;
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public AppLockListBindingBase(androidx.databinding.DataBindingComponent _bindingComponent
            , View _root
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The generic result of DataBindingUtil.inflate is cast to this class on return, so the named
     * layout must produce a subclass of it or a ClassCastException is thrown.
     */
    public static AppLockListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_animation_settings, root, attachToRoot);
    }
}
