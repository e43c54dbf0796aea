/*
 * View that paints a click shadow for a BubbleTextView's icon from a supplied bitmap. alignToIcon
 * moves it over the icon, correcting for scale about the text view's center, and may clip it to a
 * text-view-sized rect at fromView's position. setBitmapIfChanged redraws only on a real change.
 * onDraw paints the bitmap twice, the second copy lower.
 */
package com.dravirio.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class IconShadowView extends View {
    public Bitmap shadowBitmap;
    public final Paint shadowPaint;
    public final float blurSize;
    public final float shiftY;

    public IconShadowView(Context context) {
        super(context);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG; the color is opaque black, and onDraw overrides the
        // alpha before each draw.
        Paint paint = new Paint(2);
        this.shadowPaint = paint;
        paint.setColor(-16777216);
        this.blurSize = getResources().getDimension(DimenIds.blur_size_click_shadow);
        this.shiftY = getResources().getDimension(DimenIds.click_shadow_high_shift);
    }

    public final void alignToIcon(BubbleTextView textView, ViewGroup parent, View fromView) {
        // Offset from this view's left edge to the text view's left edge, assuming this view and
        // parent share the same coordinate space.
        float translationX = (parent.getLeft() + textView.getLeft()) - this.getLeft();
        float translationY = (parent.getTop() + textView.getTop()) - this.getTop();

        int width = textView.getRight() - textView.getLeft();
        int height = textView.getBottom() - textView.getTop();
        // Content width between the left and right compound paddings, used to center the icon
        // horizontally.
        int paddedWidth = width - textView.getCompoundPaddingRight();
        paddedWidth -= textView.getCompoundPaddingLeft();
        int iconWidth = textView.icon.getBounds().width();

        if (fromView != null) {
            int[] coords = new int[2];
            SearchUtils.getDescendantCoords(fromView, (View) this.getParent(), coords);
            // Clip origin is fromView's position relative to the shifted shadow, pulled back by
            // blurSize and clamped at 0; e.g. coords[0] 120, translationX 100, blurSize 8 gives
            // 12.
            int clipLeft = (int) Math.max(0.0f, (coords[0] - translationX) - this.blurSize);
            int clipTop = (int) Math.max(0.0f, (coords[1] - translationY) - this.blurSize);
            this.setClipBounds(new Rect(clipLeft, clipTop, clipLeft + width, clipTop + height));
        } else {
            this.setClipBounds(null);
        }

        float iconLeft = textView.getCompoundPaddingLeft() * textView.getScaleX();
        // Centers the icon in the padded width, scaled with the text view.
        float iconRight = (paddedWidth - iconWidth) / 2f * textView.getScaleX();
        // Subtracting blurSize lets the blurred edge extend past the icon, and (1 - scaleX) *
        // width / 2 follows the shrink about the center: width 100 at scale 0.9 adds 5.
        this.setTranslationX((iconLeft + iconRight + translationX + parent.getTranslationX()) - this.blurSize  + (1.0f - textView.getScaleX()) * width / 2f);

        float iconTop = textView.getPaddingTop() * textView.getScaleY();
        // Vertically the whole text view height is used for the scale correction, not the icon
        // height.
        float iconBottom = height;
        this.setTranslationY((iconTop  + translationY + parent.getTranslationY()) - this.blurSize  + (1.0f - textView.getScaleY()) * iconBottom / 2f);
    }

    public final boolean setBitmapIfChanged(Bitmap newBitmap) {
        // Compared by reference, so passing the same Bitmap object again does not invalidate; null
        // clears the shadow.
        if (newBitmap != this.shadowBitmap) {
            this.shadowBitmap = newBitmap;
            this.invalidate();
            return true;
        }
        return false;
    }

    public int getExtraSize() {
        // Three blur radii of extra room, truncated: blurSize 6.5 gives 19.
        return (int) (this.blurSize * 3.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap current_click_bitmap = this.shadowBitmap;
        // With no bitmap nothing is drawn.
        if (current_click_bitmap != null) {
            Paint paint = this.shadowPaint;
            // paint first shadow
            paint.setAlpha(30);
            canvas.drawBitmap(current_click_bitmap, 0.0f, 0.0f, paint);

            // paint second shadow
            paint.setAlpha(60);
            canvas.drawBitmap(current_click_bitmap, 0.0f, this.shiftY, paint);
        }
    }
}
