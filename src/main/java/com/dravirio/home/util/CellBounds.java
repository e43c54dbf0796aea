package com.dravirio.home.util;

/**
 * A cell and its span on a home-screen grid.
 */
public class CellBounds {
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
}
