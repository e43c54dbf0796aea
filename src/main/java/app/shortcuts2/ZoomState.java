/*
 * Mutable holder of an image's current scale, its limits and scale type.
 */
package app.shortcuts2;

import android.widget.ImageView;

public final class ZoomState {
    public float maxScale;
    public float minScale;
    public float scale;
    public ImageView.ScaleType scaleType;
}
