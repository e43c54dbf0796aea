package com.dravirio.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * The picture of a dragged item that follows the finger over the drag layer.
 */
public class DragView extends ImageView {
    public final Bitmap bitmap;

    public DragView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        setAlpha(0.9f);
    }

    /** Tints the picture with color; 0 removes the tint. */
    public void setColor(int color) {
        if (color == 0) {
            clearColorFilter();
        } else {
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** Centers the view on (x, y) of the drag layer. */
    public void move(int x, int y) {
        setTranslationX(x - bitmap.getWidth() / 2f);
        setTranslationY(y - bitmap.getHeight() / 2f);
    }
}
