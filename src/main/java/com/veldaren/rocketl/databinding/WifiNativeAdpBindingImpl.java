/*
 * Binds a native ad unit to a layout whose headline, body and call-to-action button text all come
 * from the ad's email content. The constructor maps 17 slots from the view tree, passes them to
 * WifiNativeAdpBinding, clears the binding tags on the four tag-located views and requests a first
 * bind. setNativeAd stores the ad, sets bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the bits under the lock and writes the three strings. The dirty flags are only touched
 * inside synchronized(this).
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class WifiNativeAdpBindingImpl extends WifiNativeAdpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 are absent from this table: the root card (0), headline (1), body (2) and
        // see-it button (3) are found by binding tag.
        sViewsWithIds.put(R.id.layout_native_newsfeed, 4);
        sViewsWithIds.put(R.id.mainContentGroup, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.imageViewUrlContainer, 7);
        sViewsWithIds.put(R.id.imageViewUrl, 8);
        sViewsWithIds.put(R.id.adOverlay, 9);
        sViewsWithIds.put(R.id.textContainer, 10);
        sViewsWithIds.put(R.id.textGuideline, 11);
        sViewsWithIds.put(R.id.textViewDisplayUrl, 12);
        sViewsWithIds.put(R.id.viewSeparator, 13);
        sViewsWithIds.put(R.id.textViewDate, 14);
        sViewsWithIds.put(R.id.newsShareBtn, 15);
        sViewsWithIds.put(R.id.fbShareBtn, 16);
    }

    public WifiNativeAdpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WifiNativeAdpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow WifiNativeAdpBinding's parameter order; a view of the wrong class at a
        // slot fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.facebook.share.widget.ShareButton) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
        );
        // These four views were located by binding tag, so their tags are cleared once the fields
        // hold them.
        this.rootCard.setTag(null);
        this.seeItBtn.setTag(null);
        this.textViewBody.setTag(null);
        this.textViewHeadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending ad bit, and the bind mask 0x3 still
                // recomputes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true before the first bind, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable handled; any other id returns false and leaves the ad
        // unchanged.
        if (4 == variableId) {
            setNativeAd((com.rm.adsconfig.adp.nativead.AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNativeAd(@Nullable com.rm.adsconfig.adp.nativead.AdpNativeUnit NativeAd) {
        // Storing the ad before setting the bit means the bind that the bit triggers sees the new
        // value.
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified first, then a rebind is scheduled through the
        // superclass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setNativeAd that races with the bind sets
        // a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nativeAdEmailContentBody = null;
        java.lang.String nativeAdEmailContentCallToAction = null;
        java.lang.String nativeAdEmailContentHeadline = null;
        com.rm.adsconfig.adp.nativead.AdpNativeUnit nativeAd = mNativeAd;
        com.rm.adsconfig.adp.nativead.NativeEmailContent nativeAdEmailContent = null;

        // This block runs for bit 0x1, bit 0x2 or both; flags of 0 would skip all reads and
        // writes.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null ad or null email content all three strings stay null, and each view is
            // set to null.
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

            // The button is a TextView subclass, so the text adapter sets its label; the adapter
            // compares against the current text and skips the write when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeItBtn, nativeAdEmailContentCallToAction);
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
