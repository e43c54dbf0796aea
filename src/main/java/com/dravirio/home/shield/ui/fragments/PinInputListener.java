/*
 * Receives PIN input events: a cleared entry, a dismissal, or an entered PIN string.
 */
package com.dravirio.home.shield.ui.fragments;

public interface PinInputListener {
    void onPinCleared();

    void onDismiss();

    void onPinEntered( String str );
}
