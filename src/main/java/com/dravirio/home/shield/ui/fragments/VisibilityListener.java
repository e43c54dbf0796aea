/*
 * Receives hide and show requests as two separate no-argument calls.
 */
package com.dravirio.home.shield.ui.fragments;

public interface VisibilityListener {
    void hide();

    void show();
}
