/*
 * Binds a second rounded app lock item layout with the same img and txt mapping at indexes 1 and
 * 2. It accepts an App under variable id 1 and an AppCardClickHandler under id 3 without keeping
 * either. Pending state comes only from invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.home.handlers.AppCardClickHandler;

import com.dravirio.home.shield.data.models.App;

public final class ItemAppLockRoundedViewBBindingImpl extends InterstitialCallback {
  public long mDirtyFlags;

  /**
   * img maps to 1 and txt maps to 2.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.dravirio.home.ResourceIds.img, 1);
    viewIds.put(com.dravirio.home.ResourceIds.txt, 2);
  }

  public ItemAppLockRoundedViewBBindingImpl(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only ids 1 and 3 keep this true; every other id turns it to false.
    boolean variableSet = true;
    // Variables are only type-checked; nothing is bound from them
    if (1 == variableId) {
      // The cast throws ClassCastException for a value that isn't an App. A null is accepted, and
      // true is returned.
      App app = (App) variable;
    }
    else if (3 == variableId) {
      AppCardClickHandler model = (AppCardClickHandler) variable;
    }
    else {
      // Example: setVariable(0, x) lands here, so the caller gets false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        // Non-zero, so hasPendingBindings returns true until the scheduled executeBindings sets
        // the flag back to 0.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed here, so the result is always false.
    return false;
  }

}
