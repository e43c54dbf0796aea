/*
 * Binds a lockscreen fragment layout that has one mapped container view, no variables and no
 * observed fields. Its dirty flag only records invalidateAll requests, and executeBindings clears
 * it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class FragmentShieldLockscreenBinding extends ViewBindingBase2 {
  public long mDirtyFlags;

  /**
   * Holds a single entry: lockscreen_container at index 1.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.dravirio.home.ResourceIds.lockscreen_container, 1);
  }

  public FragmentShieldLockscreenBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id returns true, and nothing is stored.
    boolean variableSet = true;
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
        // A flag of 1 makes hasPendingBindings return true until the scheduled executeBindings
        // resets it to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never triggers a rebind.
    return false;
  }

}
