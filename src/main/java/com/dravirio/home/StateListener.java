package com.dravirio.home;

/**
 * Kept by the home search bar for the life of its view.
 */
public final class StateListener {
    public final QsbContainerView.QsbFragment fragment;

    public StateListener(QsbContainerView.QsbFragment fragment) {
        this.fragment = fragment;
    }
}
