/*
 * Concrete binding for the Wi-Fi scan card layout. The constructor gathers the root and thirteen
 * id-tagged views into a fourteen-slot array, passes thirteen of them to the parent in its
 * parameter order and keeps the root ConstraintLayout itself. The one dirty-flag word is the only
 * state: the constructor's invalidateAll sets it and schedules a rebind, hasPendingBindings reads
 * it, and executeBindings clears it without touching any view.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class LayoutWifiScanCardBindingImpl extends LayoutWifiScanCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids take slots 1 to 13; the ignore button is slot 12 and the
        // resolve button slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifi_row_card_view, 1);
        sViewsWithIds.put(R.id.start_vertical_guideline_wifi, 2);
        sViewsWithIds.put(R.id.center_vertical_guideline_wifi, 3);
        sViewsWithIds.put(R.id.end_vertical_guideline_wifi, 4);
        sViewsWithIds.put(R.id.top_horizontal_guideline_wifi, 5);
        sViewsWithIds.put(R.id.description_horizontal_guideline_wifi, 6);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_wifi, 7);
        sViewsWithIds.put(R.id.wifi_card_view, 8);
        sViewsWithIds.put(R.id.wifi_iv, 9);
        sViewsWithIds.put(R.id.title_wifi_text_view, 10);
        sViewsWithIds.put(R.id.wifi_description_text_view, 11);
        sViewsWithIds.put(R.id.wifi_ignore_btn, 12);
        sViewsWithIds.put(R.id.wifi_resolve_btn, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutWifiScanCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers root slot 0 plus the thirteen ids; sIncludes is null since no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutWifiScanCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order: bindings[7]
        // (bottom_horizontal_guideline_wifi) first, bindings[1] (wifi_row_card_view) last as the
        // MaterialCardView. A cast that disagrees with the layout's view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        // The root ConstraintLayout in slot 0 is not passed to the parent, so it is kept here, and
        // its plain tag is cleared once mapping has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view; invalidateAll then
        // schedules the first bind after all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined; setting it overwrites the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId returns true; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
