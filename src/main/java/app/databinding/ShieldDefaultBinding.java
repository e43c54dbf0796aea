package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_fragment_shield_right_swipe_default: no variables; the views are only looked up.
 */
public final class ShieldDefaultBinding extends DefaultDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.welcome_section, 1);
    sViewsWithIds.put(ResourceIds.default_text, 2);
    sViewsWithIds.put(ResourceIds.shield_default_anim, 3);
    sViewsWithIds.put(ResourceIds.button_section, 4);
    sViewsWithIds.put(ResourceIds.default_ok, 5);
    sViewsWithIds.put(ResourceIds.default_cancel, 6);
  }

  public long mDirtyFlags = -1L;

  public ShieldDefaultBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ShieldDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[5], (ConstraintLayout) bindings[0], (MaterialButton) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
