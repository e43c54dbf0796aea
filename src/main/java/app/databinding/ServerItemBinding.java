/*
 * Wraps a server list card showing a flag, name, premium crown, connected check mark, menu dots
 * and a guideline, on top of IndexedBaseBinding. In the public constructor, mapBindings walks the
 * root view and places each view whose id appears in sViewsWithIds at its slot. The private
 * constructor casts slots 1 to 6 into locals the base does not receive, clears the root card's tag
 * and registers the binding on the root. It ends with invalidateAll, so a new binding reports
 * pending bindings until executeBindings clears the flag.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ServerItemBinding extends app.databinding.IndexedBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.middle_guideline, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_flag, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_name, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_premium_crown, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_connected_check_mark, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_menu_dots, 6);
    }
    /**
     * The -1 start value is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ServerItemBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: slot 0 for the root MaterialCardView plus slots 1 to 6 from sViewsWithIds.
        // Any slot read below must stay under 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ServerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Mapped views that the base binding does not keep
        android.widget.ImageView connectedCheckMark = (android.widget.ImageView) bindings[5];
        android.widget.ImageView flagIcon = (android.widget.ImageView) bindings[2];
        android.widget.ImageView menuDots = (android.widget.ImageView) bindings[6];
        android.widget.ImageView premiumCrown = (android.widget.ImageView) bindings[4];
        androidx.constraintlayout.widget.Guideline middleGuideline = (androidx.constraintlayout.widget.Guideline) bindings[1];
        android.widget.TextView nameText = (android.widget.TextView) bindings[3];
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true as soon as
        // construction ends.
        invalidateAll();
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
            // Any nonzero value counts, including the initial -1 if it were still there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is claimed as handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no value is written to the mapped views.
            mDirtyFlags = 0;
        }
    }
}
