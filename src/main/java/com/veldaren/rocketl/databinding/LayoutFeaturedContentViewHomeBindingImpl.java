/*
 * Binds a native ad to a featured-content card by pushing three strings from the ad's email
 * content into the headline, body and button views. setNativeAd records the ad and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and
 * clears the bits under the instance lock, reads the ad once, and writes the texts when either bit
 * is set.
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

public class LayoutFeaturedContentViewHomeBindingImpl extends LayoutFeaturedContentViewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no bound data are listed here. Slots 0 to 3 are taken by the root card,
        // headline, body and button, as the constructor's casts show.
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
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutFeaturedContentViewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutFeaturedContentViewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // These four views are resolved by their layout tags rather than through sViewsWithIds,
        // and the tags are cleared once the views are resolved.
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
                // Bit 0x2 means a full invalidation and does not overlap the nativeAd bit 0x1;
                // executeBindings tests both bits with the 0x3 mask.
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
        // Id 4 is the same id that setNativeAd passes to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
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
        // Setting the ad does not touch the views: it sets bit 0x1, notifies listeners of property
        // 4 and schedules executeBindings.
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setNativeAd that arrives
        // mid-bind sets a fresh bit that is not lost and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewHeadlineAndroidTextTextViewHeadline = null;
        java.lang.String nativeAdEmailContentCallToAction = null;
        // mNativeAd is read once, so all three texts come from the same ad even if the ad is
        // replaced during the bind.
        com.rm.adsconfig.adp.nativead.AdpNativeUnit nativeAd = mNativeAd;
        java.lang.String textViewBodyAndroidTextTextViewBody = null;
        com.rm.adsconfig.adp.nativead.NativeEmailContent nativeAdEmailContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each step of the chain is null-checked. With no ad, or with an ad whose email
                // content is null, all three strings stay null.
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
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the texts are
        // written. After setNativeAd alone the flags are 0x1, which gives 1, so the texts are
        // written again. Once cleared, the flags are 0 and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeItBtn, nativeAdEmailContentCallToAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBody, textViewBodyAndroidTextTextViewBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHeadline, textViewHeadlineAndroidTextTextViewHeadline);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so updates arrive only through setNativeAd or
        // invalidateAll.
        return false;
    }

}
