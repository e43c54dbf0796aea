/*
 * Binds a four-slot layout (root, container, footer and an included header) and routes
 * invalidation, pending checks, execution and the lifecycle owner to the header binding. The
 * constructor maps the slots with mapBindings, registers the header as a child, clears the mapped
 * views' tags and calls invalidateAll to schedule the first bind. Bit 0x1 of dirtyFlags records a
 * header change and 0x2 a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class NativeAdShimmerBinding extends ShimmerBinding {

    /**
     * The only entry: container slot 1 hosts the included layout whose binding is stored at slot
     * 3, which the constructor casts to NativeAdBaseBinding2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * -1 until the constructor's invalidateAll sets 0x2. onChangeHeader adds 0x1.
     */
    public long dirtyFlags = -1L;

    public NativeAdShimmerBinding(View root, DataBindingComponent bindingComponent) {
        // The array has 4 slots: 0 is the root ConstraintLayout, 1 the container FrameLayout, 2
        // the footer ShimmerFrameLayout and 3 the included header. The last argument is null
        // because no plain view ids need mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, null));
    }

    private NativeAdShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] includes) {
        // The cast order must match the slots: header from 3, container from 1, footer from 2. A
        // mismatched index throws ClassCastException here.
        super(bindingComponent, root, ((NativeAdBaseBinding2) includes[3])  ,((FrameLayout) includes[1])  ,((ShimmerFrameLayout) includes[2]) );
        // header is cast to NativeAdBaseBinding2 here and at every later use, the same type it was
        // built from at slot 3.
        setContainedBinding((NativeAdBaseBinding2 ) header);
        this.container.setTag(null);

        ((ConstraintLayout) includes[0]).setTag(null);

        ((ShimmerFrameLayout) this.footer).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[] {"layout_native_applovin_yahoo"}, new int[] {3}, new int[] {com.dravirio.home.LayoutIds.layout_native_applovin_yahoo});
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits one bit above the header's change bit 0x1.
                dirtyFlags = 0x2L;
        }
        ((NativeAdBaseBinding2) header).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header alone is enough to report true.
        if (((NativeAdBaseBinding2) header).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the header, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((NativeAdBaseBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x1 and returns true so the library schedules a rebind. Other field ids
     * are ignored.
     */
    private boolean onChangeHeader(NativeAdBaseBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The flags were cleared first, then the header's pending bindings run within this pass.
        executeBindingsOn((NativeAdBaseBinding2) header);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        ((NativeAdBaseBinding2) header).setLifecycleOwner(owner);
    }

}
