/*
 * Binding for a search row layout: it passes its AutoCompleteTextView to the superclass and
 * declares no variables or observed fields, so its update cycle only sets and clears mDirtyFlags.
 * Because the constructor does not call invalidateAll, no rebind is pending until a caller
 * invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class SearchRowBinding extends AutoCompleteBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps four view ids to slots 1 through 4; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_row, 1);
    sViewsWithIds.put(R.id.quickSearchbar, 2);
    sViewsWithIds.put(R.id.editText, 3);
    sViewsWithIds.put(R.id.searchButton, 4);
  }

  public long mDirtyFlags;

  public SearchRowBinding(DataBindingComponent bindingComponent, View root, AutoCompleteTextView editText) {
    super(bindingComponent, root, editText);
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
    // No field is observed, so every change report returns false and triggers no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

}
