/*
 * Builds the shield main binding by mapping the inflated root's tagged views, id-bearing views and
 * two included layouts into one 25-slot array, then handing the slots to the parent constructor.
 * The layout has no variables of its own, so its binding work is keeping the two nested bindings,
 * adpAd and fallbackAdpAd, in step: invalidation, pending checks, lifecycle owner and rebinds are
 * all forwarded to them. mDirtyFlags, read and written under the object's lock, records which
 * nested binding reported a change plus one bit for a full rebind, and executeBindings clears it
 * before running the children.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShieldMainViewBindingImpl extends FragmentShieldMainViewBinding  {

    /**
     * Describes the include points for mapBindings; it is sized 25 to match the binding array, and
     * each entry gives the host view slot, the layout name, the slot the nested binding lands in
     * and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include hosted in slot 1 (adpNativeAdContainer) becomes bindings[3], which the
        // constructor casts to LockscreenNativeAdpAdBinding; the one in slot 2 yields bindings[4]
        // for fallbackAdpAd.
        sIncludes.setIncludes(1, 
            new String[] {"lockscreen_native_adp_ad"},
            new int[] {3},
            new int[] {com.applock.launcher.R.layout.lockscreen_native_adp_ad});
        sIncludes.setIncludes(2, 
            new String[] {"layout_featured_content_view_home"},
            new int[] {4},
            new int[] {com.applock.launcher.R.layout.layout_featured_content_view_home});
        // Maps each view resource id to a fixed array slot from 5 to 24, since slots 0 to 4 hold
        // the root, the two host containers and the two nested bindings; a new id needs an unused
        // slot below the array size of 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_topbar, 5);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_toolbar, 6);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_menu_btn, 7);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_iap_btn, 8);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_notif_bubble, 9);
        sViewsWithIds.put(com.applock.launcher.R.id.ad_container, 10);
        sViewsWithIds.put(com.applock.launcher.R.id.applovin_main_native_ad_view, 11);
        sViewsWithIds.put(com.applock.launcher.R.id.control_center_container, 12);
        sViewsWithIds.put(com.applock.launcher.R.id.nav_bar_bg, 13);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_nav_view, 14);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_title, 15);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_security_stats_nav, 16);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_threat_descriptions_nav, 17);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_security_settings_nav, 18);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_ratings_nav, 19);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_faq_nav, 20);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_hide_apps_nav, 21);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_themes_nav, 22);
        sViewsWithIds.put(com.applock.launcher.R.id.shield_main_app_usage_nav, 23);
        sViewsWithIds.put(com.applock.launcher.R.id.applovin_native_ad_view, 24);
    }

    /**
     * mapBindings walks root once and returns the 25-slot array, which the private constructor
     * then casts slot by slot.
     */
    public FragmentShieldMainViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentShieldMainViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per nested binding, matching ids 0 and 1 in
        // onFieldChange; each cast must agree with what mapBindings placed in that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (com.veldaren.rocketl.databinding.LockscreenNativeAdpAdBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[12]
            , (com.veldaren.rocketl.databinding.LayoutFeaturedContentViewHomeBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Links each nested binding to this one; setTag(null) clears the marker tags that
        // mapBindings used to find the host containers and the root drawer.
        setContainedBinding(this.adpAd);
        this.adpNativeAdContainer.setTag(null);
        setContainedBinding(this.fallbackAdpAd);
        this.fallbackNativeAdContainer.setTag(null);
        this.shieldMainDrawer.setTag(null);
        // Stores this binding on root so it can be found again from the view. invalidateAll runs
        // last, after the field initializer has set mDirtyFlags to all ones, and narrows it to
        // 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so only the full-rebind bit remains; the child bits are not
        // needed because both children are invalidated directly below, and requestRebind then
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        adpAd.invalidateAll();
        fallbackAdpAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The object's own flags are checked first under the lock; a nonzero value such as 0x2
        // from an adpAd change answers true without asking the nested bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adpAd.hasPendingBindings()) {
            return true;
        }
        if (fallbackAdpAd.hasPendingBindings()) {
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
        // Passes the same owner, null included, to both nested bindings so they observe under the
        // parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        adpAd.setLifecycleOwner(lifecycleOwner);
        fallbackAdpAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots, 0 for fallbackAdpAd and 1 for adpAd; any
        // other id returns false, which tells the base class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFallbackAdpAd((com.veldaren.rocketl.databinding.LayoutFeaturedContentViewHomeBinding) object, fieldId);
            case 1 :
                return onChangeAdpAd((com.veldaren.rocketl.databinding.LockscreenNativeAdpAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFallbackAdpAd(com.veldaren.rocketl.databinding.LayoutFeaturedContentViewHomeBinding FallbackAdpAd, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in its bit so a pending adpAd bit survives: after both nested bindings
                    // report, the flags read 0x3 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdpAd(com.veldaren.rocketl.databinding.LockscreenNativeAdpAdBinding AdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they bind sets a
        // fresh bit and is not lost; with no expressions of its own, this binding does nothing
        // else here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(adpAd);
        executeBindingsOn(fallbackAdpAd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fallbackAdpAd
        flag 1 (0x2L): adpAd
        flag 2 (0x4L): null
    flag mapping end*/
}
