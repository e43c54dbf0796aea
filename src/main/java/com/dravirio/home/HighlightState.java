package com.dravirio.home;

/**
 * How an icon looks while the drawer is fast-scrolled: its scale for each state.
 */
public enum HighlightState {
    NORMAL(1.0f),
    FAST_SCROLL_HIGHLIGHTED(1.15f),
    FAST_SCROLL_UNHIGHLIGHTED(1.0f);

    public final float viewScale;

    HighlightState(float viewScale) {
        this.viewScale = viewScale;
    }
}
