/*
 * Binds the subscription plans screen, which declares no variables. mapBindings walks the root
 * into a 23-slot array, and twelve of those views are passed, typed, to the base class. The root's
 * tag is then cleared, the binding is stored as the root tag, and invalidateAll queues a pass that
 * only clears the dirty word. The base class receives the monthly and yearly cards, radio buttons
 * and price texts, the terms text, two other texts, the close and exit images and the upgrade
 * card. The other mapped views are not passed on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class SubscriptionPlansBinding extends IapFragmentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins with every bit set. The constructor's invalidateAll lowers it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Layout ids map to array slots. Slot 0 is the root, so the highest slot, 22, needs an
        // array of 23.
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cl_top_section, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_close, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_close_placeholder, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_top_section_title, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cl_bottom_white, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_plan_features, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cv_yearly, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cl_pro, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.rbYearly, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textView2, 10);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_yearly_price, 11);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textView4, 12);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cv_monthly, 13);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.cl_not_pro, 14);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.rbMonthly, 15);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.textView6, 16);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_monthly_price, 17);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.ll_button_and_description, 18);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_auto_renew_cancel_anytime, 19);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.mb_shield_pro_upgrade, 20);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iap_terms, 21);
        sViewsWithIds.put(com.dravirio.home.R.id.exit_button, 22);
    }

    public SubscriptionPlansBinding(View root, DataBindingComponent bindingComponent) {
        // 23 must stay one above the largest slot in sViewsWithIds, or mapBindings has no place
        // for exit_button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot order: bindings[13], the monthly card, goes first, and bindings[7],
        // the yearly card, goes second. bindings[22], the exit button, is the last argument.
        super(bindingComponent, root, (MaterialCardView) bindings[13]
            , (MaterialCardView) bindings[7]
            , (TextView) bindings[21]
            , (ImageView) bindings[2]
            , (CardView) bindings[20]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (ImageView) bindings[22]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the layout tag and then storing this binding on the root lets
        // DataBindingUtil.getBinding(root) return it.
        setRootTag(root);
        // Called only after all views are stored, so the queued pass runs on a complete binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the word rather than OR-ing it, so the -1 initial value becomes a single
                // bit.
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
            // Always true, and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the word under the lock is the whole pass. After it, hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
