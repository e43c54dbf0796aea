/*
 * Concrete binding for a threats row that receives its single MaterialButton ready-made and
 * forwards it to ThreatsBaseBinding. It binds no variables and observes no fields. Its static
 * table assigns 13 view ids to slots 1 to 13, while the constructor takes the button as an
 * argument instead of calling mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ThreatsBinding extends ThreatsBaseBinding {

    public static final SparseIntArray sViewIdIndexMap = new SparseIntArray();

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.threats_row_card_view, 1);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.start_vertical_guideline_threats, 2);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.center_vertical_guideline_threats, 3);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.end_vertical_guideline_threats, 4);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.top_horizontal_guideline_threats, 5);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.description_horizontal_guideline_threats, 6);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.bottom_horizontal_guideline_threats, 7);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.threats_card_view, 8);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.threats_iv, 9);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.title_threats_text_view, 10);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.threats_description_text_view, 11);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.threats_ignore_btn, 12);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.threats_resolve_btn, 13);
    }

    /**
     * Neither tags the root nor calls invalidateAll, so nothing is scheduled at construction. A
     * caller that wants the first pass has to invalidate explicitly.
     */
    public ThreatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialButton button) {
        super(bindingComponent, root
            , button
            );
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Defaults to 0, unlike the other bindings' all-ones start. It is written only inside
     * synchronized(this) in this class.
     */
    public long mDirtyFlags;
}
