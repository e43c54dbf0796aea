/*
 * Binding that passes a ready RelativeLayout container to its superclass. Its viewIds table lists
 * the container, an autocomplete text field and two buttons at slots 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class QuickSearchBarBinding extends NativeAdBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0. Only invalidateAll raises it and only executeBindings lowers it back, both
     * under the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.qsbContainer, 1);
        viewIds.put(ResourceIds.qsbAutoCompleteTextView, 2);
        viewIds.put(ResourceIds.qsbSearchButton, 3);
        viewIds.put(ResourceIds.qsbMicButton, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No view mapping or invalidateAll happens here. The caller supplies the container, and a
     * rebind is scheduled only once invalidateAll is called.
     */
    public QuickSearchBarBinding(DataBindingComponent bindingComponent, View view, RelativeLayout qsbContainer) {
        super(bindingComponent, view, qsbContainer);
    }
}
