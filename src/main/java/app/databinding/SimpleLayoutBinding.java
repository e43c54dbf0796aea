/*
 * Binds a layout built around a single content view, which goes to the superclass. It has no
 * variables and no observed fields, so its only state is the flag set by invalidateAll and cleared
 * by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SimpleLayoutBinding extends SingleViewBinding2 {
  public long mDirtyFlags;

  public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root,
      View contentView) {
    // The content view is handed to the superclass unchanged; this class holds no other view
    // references.
    super(bindingComponent, root, contentView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id returns true, and no variable is stored.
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
        // Setting 1 makes the binding read as pending until executeBindings resets the flag.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observed fields, no change can request a rebind.
    return false;
  }

}
