/*
 * Single-method callback interface whose implementers react to onDismiss2.
 */
package com.dravirio.home.shield.ui.fragments;

public interface DismissCallback {
    void onDismiss2();
}
