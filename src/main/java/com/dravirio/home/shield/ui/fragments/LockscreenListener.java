/*
 * Receives the outcomes of a lockscreen as four no-argument calls.
 */
package com.dravirio.home.shield.ui.fragments;

public interface LockscreenListener {
    void onLocked();

    void onReset();

    void onRetry();

    void onUnlocked();
}
