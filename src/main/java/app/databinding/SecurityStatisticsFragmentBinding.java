/*
 * Binds the security statistics screen. The public constructor runs mapBindings over the root with
 * fifteen slots and the id map, then casts ten of the slots to the parent's text views and
 * toolbar. The root ConstraintLayout sits in slot 0, and the id map places each other view by its
 * id. After that only mDirtyFlags changes: invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SecurityStatisticsFragmentBinding extends SecurityStatisticsBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public SecurityStatisticsFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No included layouts are passed, so each slot holds a plain view, or null when an id is
        // absent from the tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SecurityStatisticsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices come from sViewsWithIds. For example, stats_toolbar maps to 2, so
        // bindings[2] is cast to MaterialToolbar, and apps_protected_textview maps to 9, the first
        // argument.
        super(bindingComponent, root
                , ((TextView) bindings[9])
                , ((TextView) bindings[6])
                , ((TextView) bindings[5])
                , ((TextView) bindings[10])
                , ((TextView) bindings[7])
                , ((TextView) bindings[3])
                , ((TextView) bindings[13])
                , ((TextView) bindings[12])
                , ((MaterialToolbar) bindings[2])
                , ((TextView) bindings[14])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found from its view, then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
            return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // A static initializer runs at class load, before any constructor reads sViewsWithIds,
        // even though it appears after them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_nested_scrollview, 1);
        sViewsWithIds.put(R.id.stats_toolbar, 2);
        sViewsWithIds.put(R.id.details_title, 3);
        sViewsWithIds.put(R.id.stats_av_title, 4);
        sViewsWithIds.put(R.id.apps_scanned_time_textview, 5);
        sViewsWithIds.put(R.id.apps_scanned_textview, 6);
        sViewsWithIds.put(R.id.av_threats_prevented_textview, 7);
        sViewsWithIds.put(R.id.stats_applock_title, 8);
        sViewsWithIds.put(R.id.apps_protected_textview, 9);
        sViewsWithIds.put(R.id.apps_unprotected_textview, 10);
        sViewsWithIds.put(R.id.stats_wifi_title, 11);
        sViewsWithIds.put(R.id.networks_scanned_time_textview, 12);
        sViewsWithIds.put(R.id.networks_scanned_textview, 13);
        sViewsWithIds.put(R.id.wifi_threats_prevented_textview, 14);
    }

}
