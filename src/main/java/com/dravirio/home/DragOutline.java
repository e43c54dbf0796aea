package com.dravirio.home;

import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

/**
 * The outline of the cell an item would be dropped in, drawn on view at origin; its paint's
 * colour fades in and out.
 */
public final class DragOutline {
    public final Paint paint = new Paint();
    public final Point origin = new Point();
    public View view;
    public int width;
    public int height;
}
