/*
 * Runs one of two fast scroll steps for its scroller, chosen by kind. Kind 0 scrolls by the next
 * scrollDeltas entry and reposts the scroller's scroll runnable on the next animation frame until
 * every entry is used. Any other kind commits the pending section name, marks the scroll finished
 * and refreshes the highlight of every active view.
 */
package com.dravirio.home.allapps;

public final class FastScrollRunnable implements Runnable {
    public final int kind;
    public final FastScroller owner;

    public FastScrollRunnable(FastScroller fastScroller, int i) {
        this.kind = i;
        this.owner = fastScroller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FastScroller fastScroller = this.owner;
                int i = fastScroller.scrollStep;
                int[] iArr = fastScroller.scrollDeltas;
                if (i < iArr.length) {
                    fastScroller.recyclerView.scrollBy(0, iArr[i]);
                    fastScroller.scrollStep++;
                    fastScroller.recyclerView.postOnAnimation(fastScroller.scrollRunnable);
                    return;
                }
                return;
            default:
                FastScroller fastScroller2 = this.owner;
                fastScroller2.sectionName = fastScroller2.pendingSectionName;
                fastScroller2.scrollFinished = true;
                fastScroller2.needsRefresh = true;
                fastScroller2.refreshActiveViews();
                return;
        }
    }
}
