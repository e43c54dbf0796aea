/*
 * Search bar binding with no expressions over an edit text, a mic button and a quick-search row,
 * all passed to its base class. The static table gives five view ids the slots 1 to 5. mDirtyFlags
 * is the only state: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.dravirio.home.R;

public final class SearchBarBinding extends SearchBarBindingBase {
  @Nullable
  public static final android.util.SparseIntArray viewIds;

  static {
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.search_prompt, 1);
    viewIds.put(R.id.search_row, 2);
    viewIds.put(R.id.quickSearchbar, 3);
    viewIds.put(R.id.editText, 4);
    viewIds.put(R.id.mic_button, 5);
  }

  public long mDirtyFlags;

  public SearchBarBinding(android.view.View root, final android.widget.AutoCompleteTextView editText,
      final android.widget.ImageButton micButton,
      final android.widget.LinearLayout quickSearchbar,
      final androidx.databinding.DataBindingComponent bindingComponent) {
    // The arguments are forwarded in the same order, with the binding component last.
    super(root, editText, micButton, quickSearchbar, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until the next executeBindings.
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
    // No local field is observed, so every change report returns false.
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
