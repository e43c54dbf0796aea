/*
 * Binds a permission item layout that has no variables. The views are looked up once by id, the
 * icon, title and description go to the base class, and the root is tagged with this binding. The
 * constructor ends with invalidateAll, so a pass is scheduled that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;

public final class PermissionItemBinding extends PermissionItemBaseBinding {
  /**
   * iv_permission_icon sits at slot 4, tv_title at 6 and tv_description at 7, which matches what
   * the private constructor reads.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_pin, 1);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_pin, 2);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_pin, 3);
    sViewsWithIds.put(ResourceIds.iv_permission_icon, 4);
    sViewsWithIds.put(ResourceIds.linearLayout2, 5);
    sViewsWithIds.put(ResourceIds.tv_title, 6);
    sViewsWithIds.put(ResourceIds.tv_description, 7);
    sViewsWithIds.put(ResourceIds.iv_arrow, 8);
  }

  public PermissionItemBinding(View root, DataBindingComponent bindingComponent) {
    // Nine slots: the root at 0 and the eight mapped ids at 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // Takes the views mapped once from the layout and hands the bound ones to the base class.
  private PermissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings is true until the first pass runs.
    invalidateAll();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Every id is reported as accepted.
    return variableSet;
  }
}
