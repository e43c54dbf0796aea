/*
 * Binds a CardView layout holding a Lottie animation, two text views and two buttons. mapBindings
 * fills six slots. The private constructor passes the create-later button and then the OK button
 * to DualButtonBinding, in that order, and casts the other views. It then clears the card's tag,
 * registers on the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class PinCreationExitBinding extends app.databinding.DualButtonBinding {

    /**
     * Slot numbers match the constructor's casts: 1 is the animation, 2 the title, 3 the
     * description, 4 the OK button and 5 the create-later button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.pin_creation_exit_anim, 1);
        sViewsWithIds.put(ResourceIds.pin_creation_exit_title, 2);
        sViewsWithIds.put(ResourceIds.pin_creation_exit_description, 3);
        sViewsWithIds.put(ResourceIds.pin_creation_exit_ok_btn, 4);
        sViewsWithIds.put(ResourceIds.pin_creation_exit_create_later_btn, 5);
    }

    public PinCreationExitBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus five mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PinCreationExitBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Order matters here: slot 5 fills the superclass's first button parameter and slot 4 its
        // second, so swapping them would swap the two button fields.
        super(bindingComponent, root
              , (MaterialButton) bindings[5]
              , (MaterialButton) bindings[4]
              );
        // Type-check the views that have no field of their own
        LottieAnimationView animation = (LottieAnimationView) bindings[1];
        TextView description = (TextView) bindings[3];
        TextView title = (TextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Ends construction at 1, because invalidateAll runs after this initializer.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
