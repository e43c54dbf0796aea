package com.dravirio.home;

/**
 * Offered the back key; true when it was consumed.
 */
public interface BackPressListener {
    boolean onBackPressed();
}
