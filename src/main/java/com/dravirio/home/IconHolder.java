package com.dravirio.home;

import android.graphics.Bitmap;

/**
 * The bitmap drawn for a cell while it fades in or out.
 */
public class IconHolder {
    public Bitmap bitmap;
}
