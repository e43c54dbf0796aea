package com.dravirio.home;

import android.graphics.Bitmap;

/**
 * Callback that receives an icon bitmap for a BubbleTextView.
 */
public interface BubbleIconCallback {
    /**
     * Called with the icon bitmap for a view.
     *
     * @param view   the BubbleTextView the icon belongs to
     * @param bitmap the icon bitmap
     */
    void onIconLoaded(BubbleTextView view, Bitmap bitmap);
}
