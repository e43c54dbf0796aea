/*
 * Fills an ad item's headline and body TextViews from the emailContent of the AdpNativeUnit given
 * through setNativeAd. Setting the ad stores it, raises dirty bit 0x1 and schedules a rebind.
 * executeBindings later snapshots and clears the flags, reads headline and body, and writes both
 * views when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class ItemAdpAdBindingImpl extends ItemAdpAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only four views are found by id. The headline (slot 1) and body (slot 2) are located
        // through their layout tags instead, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootCard, 3);
        sViewsWithIds.put(R.id.native_ad_constraint_root, 4);
        sViewsWithIds.put(R.id.native_ad_icon, 5);
        sViewsWithIds.put(R.id.native_ad_cta, 6);
    }

    public ItemAdpAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the tagged TextViews at 1 and 2, and the id-mapped views at 3 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAdpAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root RelativeLayout, is passed as rootRectangleContainer, so the root
        // doubles as that public field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.nativeAdBody.setTag(null);
        this.nativeAdHeadline.setTag(null);
        this.rootRectangleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It replaces any pending 0x1, which makes no
                // difference because executeBindings tests both bits with 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 4; any other id returns false, so the caller knows the variable was not
        // consumed. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4 is the id of the nativeAd variable
        if (4 == variableId) {
            setNativeAd((com.rm.adsconfig.adp.nativead.AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNativeAd(@Nullable com.rm.adsconfig.adp.nativead.AdpNativeUnit NativeAd) {
        // Stores the ad, marks bit 0x1 under the lock, announces property 4 to listeners, then
        // schedules a rebind. If several calls arrive before the pass, only the last ad gets
        // bound.
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setNativeAd arriving during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mNativeAd once into a local, so headline and body come from the same ad object.
        com.rm.adsconfig.adp.nativead.AdpNativeUnit nativeAd = mNativeAd;
        java.lang.String nativeAdHeadlineAndroidxDatabindingAdaptersTextViewBindingAdapterGetText1 = null;
        java.lang.String nativeAdBodyAndroidxDatabindingAdaptersTextViewBindingAdapterGetText = null;
        com.rm.adsconfig.adp.nativead.NativeEmailContent nativeAdGetEmailContent = null;

        // The mask 0x3 covers both bits: flags are 0x1 after setNativeAd and 0x2 after
        // invalidateAll, and either value passes this test, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is null-guarded. No ad means no emailContent, and no emailContent
                // leaves both strings null, so null is what reaches the views.
                if (nativeAd != null) {
                    // read nativeAd.emailContent
                    nativeAdGetEmailContent = nativeAd.getEmailContent();
                }


                if (nativeAdGetEmailContent != null) {
                    // read nativeAd.emailContent.body
                    nativeAdBodyAndroidxDatabindingAdaptersTextViewBindingAdapterGetText = nativeAdGetEmailContent.getBody();
                    // read nativeAd.emailContent.headline
                    nativeAdHeadlineAndroidxDatabindingAdaptersTextViewBindingAdapterGetText1 = nativeAdGetEmailContent.getHeadline();
                }
        }
        // Uses the same mask as above, so the views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nativeAdBody, nativeAdBodyAndroidxDatabindingAdaptersTextViewBindingAdapterGetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nativeAdHeadline, nativeAdHeadlineAndroidxDatabindingAdaptersTextViewBindingAdapterGetText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nativeAd
        flag 1 (0x2L): null
    flag mapping end*/
}
