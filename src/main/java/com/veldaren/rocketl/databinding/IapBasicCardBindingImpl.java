/*
 * Binds a ConstraintLayout root and its eight id-bearing views to fixed slots, so
 * IapBasicCardBinding can be built from one walk of the view tree. The layout has no includes and
 * no data variables. After construction, the only state is a single dirty bit: invalidateAll sets
 * it and executeBindings clears it, with nothing else to do.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class IapBasicCardBindingImpl extends IapBasicCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are found by resource id and slot 0 is the root, which is why mapBindings
        // receives an array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cdv_shield_basic, 1);
        sViewsWithIds.put(R.id.tv_shield_basic_title, 2);
        sViewsWithIds.put(R.id.iv_shield_basic_home, 3);
        sViewsWithIds.put(R.id.iv_shield_basic_virus, 4);
        sViewsWithIds.put(R.id.iv_shield_basic_lock, 5);
        sViewsWithIds.put(R.id.iv_shield_basic_wifi, 6);
        sViewsWithIds.put(R.id.iv_shield_basic_ad_free, 7);
        sViewsWithIds.put(R.id.mb_shield_basic_continue, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IapBasicCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IapBasicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false. The casts must line up with the slots above; for example, slot 8
        // is the MaterialButton stored as mbShieldBasicContinue.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the sole flag so the first pass runs, although that pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only while that flag is still set, that is, between invalidateAll and the
        // next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Compiled without any data variables.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag under the lock is the whole pass, since no view here carries an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
