/*
 * A callback that takes nothing and returns nothing, invoked through run.
 */
package com.dravirio.home.shield.ui.fragments;

public interface ActionCallback {
    void run();
}
