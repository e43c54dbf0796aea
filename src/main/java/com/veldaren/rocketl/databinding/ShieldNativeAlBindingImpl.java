/*
 * Locates the views of a native ad card layout and keeps the data binding bookkeeping consistent,
 * with no bindable variables. Construction maps 21 slots from the view tree, hands them to
 * ShieldNativeAlBinding, clears the root card's tag and schedules one bind. Its single dirty bit
 * is set by invalidateAll and cleared by executeBindings, which writes nothing to any view.
 * hasPendingBindings reports whether that bit is still set.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;

public class ShieldNativeAlBindingImpl extends ShieldNativeAlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_native_newsfeed, 1);
        sViewsWithIds.put(R.id.start_vertical_guideline, 2);
        sViewsWithIds.put(R.id.center_vertical_guideline, 3);
        sViewsWithIds.put(R.id.end_vertical_guideline, 4);
        sViewsWithIds.put(R.id.top_horizontal_guideline, 5);
        sViewsWithIds.put(R.id.ad_overlay_top_horizontal_guideline, 6);
        sViewsWithIds.put(R.id.ad_overlay_start_vertical_guideline, 7);
        sViewsWithIds.put(R.id.description_horizontal_guideline, 8);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline, 9);
        sViewsWithIds.put(R.id.imageViewUrlContainer, 10);
        sViewsWithIds.put(R.id.icon_image_view, 11);
        sViewsWithIds.put(R.id.ad_overlay_card_view, 12);
        sViewsWithIds.put(R.id.adOverlay, 13);
        sViewsWithIds.put(R.id.options_view, 14);
        sViewsWithIds.put(R.id.title_text_view, 15);
        sViewsWithIds.put(R.id.textGuideline, 16);
        sViewsWithIds.put(R.id.body_text_view, 17);
        sViewsWithIds.put(R.id.cta_button, 18);
        sViewsWithIds.put(R.id.advertiser_textView, 19);
        sViewsWithIds.put(R.id.media_view_container, 20);
    }

    public ShieldNativeAlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ShieldNativeAlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of ShieldNativeAlBinding; a view of the wrong
        // type at a slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
        // Only the root carried a binding tag in this layout, so its tag is the only one cleared.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means invalidate all; there is no variable bit to
                // preserve.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This starts true because the field begins with all bits set, and stays true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared; the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable field that could change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole bind, and it turns hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
