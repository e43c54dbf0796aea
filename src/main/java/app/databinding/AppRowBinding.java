/*
 * Concrete row binding with no variables or observed fields: it only passes four views to its
 * superclass and keeps a one-bit dirty flag so the data binding rebind cycle completes.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import com.dravirio.home.ResourceIds;

public final class AppRowBinding extends CardLayoutBinding {

    /**
     * Maps each layout view id to a slot number, here running from 3 to 16; slots 0 to 2 get no
     * entry in this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.inc_ad_attribute, 3);
        sViewsWithIds.put(ResourceIds.inc_installed_attribute, 4);
        sViewsWithIds.put(ResourceIds.default_row_card_view, 5);
        sViewsWithIds.put(ResourceIds.start_vertical_guideline_default, 6);
        sViewsWithIds.put(ResourceIds.center_vertical_guideline_default, 7);
        sViewsWithIds.put(ResourceIds.end_vertical_guideline_default, 8);
        sViewsWithIds.put(ResourceIds.top_horizontal_guideline_default, 9);
        sViewsWithIds.put(ResourceIds.description_horizontal_guideline_default, 10);
        sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_default, 11);
        sViewsWithIds.put(ResourceIds.icon_card_view, 12);
        sViewsWithIds.put(ResourceIds.icon_iv, 13);
        sViewsWithIds.put(ResourceIds.iv_download, 14);
        sViewsWithIds.put(ResourceIds.title_text_view, 15);
        sViewsWithIds.put(ResourceIds.description_text_view, 16);
    }

    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll runs; the constructor
     * does not call it.
     */
    public long mDirtyFlags;

    public AppRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , android.widget.FrameLayout boundView1
            , android.widget.FrameLayout boundView2
            , android.view.View boundView3
            , android.view.View boundView4
            ) {
        super(bindingComponent, root
            , boundView1
            , boundView2
            , boundView3
            , boundView4
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, while nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false afterwards; there are
            // no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
