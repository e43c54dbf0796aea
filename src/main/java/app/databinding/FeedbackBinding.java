/*
 * Wraps a feedback detail row on top of DetailRowBinding, with two text views and one other view
 * that the caller has already resolved. The constructor looks nothing up and does not call
 * invalidateAll, so mDirtyFlags starts at 0. Until invalidateAll runs, hasPendingBindings
 * therefore reports false. The flag word is read and written only inside synchronized(this), and
 * executeBindings just resets it to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FeedbackBinding extends app.databinding.DetailRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.view_background, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_end_vert, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_start_vert, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_top_horiz, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_bottom_horiz, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_question_mark, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_sub_title, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_feedback_subtitle, 8);
    }
    /**
     * Defaults to 0; only invalidateAll raises it, and only to 1.
     */
    public long mDirtyFlags;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root, TextView firstTextView,
            TextView secondTextView, View otherView) {
        super(bindingComponent, root, firstTextView, secondTextView, otherView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind, so the executeBindings that the rebind schedules
        // finds pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
