/*
 * Binding for a shimmer placeholder around a native ad: the public constructor maps a three-slot
 * tree, root in slot 0, the shimmer layout in slot 1 and the ad container in slot 2 by id, then
 * clears tags and requests a first rebind. A rebind only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerNativeAdBinding extends SingleViewBinding2 {
    /**
     * Only the ad container is found by id; slots 0 and 1 are found by tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.feed_mediated_native_ad_container, 2);
    }

    public ShimmerNativeAdBinding(View view, DataBindingComponent component) {
        // Three slots and no includes; the array is built once and handed to the private
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ShimmerNativeAdBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes the base class's view field, read back below through the same cast.
        super(component, view, (ShimmerFrameLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ShimmerFrameLayout) this.view).setTag(null);
        // Lets the binding be retrieved from the root view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
