package com.dravirio.home;

import android.view.View;

/**
 * Visits a home-screen item and its view; true stops the walk.
 */
public interface ItemOperator {
    boolean evaluate(ItemInfo info, View view);
}
