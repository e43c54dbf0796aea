/*
 * Scrolls the all apps list in fixed steps and highlights the apps of the section being fast
 * scrolled to. The scroll runnable applies the scrollDeltas entries one per animation frame,
 * advancing scrollStep, and the finish runnable copies pendingSectionName into sectionName before
 * calling refreshActiveViews. That method looks up each tracked view's adapter position and has
 * updateViewHighlight set the icon's highlight state and the view's scale to match.
 */
package com.dravirio.home.allapps;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.BubbleTextView;
import com.dravirio.home.HighlightDrawable;
import com.dravirio.home.HighlightState;
import com.dravirio.home.HighlightStateSwitchMap;
import com.dravirio.home.ScrollableItem;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Helper class for the AllAppsRecyclerView that scrolls it step by step and highlights the
 * items of the fast scrolled section.
 */
public final class FastScroller {

    public final AllAppsRecyclerView recyclerView;
    public final AppListBuilder adapter;
    /**
     * Section index an item needs in addition to a matching section name to be highlighted; starts
     * at -1.
     */
    public int highlightedSection = -1;

    public FastScroller(AllAppsRecyclerView recyclerView, AppListBuilder adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public String sectionName;
    public String pendingSectionName;
    public boolean scrollFinished;
    public boolean needsRefresh;
    /**
     * Index of the next scrollDeltas entry to apply; the step runnable stops once it reaches the
     * array length of 10.
     */
    public int scrollStep;

    public final HashSet activeViews = new HashSet();

    public final int[] scrollDeltas = new int[10];

    public final FastScrollRunnable scrollRunnable = new FastScrollRunnable(this, 0);
    public final FastScrollRunnable finishRunnable = new FastScrollRunnable(this, 1);

    public final void refreshActiveViews() {
        Iterator it = this.activeViews.iterator();
        while (it.hasNext()) {
            ScrollableItem item = (ScrollableItem) it.next();
            RecyclerView.ViewHolder childViewHolderInt =
                    this.recyclerView.getChildViewHolder((View) item);
            final int position =
                    childViewHolderInt != null ? childViewHolderInt.getPosition() : -1;
            this.updateViewHighlight(item, position, true);
        }
    }

    public final void updateViewHighlight(ScrollableItem item, int position, boolean animate) {
        HighlightState highlightState = HighlightState.NORMAL;
        // Without a section name or a valid position the state stays normal; otherwise an item in
        // that section at the highlighted index is highlighted and every other item gets the
        // unhighlighted state.
        if (this.sectionName != null && position > -1) {
            AdapterItem adapterItem = this.adapter.getItems().get(position);
            if (adapterItem.sectionName.equals(this.sectionName)
                    && adapterItem.sectionIndex == this.highlightedSection) {
                highlightState = HighlightState.FAST_SCROLL_HIGHLIGHTED;
            } else {
                highlightState = HighlightState.FAST_SCROLL_UNHIGHLIGHTED;
            }
        }
        BubbleTextView bubbleTextView = (BubbleTextView) item;
        Drawable drawable = bubbleTextView.icon;
        // Views whose icon is not a HighlightDrawable keep their state and scale.
        if (drawable instanceof HighlightDrawable) {
            final HighlightDrawable drawable2 = (HighlightDrawable) drawable;
            if (animate) {
                HighlightState highlightState2 = drawable2.state;
                if (drawable2.animateState(highlightState)) {
                    ViewPropertyAnimator animator = bubbleTextView.animate()
                            .scaleX(highlightState.viewScale)
                            .scaleY(highlightState.viewScale);
                    // Only one pair of old and new states gets a start delay
                    int[] stateCases =
                            HighlightStateSwitchMap.$SwitchMap$com$dravirio$home$HighlightState;
                    int startDelay = 0;
                    // The old state was read before animateState, so this check and the duration
                    // compare the previous state with the new one; only the one matching pair gets
                    // a 68 ms delay, any other change none.
                    if (stateCases[highlightState.ordinal()] == 2
                            && stateCases[highlightState2.ordinal()] == 1) {
                        startDelay = 68;
                    }
                    animator.setStartDelay(startDelay)
                            .setDuration(HighlightDrawable.getDurationForStateChange(
                                    highlightState2, highlightState))
                            .start();
                    return;
                }
                return;
            } else {
                // Without animation any running scale animation is cancelled before the scale is
                // set directly, so an old animation cannot overwrite the new scale.
                if (drawable2.setState(highlightState)) {
                    bubbleTextView.animate().cancel();
                    bubbleTextView.setScaleX(highlightState.viewScale);
                    bubbleTextView.setScaleY(highlightState.viewScale);
                    return;
                }
                return;
            }
        }
    }
}
