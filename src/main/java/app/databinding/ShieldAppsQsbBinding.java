/*
 * Concrete ShieldAppsBinding for a search bar layout that receives its five views directly and
 * binds no variables or observed fields. invalidateAll sets one dirty bit and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.dravirio.home.ResourceIds;

public final class ShieldAppsQsbBinding extends ShieldAppsBinding  {

    /**
     * Slots 1 to 4 for the container, text field, clear button and button ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.qsbContainer, 1);
        sViewsWithIds.put(ResourceIds.qsbAutoCompleteTextView, 2);
        sViewsWithIds.put(ResourceIds.qsbClearButton, 3);
        sViewsWithIds.put(ResourceIds.qsbBtn, 4);
    }

    /**
     * Zero after construction, so a new instance reports no pending bindings until invalidateAll
     * runs.
     */
    public long mDirtyFlags;

    public ShieldAppsQsbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , android.widget.AutoCompleteTextView boundView5
            , android.widget.LinearLayout boundView6
            , android.widget.ImageView boundView7
            , android.widget.LinearLayout boundView8
            , android.widget.RelativeLayout boundView9
            ) {
        super(bindingComponent, root
            , boundView5
            , boundView6
            , boundView7
            , boundView8
            , boundView9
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
        boolean variableSet = true;
        // Returns true for any id without storing a value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
