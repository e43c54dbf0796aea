/*
 * Binds a small IP info layout with a location flag image and an IP text view, mapped at indexes 1
 * and 2. It takes no variables and observes nothing. invalidateAll sets a flag and requests a
 * rebind, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class IpInfoBinding extends InterstitialCallback {
  public long mDirtyFlags;

  /**
   * Two entries: iv_location_flag at 1 and tv_ip at 2.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.dravirio.home.ResourceIds.iv_location_flag, 1);
    viewIds.put(com.dravirio.home.ResourceIds.tv_ip, 2);
  }

  public IpInfoBinding(Object bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is accepted with true, and no variable is stored.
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
        // The flag stays at 1, so hasPendingBindings reports true, until executeBindings sets it
        // back to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change report returns false.
    return false;
  }

}
