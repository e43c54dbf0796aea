/*
 * One-shot layout callbacks for RMTagView, each removing itself on its first run. Kind 1 draws the
 * tags once after the first layout; any other kind trims the chip group to maxRowCount rows by
 * removing trailing chips, then requests a relayout and redraw.
 */
package app.shortcuts2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dravirio.home.views.RMTagView;

public final class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final RMTagView tagView;

    public TagLayoutListener(RMTagView tagView, int i) {
        this.kind = i;
        this.tagView = tagView;
    }

    public final void onGlobalLayout() {
        switch (this.kind) {
            case 1:
                // Unregistering first keeps later layout passes from calling back again.
                this.tagView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!this.tagView.layoutDone) {
                    RMTagView rmTagView = this.tagView;
                    // The flag is set before drawTags so a repeat callback skips drawing.
                    rmTagView.layoutDone = true;
                    rmTagView.drawTags();
                    return;
                }
                return;
            default:
                this.tagView.chipGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int childCount = this.tagView.chipGroup.getChildCount();
                if (childCount > 0) {
                    ViewGroup container = this.tagView.chipGroup;
                    // The first chip's height stands in for the row height; it is 0 before the
                    // chips are laid out, a case the check below skips.
                    int height = container.getChildAt(0).getHeight();
                    int height2 = this.tagView.chipGroup.getHeight();
                    if (height > 0) {
                        // Drop every child that starts below the allowed number of lines
                        int i = this.tagView.maxRowCount * height;
                        if (height2 > i) {
                            for (int i2 = 0; i2 < childCount; i2++) {
                                // E.g. chip height 40 and maxRowCount 2 give a limit of 80; a chip
                                // at top 88 and every chip after it are removed in one call.
                                if (this.tagView.chipGroup.getChildAt(i2).getTop() > i) {
                                    this.tagView.chipGroup.removeViews(i2, childCount - i2);
                                    this.tagView.chipGroup.requestLayout();
                                    this.tagView.invalidate();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
