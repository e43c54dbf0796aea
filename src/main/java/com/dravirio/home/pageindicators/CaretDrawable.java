/*
 * Draws a caret as one three-point path, stroked twice: first with a wider, round-capped shadow
 * paint and then with the narrower, square-capped caret paint. The constructor reads the stroke
 * width, shadow spread, size and both colors from resources. The value set through
 * setCaretProgress moves the middle point against the two end points, which bends the path between
 * an upward and a downward point.
 */
package com.dravirio.home.pageindicators;

import compat.ColorCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.dravirio.home.ColorResIds;
import com.dravirio.home.DimenIds;

/**
 * A drawable which draws a caret (looks like a V)
 */
public final class CaretDrawable extends Drawable {

    /**
     * Stroked under the caret, with round caps and joins and a width of the caret stroke plus
     * twice the shadow spread.
     */
    public final Paint shadowPaint;
    public final Paint caretPaint;
    public final Path caretPath;
    public final int caretSize;

    /**
     * Mapped through (progress + 1) / 2: at -1 the middle point is at the top and the ends are at
     * the bottom, at 1 the reverse, and at 0 all three points lie on one flat line at half height.
     */
    public float progress = 0;

    /** The property that CaretAnimator animates by name. */
    public float getCaretProgress() {
        return progress;
    }

    /**
     * Invalidates so that the next draw rebuilds the path with the new bend.
     */
    public void setCaretProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public CaretDrawable(final Context context) {
    	Resources res = context.getResources();
        int strokeWidth = res.getDimensionPixelSize(DimenIds.all_apps_caret_stroke_width);
        int shadowSpread = res.getDimensionPixelSize(DimenIds.all_apps_caret_shadow_spread);

        shadowPaint = new Paint();
        caretPaint = new Paint();
        caretPath = new Path();

        caretPaint.setColor(ColorCompat.getColor(context, ColorResIds.all_apps_caret_color));
        caretPaint.setAntiAlias(true);
        caretPaint.setStrokeWidth(strokeWidth);
        caretPaint.setStyle(Paint.Style.STROKE);
        caretPaint.setStrokeCap(Paint.Cap.SQUARE);
        caretPaint.setStrokeJoin(Paint.Join.MITER);

        shadowPaint.setColor(ColorCompat.getColor(context, ColorResIds.all_apps_caret_shadow_color));
        shadowPaint.setAntiAlias(true);
        // For example, a 4 px stroke with a 2 px spread gives an 8 px shadow, 2 px wider than the
        // caret on each side.
        shadowPaint.setStrokeWidth(strokeWidth + shadowSpread * 2);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);

        caretSize = res.getDimensionPixelSize(DimenIds.all_apps_caret_size);
    }

    @Override
    public void setAlpha(int alpha) {
        caretPaint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Not supported.
    }

    /**
     * The stroked path leaves most of the bounds uncovered, so translucent is reported.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // setAlpha sets both paints together, so a zero caret alpha means neither stroke would
        // show.
        if (Float.compare(caretPaint.getAlpha(), 0) == 0) {
            return;
        }

        // Insets by half the shadow stroke on every side so the widest stroke stays inside the
        // bounds; for example, 24x24 bounds with an 8 px shadow give width 16, a vertical range of
        // 8 after halving, and left = bounds.left + 4.
        float width = getBounds().width() - shadowPaint.getStrokeWidth();
        float height = getBounds().height() - shadowPaint.getStrokeWidth();

        float left = getBounds().left + shadowPaint.getStrokeWidth() / 2;
        float top = getBounds().top + shadowPaint.getStrokeWidth() / 2;

        // Only half of the height is used for the caret's vertical travel.
        height -= (height / 4) * 2;

        caretPath.reset();
        // Draws a caret with the middle lowered. The middle offset is determined by |progress|.
        caretPath.moveTo(left, top + height * (1 - (progress - -1) / 2));
        caretPath.lineTo(left + width / 2, top + height * ((progress - -1) / 2));
        caretPath.lineTo(left + width, top + height * (1 - (progress - -1) / 2));

        // Draw the caret and its shadow.
        canvas.drawPath(caretPath, shadowPaint);
        // Drawn second so the caret sits on top of its shadow.
        canvas.drawPath(caretPath, caretPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic width and height are both caretSize, so the caret is square.
        return caretSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return caretSize;
    }

}
