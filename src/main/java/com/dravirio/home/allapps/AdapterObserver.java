/*
 * Reacts to adapter data changes in one of two ways chosen by kind. Kind 0 clears the recycler
 * view's cached scroll positions when the whole data set changes and ignores range events. Kind 1
 * detaches and reattaches the tab mediator on every change, full or ranged, so the tabs are
 * rebuilt from the adapter's current data. The target is cast only when an event arrives, so a
 * target that does not fit its kind fails with a ClassCastException at the first event rather than
 * at construction.
 */
package com.dravirio.home.allapps;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    /**
     * A kind of 0 expects an AllAppsRecyclerView as target. Kind 1 expects a TabLayoutMediator.
     */
    public AdapterObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        // Cached scroll positions no longer fit the list once the whole data set changes, so kind
        // 0 drops them; every other kind rebuilds the tabs.
        switch (this.kind) {
            case 0:
                ((AllAppsRecyclerView) this.target).cachedScrollPositions.clear();
                return;
            default:
                repopulateTabs();
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Kind 1 repopulates the tabs on every kind of change: full, changed, inserted, moved or removed.
        // Kind 0 ignores range events.
        switch(this.kind){
            case 1:
                repopulateTabs();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch(this.kind){
            case 1:
                repopulateTabs();
                return;
            default:
                // For kind 0 the base observer forwards to the two-argument onItemRangeChanged
                // above, which ignores the event, so this ends as a no-op too.
                super.onItemRangeChanged(positionStart, itemCount, payload);
                return;
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch(this.kind){
            case 1:
                repopulateTabs();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch(this.kind){
            case 1:
                repopulateTabs();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch(this.kind){
            case 1:
                repopulateTabs();
                return;
            default:
                return;
        }
    }

    /** The mediator repopulates its tabs on attach; detaching first drops its old listeners. */
    private void repopulateTabs() {
        TabLayoutMediator mediator = (TabLayoutMediator) this.target;
        // Detaching comes first because attaching a mediator that is already attached throws an
        // IllegalStateException.
        mediator.detach();
        mediator.attach();
    }
}
