/*
 * Concrete binding for the default-launcher shield walkthrough layout: it maps the root and six
 * id-tagged views into a seven-slot array and passes them to the parent constructor. The root slot
 * is the ConstraintLayout that becomes defaultContainer. With no variables or observed fields,
 * binding consists only of setting and clearing one dirty flag: the constructor marks it dirty and
 * schedules a rebind, and executeBindings clears it.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.applock.launcher.R;
import com.google.android.material.button.MaterialButton;

public class LayoutWalkthroughDefaultLauncherShieldABindingImpl extends LayoutWalkthroughDefaultLauncherShieldABinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root; default_ok takes slot 5 and default_cancel
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_section, 1);
        sViewsWithIds.put(R.id.default_text, 2);
        sViewsWithIds.put(R.id.shield_default_anim, 3);
        sViewsWithIds.put(R.id.button_section, 4);
        sViewsWithIds.put(R.id.default_ok, 5);
        sViewsWithIds.put(R.id.default_cancel, 6);
    }

    public LayoutWalkthroughDefaultLauncherShieldABindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot 0 plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private LayoutWalkthroughDefaultLauncherShieldABindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order: bindings[4] (button_section)
        // first, then bindings[6] as the cancel Button and bindings[0], the root, as the
        // container; a type mismatch throws ClassCastException.
        super(bindingComponent, root, 0 , (LinearLayout) bindings[4] , (Button) bindings[6] ,
                (ConstraintLayout) bindings[0] , (MaterialButton) bindings[5] ,
                (TextView) bindings[2] , (LottieAnimationView) bindings[3] ,
                (LinearLayout) bindings[1] );
        // defaultContainer is the root itself, so this clears the root's plain tag after mapping;
        // setRootTag then records the binding on the same view.
        this.defaultContainer.setTag(null);
        setRootTag(root);
        // Called last so the scheduled rebind runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag, so the next executeBindings has work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; resetting the flags completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
