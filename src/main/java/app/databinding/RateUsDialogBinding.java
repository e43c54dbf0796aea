/*
 * Binding for a rating dialog whose fourteen views are found by the caller and passed straight
 * through, in the same order, to the base binding. The id table gives slots 1 to 21 to the
 * dialog's views. There are no variables, so binding passes only manage the dirty flag.
 * invalidateAll sets it to 0x1 and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class RateUsDialogBinding extends RateUsBindingBase {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        // Indices are 1 to 21 in order, so a lookup array for this table, counting slot 0, needs
        // 22 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_fragment_dialog_rate_us_close, 1);
        sViewsWithIds.put(ResourceIds.fl_fragment_dialog_rate_us_inner_wrapper, 2);
        sViewsWithIds.put(ResourceIds.cl_fragment_dialog_rate_us, 3);
        sViewsWithIds.put(ResourceIds.tv_fragment_dialog_rate_us_title, 4);
        sViewsWithIds.put(ResourceIds.tv_fragment_dialog_rate_us_desc, 5);
        sViewsWithIds.put(ResourceIds.cv_fragment_dialog_rate_us_negative, 6);
        sViewsWithIds.put(ResourceIds.iv_fragment_dialog_rate_us_negative, 7);
        sViewsWithIds.put(ResourceIds.cv_fragment_dialog_rate_us_positive, 8);
        sViewsWithIds.put(ResourceIds.iv_fragment_dialog_rate_us_positive, 9);
        sViewsWithIds.put(ResourceIds.cl_fragment_dialog_rate_us_feedback, 10);
        sViewsWithIds.put(ResourceIds.tv_fragment_dialog_rate_us_feedback_title, 11);
        sViewsWithIds.put(ResourceIds.tv_fragment_dialog_rate_us_feedback_desc, 12);
        sViewsWithIds.put(ResourceIds.et_fragment_dialog_rate_us_feedback, 13);
        sViewsWithIds.put(ResourceIds.cv_fragment_dialog_rate_us_feedback_send, 14);
        sViewsWithIds.put(ResourceIds.cl_fragment_dialog_rate_us_rate, 15);
        sViewsWithIds.put(ResourceIds.cv_fragment_dialog_rate_us_rate_positive, 16);
        sViewsWithIds.put(ResourceIds.iv_fragment_dialog_rate_us_rate_positive, 17);
        sViewsWithIds.put(ResourceIds.ll_fragment_dialog_rate_us_rate_wrapper, 18);
        sViewsWithIds.put(ResourceIds.tv_fragment_dialog_rate_us_rate_title, 19);
        sViewsWithIds.put(ResourceIds.tv_fragment_dialog_rate_us_rate_desc, 20);
        sViewsWithIds.put(ResourceIds.cv_fragment_dialog_rate_us_rate, 21);
    }

    public RateUsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout Dialog, ConstraintLayout RateUsFeedback2, MotionLayout RateUsFeedback, CardView NegativeFeedback2, CardView PositiveFeedback2, CardView FeedbackSend2, CardView PositiveFeedback, CardView NegativeFeedback, EditText feedbackText, FrameLayout emptyButtonDirection, FrameLayout Title, ImageView NegativeFeedback1, LinearLayout FeedbackText, TextView Feedback) {
        // Parameter names stand as given; what matters is the order, since the base receives the
        // views by position.
        super(bindingComponent, root, Dialog, RateUsFeedback2, RateUsFeedback, NegativeFeedback2, PositiveFeedback2, FeedbackSend2, PositiveFeedback, NegativeFeedback, feedbackText, emptyButtonDirection, Title, NegativeFeedback1, FeedbackText, Feedback);
    }

    @Override
    public final void executeBindings() {
        // Clears the flag without touching any view, since there is no bound data to copy.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays false after construction, because mDirtyFlags starts at 0 and nothing here
                // sets it until invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and reported as set; none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags;
}
