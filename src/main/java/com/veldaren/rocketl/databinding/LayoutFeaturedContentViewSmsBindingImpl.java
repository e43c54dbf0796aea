/*
 * Binds a native ad to the SMS featured-content card. The ad's email content supplies the button's
 * call-to-action, the body and the headline. Two dirty bits drive the work: 0x1 is set by
 * setNativeAd and 0x2 by invalidateAll, and each request schedules a rebind. executeBindings
 * snapshots and clears the bits under the instance lock, then writes the three texts if either bit
 * was set.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;
import com.rm.adsconfig.adp.nativead.AdpNativeUnit;

public class LayoutFeaturedContentViewSmsBindingImpl extends LayoutFeaturedContentViewSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views with no bound data appear here, at slots 4 to 16; slots 0 to 3 hold the
        // root card, headline, body and button.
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
    /**
     * Every bit is set at first, so the binding reports pending bindings until invalidateAll
     * stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutFeaturedContentViewSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 through 16, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutFeaturedContentViewSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // These views were located by their layout tags; the tags are cleared once the views are
        // held by the binding.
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
                // Full invalidation uses bit 0x2, kept apart from bit 0x1 for the ad, so either
                // bit passes the 0x3 test in executeBindings.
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
        boolean variableSet = true;
        // Only id 4, the nativeAd property, is accepted; other ids leave the binding unchanged and
        // return false.
        if (4 == variableId) {
            setNativeAd((com.rm.adsconfig.adp.nativead.AdpNativeUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNativeAd(@Nullable AdpNativeUnit NativeAd) {
        // The new ad reaches the views only on the next executeBindings; bit 0x1 records that it
        // changed.
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under one lock means any change made after this point sets
        // a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewHeadlineAndroidTextTextViewHeadline = null;
        java.lang.String nativeAdEmailContentCallToAction = null;
        // A single read of mNativeAd keeps the three texts from mixing two ads.
        com.rm.adsconfig.adp.nativead.AdpNativeUnit nativeAd = mNativeAd;
        java.lang.String textViewBodyAndroidTextTextViewBody = null;
        com.rm.adsconfig.adp.nativead.NativeEmailContent nativeAdEmailContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When there is no ad or no email content, the three strings stay null and are
                // written as null.
                if (nativeAd != null) {
                    // read nativeAd.emailContent
                    nativeAdEmailContent = nativeAd.getEmailContent();
                }
                if (nativeAdEmailContent != null) {
                    // read nativeAd.emailContent.callToAction
                    nativeAdEmailContentCallToAction = nativeAdEmailContent.getCallToAction();


                    // read nativeAd.emailContent.body
                    textViewBodyAndroidTextTextViewBody = nativeAdEmailContent.getBody();
                    // read nativeAd.emailContent.headline
                    textViewHeadlineAndroidTextTextViewHeadline = nativeAdEmailContent.getHeadline();
            }
        }
        // Example: setNativeAd followed by invalidateAll before a bind leaves 0x1 | 0x2 = 0x3, and
        // one pass writes all three texts once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeItBtn, nativeAdEmailContentCallToAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBody, textViewBodyAndroidTextTextViewBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHeadline, textViewHeadlineAndroidTextTextViewHeadline);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never requests a rebind.
        return false;
    }

}
