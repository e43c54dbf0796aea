/*
 * Binding for a layout whose only exposed view is a FrameLayout, with no variables and no observed
 * fields. The constructor neither maps views nor calls invalidateAll, so mDirtyFlags starts at 0
 * and hasPendingBindings reports false until invalidateAll sets bit 0x1 and requests a rebind;
 * executeBindings then clears the bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameBinding extends FrameBindingBase {

  public long mDirtyFlags;

  public FrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame) {
    super(bindingComponent, root, frame);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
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
