/*
 * Wraps a two-step walkthrough dialog: titles, a mock app list with a launcher icon and name, a
 * second launcher icon, and grant-permission and cancel buttons. In the public constructor, the
 * root is mapped through sViewsWithIds into 13 slots. The private constructor passes the cancel
 * button, the first step's title text and the grant button to DialogButtonsBinding, and casts the
 * remaining views into locals. It then clears the root's tag, registers the binding on the root
 * and calls invalidateAll. After that, hasPendingBindings is true until executeBindings resets the
 * flag.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WalkthroughBinding extends app.databinding.DialogButtonsBinding  {

    /**
     * Twelve ids in slots 1 to 12; slot 0 is left for the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.walkthrough_title, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.walkthrough_subtitle, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.first_step_title, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.firstStepTitleTv, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.app_list_mock, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.launcher_icon, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.launcher_name, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.second_step_title, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.secondStepTitleTv, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.second_launcher_icon, 10);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.grantPermissionButton, 11);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cancelButton, 12);
    }
    /**
     * The -1 start value is replaced by 1 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public WalkthroughBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 is one past the highest slot, 12 (cancelButton); with a size of 12, the cancel button
        // would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private WalkthroughBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Base arguments follow its parameter order, not slot order: cancel (12), then the
        // first-step title text (4), then grant (11).
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[11]
            );
        // Mapped views that the base binding does not keep
        androidx.constraintlayout.widget.ConstraintLayout appListMock = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        android.widget.LinearLayout firstStepTitle = (android.widget.LinearLayout) bindings[3];
        android.widget.ImageView launcherIcon = (android.widget.ImageView) bindings[6];
        android.widget.TextView launcherName = (android.widget.TextView) bindings[7];
        android.widget.ImageView secondLauncherIcon = (android.widget.ImageView) bindings[10];
        android.widget.LinearLayout secondStepTitle = (android.widget.LinearLayout) bindings[8];
        android.widget.TextView secondStepTitleText = (android.widget.TextView) bindings[9];
        android.widget.TextView walkthroughSubtitle = (android.widget.TextView) bindings[2];
        android.widget.TextView walkthroughTitle = (android.widget.TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // Replaces the -1 start value with 1 and schedules a rebind.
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
            // Nonzero means invalidateAll ran after the last executeBindings.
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
        // Always false, since no observable is registered here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; these views receive no bound values.
            mDirtyFlags = 0;
        }
    }
}
