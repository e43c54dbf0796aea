package com.dravirio.home;

/**
 * A view of the all-apps list that the fast scroller can highlight.
 */
public interface ScrollableItem {
}
