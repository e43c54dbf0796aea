package ui.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Listens for child changes and forwards listener events
 * to the outer CoordinatorLayout listener (if set)
 */
public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout coordinatorLayout;

    public HierarchyChangeForwarder(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // notify outer listener if present
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.q;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Runs before the outer listener is told, and runs even when no outer listener is set.
        coordinatorLayout.u(2);

        // notify outer listener if present
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.q;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
