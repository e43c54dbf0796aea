package com.dravirio.home;

/**
 * A cell child that fills its cells itself, so CellContainer adds no icon padding to it.
 */
public interface LauncherItemView {
}
