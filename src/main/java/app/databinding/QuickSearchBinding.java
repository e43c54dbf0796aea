/*
 * Concrete binding for a quick-search bar that receives its search field, microphone button and
 * container ready-made and passes them to QuickSearchBaseBinding. It declares no variables and
 * observes nothing. invalidateAll sets a one-bit dirty flag and schedules a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class QuickSearchBinding extends app.databinding.QuickSearchBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps five view ids to slots 1 through 5 in the form mapBindings takes, leaving slot 0
        // for the root.
        sViewsWithIds.put(ResourceIds.search_prompt, 1);
        sViewsWithIds.put(ResourceIds.qsbContainer, 2);
        sViewsWithIds.put(ResourceIds.quickSearchbar, 3);
        sViewsWithIds.put(ResourceIds.qsbAutoCompleteTextView, 4);
        sViewsWithIds.put(ResourceIds.qsbMicButton, 5);
    }

    public QuickSearchBinding(@androidx.annotation.Nullable View root, @androidx.annotation.Nullable AutoCompleteTextView searchField
            , @androidx.annotation.Nullable ImageButton micButton
            , @androidx.annotation.Nullable LinearLayout searchContainer
            , @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Arguments are forwarded in the base class's order, with the binding component last.
        super(root, searchField
            , micButton
            , searchContainer
        , bindingComponent);
    }
    /**
     * Zero at construction, so hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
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
        // No observable fields exist, so no change can trigger a rebind here.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
