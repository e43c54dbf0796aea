package com.dravirio.home;

/**
 * The item being dragged, where it came from, and the view that follows the finger.
 */
public class DragOptions {
    public AppItem dragInfo;
    public DragSource dragSource;
    public DragView dragView;
    public int x;
    public int y;
}
