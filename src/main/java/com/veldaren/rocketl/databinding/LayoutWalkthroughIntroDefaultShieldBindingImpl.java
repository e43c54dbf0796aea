/*
 * Concrete binding for the intro default-shield walkthrough layout. The constructor collects the
 * root and thirteen id-tagged views into a fourteen-slot array, passes them to the parent in its
 * parameter order, stores itself on the root and schedules a first bind. With no variables or
 * observed fields, the dirty-flag word is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.applock.launcher.R;
import com.google.android.material.button.MaterialButton;

public class LayoutWalkthroughIntroDefaultShieldBindingImpl extends LayoutWalkthroughIntroDefaultShieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root; walk_start_terms, the last id, takes slot
        // 13, the highest index of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_section, 1);
        sViewsWithIds.put(R.id.top_vert_start_guide, 2);
        sViewsWithIds.put(R.id.top_vert_end_guide, 3);
        sViewsWithIds.put(R.id.default_text, 4);
        sViewsWithIds.put(R.id.shield_default_anim, 5);
        sViewsWithIds.put(R.id.protect_tv, 6);
        sViewsWithIds.put(R.id.description_text, 7);
        sViewsWithIds.put(R.id.button_section, 8);
        sViewsWithIds.put(R.id.bottom_vert_start_guide, 9);
        sViewsWithIds.put(R.id.bottom_vert_end_guide, 10);
        sViewsWithIds.put(R.id.default_ok, 11);
        sViewsWithIds.put(R.id.default_cancel, 12);
        sViewsWithIds.put(R.id.walk_start_terms, 13);
    }

    public LayoutWalkthroughIntroDefaultShieldBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = root slot 0 plus slots 1 to 13 above; sIncludes is null since no included layouts
        // are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private LayoutWalkthroughIntroDefaultShieldBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views alphabetically, so slot order is shuffled: bindings[10]
        // (bottom_vert_end_guide) leads, bindings[0] is passed as defaultContainer and bindings[1]
        // (welcome_section) comes last. A cast that doesn't match the view in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0 , (Guideline) bindings[10] , (Guideline) bindings[9] ,
                (ConstraintLayout) bindings[8] , (Button) bindings[12] ,
                (ConstraintLayout) bindings[0] , (MaterialButton) bindings[11] ,
                (TextView) bindings[4] , (TextView) bindings[7] , (TextView) bindings[6] ,
                (LottieAnimationView) bindings[5] , (Guideline) bindings[3] ,
                (Guideline) bindings[2] , (TextView) bindings[13] ,
                (ConstraintLayout) bindings[1] );
        // The container is the root view, so this clears the root's plain tag before setRootTag
        // stores the binding on it.
        this.defaultContainer.setTag(null);
        setRootTag(root);
        // Called last so the rebind it schedules runs only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value means a bind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locking matches the writers so a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId; no value is stored and no view depends on it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views, so the bind is only the flag reset; hasPendingBindings
            // returns false afterwards until invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
