/*
 * Binds a consent layout that declares no variables, so its only state is a dirty flag word.
 * invalidateAll sets bit 0x1 and asks for a rebind, and hasPendingBindings reports any set bit.
 * executeBindings only clears the word, because there is nothing to write into the views. The
 * constructor does not call invalidateAll, so mDirtyFlags starts at 0 until something invalidates
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class ConsentBinding extends ConsentBaseBinding {
    /**
     * Keys ten layout view ids to slots 1 through 10 of a bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_end_vert, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_start_vert, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_top_horiz, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.gl_bot_horiz, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_title, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_ic_location, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_sub_title, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_wifi_description, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_cancel, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.mb_accept_consent, 10);
    }

    public ConsentBinding(View root, TextView titleText, TextView subtitleText, DataBindingComponent bindingComponent,
            LottieAnimationView animationView, MaterialButton acceptButton) {
        super(root, titleText, subtitleText, bindingComponent, animationView, acceptButton);
    }

    @Override
    public final void invalidateAll() {
        // The lock makes this write atomic with respect to the check in hasPendingBindings and the
        // clear in executeBindings.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
