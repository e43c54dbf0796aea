/*
 * Supplies a view outline for one of three targets picked by kind. Kind 0 outlines the area under
 * the header, widened by the listener's maximum elevation on the left, top and right. Kind 1
 * outlines the active page dot as a rounded rectangle with the dot radius, but only while the
 * dots' animator is null. Other kinds copy the chip drawable's outline, or make the outline fully
 * transparent when the chip has no drawable.
 */
package com.dravirio.home.allapps;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.dravirio.home.pageindicators.PageIndicatorDots;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * Outline provider for the all apps header, the page indicator dots or a chip, chosen by
 * {@code kind}.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ClipOutlineProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                AppsHeaderScrollListener allAppsHeaderScrollListener =
                        (AppsHeaderScrollListener) this.target;
                // The horizontal position comes from the header's parent, while the top and bottom
                // come from the outlined view itself.
                int left = ((View) allAppsHeaderScrollListener.header.getParent()).getLeft();
                int upperBound = view.getTop();
                // With a parent left of 0, view top 100, width 300, bottom 400 and maxElevation 8,
                // the rect becomes (-8, 92, 308, 400).
                outline.setRect(left - ((int) allAppsHeaderScrollListener.maxElevation),
                        upperBound - ((int) allAppsHeaderScrollListener.maxElevation),
                        left + view.getWidth() + ((int) allAppsHeaderScrollListener.maxElevation),
                        view.getBottom());
                return;
            case 1:
                PageIndicatorDots pageIndicatorDots = (PageIndicatorDots) this.target;
                // While the dots animate, the outline is left as the framework handed it in.
                if (pageIndicatorDots.animator == null) {
                    RectF rectF = PageIndicatorDots.getActiveRect(pageIndicatorDots);
                    float rad = pageIndicatorDots.dotRadius;
                    int i = (int) rectF.left;
                    int top = (int) rectF.top;
                    int right = (int) rectF.right;
                    int bottom = (int) rectF.bottom;
                    outline.setRoundRect(i, top, right, bottom, rad);
                    return;
                }
                return;
            default:
                final Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
