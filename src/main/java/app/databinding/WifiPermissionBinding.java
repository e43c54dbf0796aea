/*
 * Binding for a wifi permission layout with no variables. It forwards the component, root and
 * index to the base class. Its dirty flag, zero at first, is set by invalidateAll and cleared by
 * executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirio.home.ResourceIds;

public final class WifiPermissionBinding extends IndexedBaseBinding {
  /**
   * The three view ids take slots 1 to 3.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags ;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_permission_cta, 1);
    sViewsWithIds.put(ResourceIds.iv_wifi_permission, 2);
    sViewsWithIds.put(ResourceIds.mb_wifi_permissions, 3);
  }

  public WifiPermissionBinding(Object bindingComponent, @NonNull View root,
      int index) {
    super(bindingComponent, root, index 
      );
  
  }


  @Override
  public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
      return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every id as set while storing nothing.
      boolean variableSet = true;
          return variableSet;
      }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
}
