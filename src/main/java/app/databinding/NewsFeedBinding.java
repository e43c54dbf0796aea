/*
 * News feed binding that receives its one bound view directly and has no variables or observed
 * fields; it only runs the dirty-flag cycle, setting one bit on invalidateAll and clearing it in
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class NewsFeedBinding extends SingleViewBinding2  {

    /**
     * Slots 1 to 5 for the loading animation, search bar, back icon, search container and feed
     * list ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.loadingAnimation, 1);
        sViewsWithIds.put(ResourceIds.rl_searchbar, 2);
        sViewsWithIds.put(ResourceIds.iv_back, 3);
        sViewsWithIds.put(ResourceIds.fl_search_container, 4);
        sViewsWithIds.put(ResourceIds.rv_newsfeed, 5);
    }

    /**
     * Stays zero after construction because invalidateAll is not called here.
     */
    public long mDirtyFlags;

    public NewsFeedBinding(DataBindingComponent bindingComponent, View root, View boundView1) {
        super(bindingComponent, root, boundView1);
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
        // Accepts every id while storing nothing.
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
            mDirtyFlags = 0;
        }
    }
}
