/*
 * Binds the permissions screen, which embeds three included card layouts alongside its own top
 * section and permission list. baseLayoutBinding, appLockBinding and pinCardBinding are observed
 * as local fields 0, 1 and 2, and a whole-object change on each sets bit 0, 1 or 2 of mDirtyFlags;
 * invalidateAll sets bit 3. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner forward to all three children after handling this binding, so the cards are
 * rebound, polled and observed together with their parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;

public final class PermissionsBinding extends VulnerabilityListBinding {
    /**
     * Twelve slots, 0 to 11; parent slots 1, 2 and 3 each host one included card, bound into slots
     * 4, 5 and 6.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * The top-section views and the permission list occupy slots 7 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 is the base layout, bit 1 the app lock card, bit 2 the pin card and bit 3 a full
     * rebind. It starts at 0.
     */
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[]{"layout_pin_card"}, new int[]{4}, new int[]{LayoutIds.layout_pin_card});
        includedLayouts.setIncludes(2,
                new String[]{"layout_app_lock_card"}, new int[]{5}, new int[]{LayoutIds.layout_app_lock_card});
        includedLayouts.setIncludes(3,
                new String[]{"layout_wifi_scan_card"}, new int[]{6}, new int[]{LayoutIds.layout_wifi_scan_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.cl_top_section, 7);
        sparseIntArray.put(ResourceIds.iv_close, 8);
        sparseIntArray.put(ResourceIds.tv_top_section_title, 9);
        sparseIntArray.put(ResourceIds.tv_risks_count, 10);
        sparseIntArray.put(ResourceIds.rv_permissions, 11);
    }

    public PermissionsBinding(DataBindingComponent component, View root,
                              FrameLayout bindingContainer, FrameLayout selectionItem, FrameLayout cardContainer, AppLockBaseBinding appLockCard,
                              PinCardBaseBinding cardBinding, BaseLayoutBinding baseLayout,
                              ImageView imageView, RecyclerView recyclerView, TextView textView) {
        // All views and child bindings are held by VulnerabilityListBinding, and the argument
        // order must match its constructor.
        super(component, root, bindingContainer, selectionItem, cardContainer, appLockCard, cardBinding, baseLayout, imageView, recyclerView, textView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The children are rebound within this pass in a fixed order: base layout, then app lock,
        // then pin card.
        ViewDataBinding.executeBindingsOn(this.baseLayoutBinding);
        ViewDataBinding.executeBindingsOn(this.appLockBinding);
        ViewDataBinding.executeBindingsOn(this.pinCardBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This short-circuits at the first child that still has pending work.
        return this.baseLayoutBinding.hasPendingBindings() || this.appLockBinding.hasPendingBindings() || this.pinCardBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any child bits are replaced by the single full-rebind bit 8 before each child is
            // invalidated as well.
            this.mDirtyFlags = 8L;
        }
        this.baseLayoutBinding.invalidateAll();
        this.appLockBinding.invalidateAll();
        this.pinCardBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                PinCardBaseBinding pinCard = (PinCardBaseBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            AppLockBaseBinding appLock = (AppLockBaseBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        BaseLayoutBinding baseLayout = (BaseLayoutBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData inside the cards follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.baseLayoutBinding.setLifecycleOwner(lifecycleOwner);
        this.appLockBinding.setLifecycleOwner(lifecycleOwner);
        this.pinCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
