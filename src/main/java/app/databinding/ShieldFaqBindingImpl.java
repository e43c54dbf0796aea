/*
 * Builds the FAQ list binding from an inflated tree. mapBindings fills twelve slots by viewIdMap.
 * The private constructor casts them in the order FaqBinding's constructor expects, clears the
 * root tag, registers the binding on the root, then invalidates. dirtyFlags starts with all bits
 * set and is 1 after construction, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class ShieldFaqBindingImpl extends FaqBinding  {

    /**
     * Slots 1 to 11 hold a toolbar, a subtitle, eight question texts and a divider view. Slot 0 is
     * the root, cast to RelativeLayout in the constructor.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.shield_faq_title, 1);
        viewIdMap.put(R.id.shield_faq_subtitle, 2);
        viewIdMap.put(R.id.shield_faq_default_q, 3);
        viewIdMap.put(R.id.shield_faq_lock_q, 4);
        viewIdMap.put(R.id.shield_faq_hide_q, 5);
        viewIdMap.put(R.id.shield_faq_pin_reset_q, 6);
        viewIdMap.put(R.id.shield_faq_launcher_q, 7);
        viewIdMap.put(R.id.shield_faq_undefault_q, 8);
        viewIdMap.put(R.id.shield_faq_uninstall_q, 9);
        viewIdMap.put(R.id.shield_faq_subscribe_q, 10);
        viewIdMap.put(R.id.unsub_divider, 11);
    }

    public long dirtyFlags = -1L;

    public ShieldFaqBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve slots cover the root and the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    // the views are mapped once and then handed to the base binding
    private ShieldFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so this list, not slot order, decides where each view lands.
        // Slot 3 (shield_faq_default_q) goes first, and the toolbar from slot 1 goes eighth.
        super(bindingComponent, root,
            (TextView) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[4],
            (TextView) bindings[6],
            (TextView) bindings[10],
            (TextView) bindings[2],
            (Toolbar) bindings[1],
            (TextView) bindings[8],
            (TextView) bindings[9],
            (View) bindings[11]);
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
        // No local fields are observed, so every change is ignored.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
