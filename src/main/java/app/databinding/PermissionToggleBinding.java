/*
 * Binding for a permission toggle row: it passes its Lottie animation view to the superclass and
 * keeps no variables or observed fields. The constructor does not invalidate, so mDirtyFlags is 0
 * and hasPendingBindings returns false until invalidateAll sets 0x1 and requests a rebind;
 * executeBindings then clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.R;

public final class PermissionToggleBinding extends AnimationBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps four view ids to slots 1 through 4; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iap_row_card_view, 1);
    sViewsWithIds.put(R.id.la_permission_toggle, 2);
    sViewsWithIds.put(R.id.tv_permission_cta, 3);
    sViewsWithIds.put(R.id.tv_permission_sub_cta, 4);
  }

  public long mDirtyFlags;

  public PermissionToggleBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView laPermissionToggle) {
    super(bindingComponent, root, laPermissionToggle);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

}
