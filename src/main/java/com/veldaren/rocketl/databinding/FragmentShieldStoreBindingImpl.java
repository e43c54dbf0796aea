/*
 * Builds the shield store binding by mapping the inflated root into a 17-slot array: the root,
 * three host containers, three nested bindings and ten id-bearing views. The layout has no
 * variables, so its binding work is forwarding invalidation, pending checks, lifecycle owner and
 * rebinds to the VPN card, PWM card and native ad bindings. mDirtyFlags, guarded by the object's
 * lock, holds one bit per nested binding plus one for a full rebind, and executeBindings clears it
 * before the children rebind.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShieldStoreBindingImpl extends FragmentShieldStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in total; each host gets one include, so slot 1 (flVpnRow) yields
        // bindings[4], slot 2 (flPwmRow) yields bindings[5] and slot 3 (fallbackNativeAdContainer)
        // yields bindings[6].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_vpn_app_card"},
            new int[] {4},
            new int[] {com.applock.launcher.R.layout.layout_vpn_app_card});
        sIncludes.setIncludes(2, 
            new String[] {"layout_pwm_app_card"},
            new int[] {5},
            new int[] {com.applock.launcher.R.layout.layout_pwm_app_card});
        sIncludes.setIncludes(3, 
            new String[] {"shield_native_adp"},
            new int[] {6},
            new int[] {com.applock.launcher.R.layout.shield_native_adp});
        // Id-bearing views fill slots 7 to 16, after the root, the three hosts and the three
        // nested bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.applock.launcher.R.id.cl_top_section, 7);
        sViewsWithIds.put(com.applock.launcher.R.id.top_section_title_text, 8);
        sViewsWithIds.put(com.applock.launcher.R.id.close_circle, 9);
        sViewsWithIds.put(com.applock.launcher.R.id.top_section_status_text, 10);
        sViewsWithIds.put(com.applock.launcher.R.id.rl_bottom_section, 11);
        sViewsWithIds.put(com.applock.launcher.R.id.cl_main_content_container, 12);
        sViewsWithIds.put(com.applock.launcher.R.id.tv_title, 13);
        sViewsWithIds.put(com.applock.launcher.R.id.tv_cta, 14);
        sViewsWithIds.put(com.applock.launcher.R.id.ll_native_ad_container, 15);
        sViewsWithIds.put(com.applock.launcher.R.id.applovin_native_ad_container, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentShieldStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShieldStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three nested bindings, which onFieldChange numbers 0
        // incPwmRow, 1 incVpnRow and 2 adpAd; the other methods refer to them by field name, so
        // their call order need not follow these ids.
        super(bindingComponent, root, 3
            , (com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.veldaren.rocketl.databinding.LayoutPwmAppCardBinding) bindings[5]
            , (com.veldaren.rocketl.databinding.LayoutVpnAppCardBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Links the three nested bindings to this one and clears the marker tags on the host
        // containers and the root before setRootTag and the first invalidateAll.
        setContainedBinding(this.adpAd);
        this.fallbackNativeAdContainer.setTag(null);
        this.flPwmRow.setTag(null);
        this.flVpnRow.setTag(null);
        setContainedBinding(this.incPwmRow);
        setContainedBinding(this.incVpnRow);
        // The root RelativeLayout in slot 0 has no public field in the parent, so it is kept here,
        // and the shown code uses it only to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the three child bits are not set because each nested
                // binding is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        incVpnRow.invalidateAll();
        incPwmRow.invalidateAll();
        adpAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first source with work, checked in this order: its own flags, then
        // incVpnRow, incPwmRow and adpAd.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incVpnRow.hasPendingBindings()) {
            return true;
        }
        if (incPwmRow.hasPendingBindings()) {
            return true;
        }
        if (adpAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, null included, goes to all three nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        incVpnRow.setLifecycleOwner(lifecycleOwner);
        incPwmRow.setLifecycleOwner(lifecycleOwner);
        adpAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot; an id outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncPwmRow((com.veldaren.rocketl.databinding.LayoutPwmAppCardBinding) object, fieldId);
            case 1 :
                return onChangeIncVpnRow((com.veldaren.rocketl.databinding.LayoutVpnAppCardBinding) object, fieldId);
            case 2 :
                return onChangeAdpAd((com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncPwmRow(com.veldaren.rocketl.databinding.LayoutPwmAppCardBinding IncPwmRow, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler ORs in its own bit, so after all three nested bindings report,
                    // the flags read 0x7 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncVpnRow(com.veldaren.rocketl.databinding.LayoutVpnAppCardBinding IncVpnRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdpAd(com.veldaren.rocketl.databinding.ShieldNativeAdpBinding AdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first so changes reported during the child rebinds are kept as fresh bits; the
        // nested bindings then rebind in the same order invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(incVpnRow);
        executeBindingsOn(incPwmRow);
        executeBindingsOn(adpAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incPwmRow
        flag 1 (0x2L): incVpnRow
        flag 2 (0x4L): adpAd
        flag 3 (0x8L): null
    flag mapping end*/
}
