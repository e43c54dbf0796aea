/*
 * Binds a native ad unit to a card layout by copying the headline and body of the ad's email
 * content into two text views. Construction maps the inflated view tree into an 18-slot array,
 * hands the views to the superclass, clears their binding tags and marks everything dirty.
 * setNativeAd or setVariable stores the ad, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and writes the
 * texts. Every read and write of the dirty flags goes through synchronized(this), so a setter on
 * another thread never loses its bit.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class ShieldNativeAdpBindingImpl extends ShieldNativeAdpBinding {

    /**
     * There are no included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because those
     * views are found through their binding tags, not their ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_native_newsfeed, 3);
        sViewsWithIds.put(R.id.start_vertical_guideline, 4);
        sViewsWithIds.put(R.id.center_vertical_guideline, 5);
        sViewsWithIds.put(R.id.end_vertical_guideline, 6);
        sViewsWithIds.put(R.id.top_horizontal_guideline, 7);
        sViewsWithIds.put(R.id.ad_overlay_top_horizontal_guideline, 8);
        sViewsWithIds.put(R.id.ad_overlay_start_vertical_guideline, 9);
        sViewsWithIds.put(R.id.description_horizontal_guideline, 10);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline, 11);
        sViewsWithIds.put(R.id.mainContentGroup, 12);
        sViewsWithIds.put(R.id.imageViewUrlContainer, 13);
        sViewsWithIds.put(R.id.imageViewUrl, 14);
        sViewsWithIds.put(R.id.adOverlay, 15);
        sViewsWithIds.put(R.id.textGuideline, 16);
        sViewsWithIds.put(R.id.seeItBtn, 17);
    }

    public ShieldNativeAdpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot index used (17), so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShieldNativeAdpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // layout markers once bound.
        this.rootCard.setTag(null);
        this.textViewBody.setTag(null);
        this.textViewHeadline.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, so the texts are written even
        // if no ad is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the 0x2 bit alone means recompute everything and
                // replaces any pending ad bit, since executeBindings checks both bits through the
                // same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, because the field starts with all bits set, and
            // stays true until executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled. An object of another type passed with that id fails the
        // cast with ClassCastException, and any other id returns false without touching state.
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
        // The field is written before the dirty bit is set, so the bind that the bit triggers
        // reads the new ad.
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that variable 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a setter running during the bind
        // sets a fresh bit and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nativeAdEmailContentBody = null;
        java.lang.String nativeAdEmailContentHeadline = null;
        com.rm.adsconfig.adp.nativead.AdpNativeUnit nativeAd = mNativeAd;
        com.rm.adsconfig.adp.nativead.NativeEmailContent nativeAdEmailContent = null;

        // Either bit (0x1 for ad changed, 0x2 for invalidate all) needs the texts recomputed. For
        // example, after construction plus setNativeAd the flags are 0x3, 0x3 & 0x3 is nonzero,
        // and both the read and the write blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null ad or null email content leaves both strings null, so the text views are set
            // to null rather than keeping the previous ad's text.
            if (nativeAd != null) {
                // read nativeAd.emailContent
                nativeAdEmailContent = nativeAd.getEmailContent();
            }


            if (nativeAdEmailContent != null) {
                // read nativeAd.emailContent.body
                nativeAdEmailContentBody = nativeAdEmailContent.getBody();
                // read nativeAd.emailContent.headline
                nativeAdEmailContentHeadline = nativeAdEmailContent.getHeadline();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBody, nativeAdEmailContentBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHeadline, nativeAdEmailContentHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nativeAd
        flag 1 (0x2L): null
    flag mapping end*/
}
