/*
 * Binds the VPN app card layout by collecting the root and twelve id-tagged views into one array
 * and handing them to the parent constructor in the parent's parameter order. No variables or
 * observed fields are handled, so setVariable, onFieldChange and executeBindings change no views.
 * The only state is one dirty-flag word: the constructor's call to invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class LayoutVpnAppCardBindingImpl extends LayoutVpnAppCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the twelve ids fill slots 1 to 12, e.g. icon_iv lands in bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.default_row_card_view, 1);
        sViewsWithIds.put(R.id.start_vertical_guideline_default, 2);
        sViewsWithIds.put(R.id.center_vertical_guideline_default, 3);
        sViewsWithIds.put(R.id.end_vertical_guideline_default, 4);
        sViewsWithIds.put(R.id.top_horizontal_guideline_default, 5);
        sViewsWithIds.put(R.id.description_horizontal_guideline_default, 6);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_default, 7);
        sViewsWithIds.put(R.id.icon_card_view, 8);
        sViewsWithIds.put(R.id.icon_iv, 9);
        sViewsWithIds.put(R.id.iv_download, 10);
        sViewsWithIds.put(R.id.title_text_view, 11);
        sViewsWithIds.put(R.id.description_text_view, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVpnAppCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array length (root slot 0 plus the twelve ids above); sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutVpnAppCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[7] (bottom_horizontal_guideline_default) comes first. A cast that disagrees
        // with the view type in the layout throws ClassCastException here. The 0 is the number of
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, which the parent does not take, so it is kept here
        // and its plain tag is cleared once mapping has used it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view; invalidateAll
        // runs after every field is assigned, so the rebind it schedules never sees an unset view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag; setting it replaces the all-ones start value and marks one
        // pending bind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId; the value is not stored and no view depends on it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
