/*
 * Binding for the app lock list layout with no variables. The constructor only forwards one
 * content view to the base class. The dirty flag starts at zero, is set by invalidateAll and is
 * cleared by executeBindings, and no view is updated on either path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class AppLockListBinding extends SingleViewBinding2 {
  /**
   * Assigns the layout's eight view ids to slots 1 to 8.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags ;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.app_bar_layout, 1);
    sViewsWithIds.put(ResourceIds.app_lock_toolbar, 2);
    sViewsWithIds.put(ResourceIds.lock_all_switch, 3);
    sViewsWithIds.put(ResourceIds.app_lock_swipe_refresh, 4);
    sViewsWithIds.put(ResourceIds.recyclerView_apps, 5);
    sViewsWithIds.put(ResourceIds.lock_btn, 6);
    sViewsWithIds.put(ResourceIds.app_lock_pb, 7);
    sViewsWithIds.put(ResourceIds.app_lock_reload_btn, 8);
  }

  public AppLockListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull View alContent) {
    super(bindingComponent, root, alContent 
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
        // True only after invalidateAll and before the scheduled pass clears the flag.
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
      boolean variableSet = true;
          return variableSet;
      }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because there are no observed fields.
      return false;
    }
}
