/*
 * Binds a dialog layout by looking up its views by id and handing four of them to the dialog base:
 * container, submit button, cancel text and background. The static table gives each id its slot in
 * the array that mapBindings returns, and the private constructor reads those slots back with
 * matching casts. There are no variables, so after construction invalidateAll marks the binding
 * dirty and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class AdDialogBinding extends AbstractDialogBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        // Ids take slots 1 to 14; slot 0 is not in the table and is read below as the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.la_loading_circle, 1);
        sViewsWithIds.put(ResourceIds.view_background, 2);
        sViewsWithIds.put(ResourceIds.constraintLayout2, 3);
        sViewsWithIds.put(ResourceIds.gl_end_vert, 4);
        sViewsWithIds.put(ResourceIds.gl_start_vert, 5);
        sViewsWithIds.put(ResourceIds.gl_top_horiz, 6);
        sViewsWithIds.put(ResourceIds.gl_bottom_horiz, 7);
        sViewsWithIds.put(ResourceIds.ll_icon_text, 8);
        sViewsWithIds.put(ResourceIds.iv_app_icon, 9);
        sViewsWithIds.put(ResourceIds.tv_title, 10);
        sViewsWithIds.put(ResourceIds.tv_sub_title, 11);
        sViewsWithIds.put(ResourceIds.tv_ad_show_description, 12);
        sViewsWithIds.put(ResourceIds.mb_submit, 13);
        sViewsWithIds.put(ResourceIds.tv_cancel, 14);
    }

    public AdDialogBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // 15 slots: the highest index in the table is 14, plus slot 0.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private AdDialogBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        // Slot indices must match the table. mb_submit is 13, so bindings[13] is the submit
        // button, and tv_cancel at 14 and view_background at 2 follow the same rule. A view of
        // another type at any slot throws ClassCastException here.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (MaterialButton) bindings[13], (TextView) bindings[14], (View) bindings[2]);
        Guideline glBottomHoriz = (Guideline) bindings[7];
        Guideline glEndVert = (Guideline) bindings[4];
        Guideline glStartVert = (Guideline) bindings[5];
        Guideline glTopHoriz = (Guideline) bindings[6];
        ImageView ivAppIcon = (ImageView) bindings[9];
        LottieAnimationView laLoadingCircle = (LottieAnimationView) bindings[1];
        LinearLayout llIconText = (LinearLayout) bindings[8];
        TextView tvAdShowDescription = (TextView) bindings[12];
        TextView tvSubTitle = (TextView) bindings[11];
        TextView tvTitle = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root after the root's tag has been cleared on the line
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this layout uses; any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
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
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
