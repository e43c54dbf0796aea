/*
 * Binds a layout holding one PhotoView with no expressions. invalidateAll sets mDirtyFlags to 1
 * and schedules a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class PhotoViewFullBinding extends PhotoViewBinding {
  /**
   * Zero at construction, so nothing is pending until invalidateAll runs.
   */
  public long mDirtyFlags;

  public PhotoViewFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      final com.dravirio.home.views.photoview.PhotoView photoView) {
    super(bindingComponent, root, photoView);}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field is observed; every change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
