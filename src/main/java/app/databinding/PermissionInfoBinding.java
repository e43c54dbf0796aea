/*
 * Binds a permission info layout that has no variables. mapBindings splits the view tree into five
 * slots, and the StatusTextBinding base keeps slot 3, the tv_permission_info view, as its
 * titleView. invalidateAll sets mDirtyFlags to 1 and executeBindings sets it back to 0, since
 * there are no values to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;

public final class PermissionInfoBinding extends StatusTextBinding {
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.cv_permission_info, 1);
    viewIds.put(R.id.tv_permission_info_title, 2);
    viewIds.put(R.id.tv_permission_info, 3);
    viewIds.put(R.id.tv_permission_description, 4);
  }

  /**
   * -1 until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public PermissionInfoBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Five slots with no includes: 0 is the root ConstraintLayout and 1 to 4 come from viewIds.
    // super receives slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private PermissionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3]);
    MaterialCardView permissionInfoCard = (MaterialCardView) bindings[1];
    TextView permissionDescription = (TextView) bindings[4];
    TextView permissionInfoTitle = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Comes last, so the first pass is queued only after the base field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field is observed, so every change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
}
