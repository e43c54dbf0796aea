/*
 * Wraps a ConstraintLayout screen holding a toolbar and a view pager, and passes both views to
 * ToolbarPagerBinding. The public constructor has mapBindings walk the view tree into slots. The
 * private constructor casts those slots, clears the root's tag, registers itself on the root and
 * marks itself dirty. executeBindings then only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravirio.home.ResourceIds;

public final class ActivityFullScreenGalleryBindingImpl extends app.databinding.ToolbarPagerBinding {

    /**
     * Id-to-slot table for mapBindings: toolbar goes to slot 1 and viewPager to slot 2, while slot
     * 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.viewPager, 2);
    }

    public ActivityFullScreenGalleryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size of 3 covers the root plus the two mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityFullScreenGalleryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
              , (Toolbar) bindings[1]
              , (ViewPager) bindings[2]
              );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The initializer runs right after super() returns, and the constructor's invalidateAll call
     * then replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view values are written here; setting the flag to 0 makes hasPendingBindings
            // report false.
            mDirtyFlags = 0;
        }
    }
}
