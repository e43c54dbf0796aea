/*
 * Binds a native ad unit to a banner layout by copying the email content's headline, body and call
 * to action into two text views and a button. The constructor maps 10 slots, passes them to
 * WifiNativeBannerAdpBinding, clears the tags on the four tag-located views and requests the first
 * bind. setNativeAd stores the ad and sets bit 0x1 before scheduling a rebind. executeBindings
 * reads and clears the bits under the lock and writes the texts.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class WifiNativeBannerAdpBindingImpl extends WifiNativeBannerAdpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 are tag-located: the rectangle container (0), headline (1), body (2) and
        // call-to-action button (3). The root card in this layout has an id and gets slot 4.
        sViewsWithIds.put(R.id.rootCard, 4);
        sViewsWithIds.put(R.id.native_ad_constraint_root, 5);
        sViewsWithIds.put(R.id.adpAdContentGroup, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.native_ad_icon, 8);
        sViewsWithIds.put(R.id.native_ad_content_layout, 9);
    }

    public WifiNativeBannerAdpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WifiNativeBannerAdpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
        );
        // Tags are cleared only on the four tag-located views, including the outer container.
        this.nativeAdBody.setTag(null);
        this.nativeAdCta.setTag(null);
        this.nativeAdHeadline.setTag(null);
        this.rootRectangleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It overwrites the field, and any earlier 0x1 is
                // covered anyway by the 0x3 mask at bind time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This starts true because the field begins with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one handled; any other id returns false.
        if (4 == variableId) {
            setNativeAd((com.rm.adsconfig.adp.nativead.AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNativeAd(@Nullable com.rm.adsconfig.adp.nativead.AdpNativeUnit NativeAd) {
        // The field is set first and then the bit, so the bind that the bit triggers reads this
        // ad.
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a concurrent setNativeAd is never
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nativeAdEmailContentBody = null;
        java.lang.String nativeAdEmailContentCallToAction = null;
        java.lang.String nativeAdEmailContentHeadline = null;
        com.rm.adsconfig.adp.nativead.AdpNativeUnit nativeAd = mNativeAd;
        com.rm.adsconfig.adp.nativead.NativeEmailContent nativeAdEmailContent = null;

        // For example, after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the texts
        // are computed even when no ad has been set.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null ad or null email content leaves all three strings null, and those nulls are
            // then written to the views.
            if (nativeAd != null) {
                // read nativeAd.emailContent
                nativeAdEmailContent = nativeAd.getEmailContent();
            }


            if (nativeAdEmailContent != null) {
                // read nativeAd.emailContent.body
                nativeAdEmailContentBody = nativeAdEmailContent.getBody();
                // read nativeAd.emailContent.callToAction
                nativeAdEmailContentCallToAction = nativeAdEmailContent.getCallToAction();
                // read nativeAd.emailContent.headline
                nativeAdEmailContentHeadline = nativeAdEmailContent.getHeadline();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nativeAdBody, nativeAdEmailContentBody);
            // MaterialButton extends TextView, so the same adapter sets the button's label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nativeAdCta, nativeAdEmailContentCallToAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nativeAdHeadline, nativeAdEmailContentHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nativeAd
        flag 1 (0x2L): null
    flag mapping end*/
}
