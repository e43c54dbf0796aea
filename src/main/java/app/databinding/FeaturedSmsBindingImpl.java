/*
 * Binds a container layout that includes another layout and relays its binding calls into that
 * included binding. Lifecycle owner, execution, pending checks and invalidation each handle this
 * object first, then the child. dirtyFlags uses bit 0x1 for a whole change reported by the child
 * and 0x2 for invalidateAll. For example, invalidateAll gives 0x2, a child change then makes it
 * 0x3, and executeBindings resets it to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.R;

public final class FeaturedSmsBindingImpl extends AbstractIncludeBinding {

    public static final IncludedLayouts includedLayouts;

    public long dirtyFlags;

    static {
        // Three binding slots in all, sized to cover slot 2, which the include uses.
        includedLayouts = new IncludedLayouts(3);
        // view 1 includes layout_featured_content_view_sms as binding index 2
        includedLayouts.setIncludes(1, new String[] { "layout_featured_content_view_sms" }, new int[] { 2 }, new int[] { R.layout.layout_featured_content_view_sms });
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        LayoutFeaturedContentViewSmsBinding localAdNative;
        // includedBinding must be a LayoutFeaturedContentViewSmsBinding here; otherwise this cast throws
        // ClassCastException.
        localAdNative = (LayoutFeaturedContentViewSmsBinding) this.includedBinding;
        localAdNative.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Own flags are cleared before the child runs. A change the child reports while executing
        // therefore sets a fresh bit instead of being wiped.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero. includedBinding must not be null here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdNative((app.databinding.LayoutFeaturedContentViewSmsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdNative(app.databinding.LayoutFeaturedContentViewSmsBinding AdNative, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next executeBindings pass rebinds both.
        includedBinding.invalidateAll();
        requestRebind();
    }

    public FeaturedSmsBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout containerNative, ViewDataBinding adNative) {
        super(bindingComponent, root, containerNative, adNative);
    }
}
