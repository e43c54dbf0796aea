/*
 * Builds the unsubscribe survey binding. mapBindings walks the root and collects its views into a
 * 17-slot array, and nine of those views are then passed, typed, to the base class. Next the
 * root's tag is cleared, the binding is attached to the root, and invalidateAll schedules a first
 * pass. The layout has no variables, so executeBindings only clears the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentUnsubscribePremiumBindingImpl extends UnsubscribePremiumBinding {
    /**
     * Holds ids for slots 1 to 16, with slot 0 taken by the root, which is why mapBindings is told
     * 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces that with 0x1
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.dravirio.home.ResourceIds.view_background, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_end_vert, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_start_vert, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_top_horiz, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_bottom_horiz, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_title, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_sub_title, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_instruction_title, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.ll_survey, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cb_question_1, 10);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cb_question_2, 11);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cb_question_3, 12);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cb_question_4, 13);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.et_user_input, 14);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.mb_submit, 15);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_cancel, 16);
    }

    public FragmentUnsubscribePremiumBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The null argument tells mapBindings that this layout has no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private FragmentUnsubscribePremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of id order. The four check boxes, the input, the submit button and
        // the cancel text (slots 10 to 16) go first, then the subtitle (7), then the background
        // view (1). Slots 2 to 6, 8 and 9 are mapped but not passed on.
        super(bindingComponent, root, (CheckBox) bindings[10]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[13]
            , (EditText) bindings[14]
            , (MaterialButton) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared just before this. setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Sets the dirty word to 0x1 and requests the first rebind, but only once all views are
        // stored.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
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
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
