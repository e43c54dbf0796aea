/*
 * Binds a result card that shows an app icon, app name, threat name and description, plus ignore
 * and resolve buttons, all handed to the ItemAntivirusResultBinding base. Nothing is bound from
 * variables. invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it
 * to 0, and hasPendingBindings reports whether it is nonzero. The static table gives thirteen view
 * ids, six of them guidelines, the slots 1 to 13.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class VirusAlertBinding extends ItemAntivirusResultBinding {
  @Nullable
  public static final android.util.SparseIntArray viewIds;

  static {
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.start_vertical_guideline, 1);
    viewIds.put(R.id.center_vertical_guideline, 2);
    viewIds.put(R.id.end_vertical_guideline, 3);
    viewIds.put(R.id.top_horizontal_guideline, 4);
    viewIds.put(R.id.description_horizontal_guideline, 5);
    viewIds.put(R.id.bottom_horizontal_guideline, 6);
    viewIds.put(R.id.virus_app_card_view, 7);
    viewIds.put(R.id.virus_app_iv, 8);
    viewIds.put(R.id.app_name_text_view, 9);
    viewIds.put(R.id.threat_name_text_view, 10);
    viewIds.put(R.id.threat_description_text_view, 11);
    viewIds.put(R.id.virus_ignore_btn, 12);
    viewIds.put(R.id.virus_resolve_btn, 13);
  }

  /**
   * Zero at construction; only invalidateAll sets it.
   */
  public long mDirtyFlags;

  public VirusAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      final android.widget.TextView appName, final android.widget.TextView threatName,
      final android.widget.TextView threatDescription,
      final android.widget.ImageView virusApp,
      final com.google.android.material.button.MaterialButton virusIgnoreBtn,
      final com.google.android.material.button.MaterialButton virusResolveBtn) {
    // Forwards the six views in the order they were received.
    super(bindingComponent, root, appName, threatName, threatDescription, virusApp, virusIgnoreBtn, virusResolveBtn);}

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
        // Clearing the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
}
