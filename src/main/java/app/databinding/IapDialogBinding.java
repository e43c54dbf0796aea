/*
 * Concrete binding for the in-app purchase dialog that wraps an included basic-card binding. Each
 * lifecycle call is forwarded to that child: executeBindings runs its pending bindings,
 * hasPendingBindings also checks it, invalidateAll invalidates it before scheduling its own
 * rebind, and setLifecycleOwner passes the owner down. A change reported by the child on local
 * field 0 sets dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class IapDialogBinding extends IapPagerBinding  {
    /**
     * Nine slots: the root at 0, the view at 1 that contains the include, the included card at 2
     * and the six ids at 3 through 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at index 1 contains the iap_basic_card layout, which is bound
        // into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"iap_basic_card"},
            new int[] {2},
            new int[] { com.dravirio.home.R.layout.iap_basic_card});
        // The ids start at 3 because slots 0 to 2 are taken by the root, the include's parent and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.R.id.top_section, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.top_section_text, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.close_circle, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.bottom_section, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.view_pager, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.iap_terms, 8);
    }
    /**
     * Bit 0x1 records a change from the included card, and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the child's pending work is flushed in the same
        // pass.
        ViewDataBinding.executeBindingsOn(iapBasicCard);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending whenever its child does, even if its own flags are zero.
        if (iapBasicCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child first makes sure a full refresh reaches the included card too.
        iapBasicCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included card, the one local field that IapPagerBinding's
                // constructor declares.
                return onChangeIapBasicCard((app.databinding.ShieldBasicBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIapBasicCard(app.databinding.ShieldBasicBaseBinding iapBasicCard, int fieldId) {
        // Only field id 0 sets a dirty bit. Other ids return false and so do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed in, so a pending full invalidation bit is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so any lifecycle-aware observation it does follows this
        // dialog.
        super.setLifecycleOwner(lifecycleOwner);
        iapBasicCard.setLifecycleOwner(lifecycleOwner);
    }

    public IapDialogBinding(DataBindingComponent bindingComponent, View root, ImageView closeCircle,
            FrameLayout frameLayout, ShieldBasicBaseBinding iapBasicCard, TextView iapTermsAndConditionButton,
            ViewPager2 viewPager) {
        // All views, including the child binding, arrive already resolved from the caller.
        super(bindingComponent, root, closeCircle, frameLayout, iapBasicCard, iapTermsAndConditionButton, viewPager);
    }
}
