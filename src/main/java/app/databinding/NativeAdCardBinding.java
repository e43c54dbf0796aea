/*
 * Concrete binding for a native ad card whose constructor takes the root layout already resolved
 * and forwards it to the superclass. It binds no variables and observes no fields, so the binding
 * pass only clears mDirtyFlags. invalidateAll sets the single bit and schedules a rebind, and
 * hasPendingBindings stays true until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public final class NativeAdCardBinding extends NativeAdBaseBinding {
    /**
     * Eleven ids map to slots 1 through 11; slot 0 is reserved for the root view in a mapped
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero, so nothing is pending before invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.R.id.rootCard, 1);
        sViewsWithIds.put(com.dravirio.home.R.id.native_ad_constraint_root, 2);
        sViewsWithIds.put(com.dravirio.home.R.id.adpAdContentGroup, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.icon_image_view, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.options_view, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.native_ad_content_layout, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.title_text_view, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.advertiser_textView, 8);
        sViewsWithIds.put(com.dravirio.home.R.id.body_text_view, 9);
        sViewsWithIds.put(com.dravirio.home.R.id.cta_button, 10);
        sViewsWithIds.put(com.dravirio.home.R.id.media_view_container, 11);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is acknowledged as set, though no value is kept.
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is all the class tracks, so it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NativeAdCardBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        // Only the root layout is passed up; none of the ids above are resolved into fields here.
        super(bindingComponent, root, rootLayout);
    }
}
