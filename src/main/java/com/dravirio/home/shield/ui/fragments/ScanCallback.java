package com.dravirio.home.shield.ui.fragments;

/**
 * A callback with one method that takes no arguments, so implementers receive no scan data.
 */
public interface ScanCallback {
    void onResult();
}
