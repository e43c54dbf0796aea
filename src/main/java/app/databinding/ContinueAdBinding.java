/*
 * Binding for a continue-and-ad layout that defines no variables; the constructor passes the
 * component, root and an index to the base class unchanged. Its only state is a dirty flag that
 * starts at zero. invalidateAll sets it and schedules a rebind, executeBindings clears it, and no
 * view is changed on either path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirio.home.ResourceIds;

public final class ContinueAdBinding extends IndexedBaseBinding {
  /**
   * The layout's thirteen view ids, mapped in order to slots 1 to 13.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags ;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_sponsored_search, 1);
    sViewsWithIds.put(ResourceIds.cl_continue_layout, 2);
    sViewsWithIds.put(ResourceIds.iv_shield, 3);
    sViewsWithIds.put(ResourceIds.tv_continue_line1, 4);
    sViewsWithIds.put(ResourceIds.tv_continue_line2, 5);
    sViewsWithIds.put(ResourceIds.iv_continue, 6);
    sViewsWithIds.put(ResourceIds.cv_ad_container, 7);
    sViewsWithIds.put(ResourceIds.cl_ad_container, 8);
    sViewsWithIds.put(ResourceIds.ll_tv, 9);
    sViewsWithIds.put(ResourceIds.tv_ad_title, 10);
    sViewsWithIds.put(ResourceIds.tv_ad_description, 11);
    sViewsWithIds.put(ResourceIds.bv_cta, 12);
    sViewsWithIds.put(ResourceIds.guideline_continue, 13);
  }

  /**
   * The binding component is typed as Object here and is forwarded as it is.
   */
  public ContinueAdBinding(Object bindingComponent, @NonNull View root,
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
      // Any id is reported as set, though nothing is stored.
      boolean variableSet = true;
          return variableSet;
      }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
}
