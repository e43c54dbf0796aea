/*
 * Builds the quick-search binding from an inflated view tree. mapBindings fills five slots by
 * viewIdMap, and the private constructor casts them and hands them to QuickSearchBase before
 * tagging the root and invalidating. invalidateAll then sets 0x1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class QuickSearchBindingImpl extends QuickSearchBase {

    public static final SparseIntArray viewIdMap;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    static {

        viewIdMap = new SparseIntArray();


        viewIdMap.put(R.id.quickSearchbar, 1);

        viewIdMap.put(R.id.editText, 2);
        viewIdMap.put(R.id.search_button, 3);
        viewIdMap.put(R.id.mic_button, 4);

    }


    public QuickSearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: 0 for the root RelativeLayout and 1 to 4 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // the views are mapped once and then handed to the base binding
    private QuickSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes input, mic, container and button, so the slots go in as 2, 4, 1, 3. Slot
        // 2 (editText) becomes searchInput and slot 1 (quickSearchbar) becomes editContainer.
        super(bindingComponent, root, (AutoCompleteTextView) bindings[2],
                (ImageButton) bindings[4],
                (LinearLayout) bindings[1],
                (Button) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
