/*
 * Binds a threat scan result item that shows a status, a scan result and date, an app icon and
 * name, and an action button. The superclass receives eight views from the constructor. The nine
 * view ids in the static map get indexes 1 to 9. There are no variables or observed fields, so
 * mDirtyFlags only tracks invalidateAll: it is set to 1 and requestRebind is called, then
 * executeBindings clears it without changing any view. hasPendingBindings reports only that flag,
 * read under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ThreatScanItemBinding extends PushScanResultBinding {
  public long mDirtyFlags;

  /**
   * Nine entries with indexes 1 to 9, each used once; a new view takes index 10.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.dravirio.home.ResourceIds.tv_threats_status, 1);
    viewIds.put(com.dravirio.home.ResourceIds.linear_layout_icon, 2);
    viewIds.put(com.dravirio.home.ResourceIds.iv_scan_status, 3);
    viewIds.put(com.dravirio.home.ResourceIds.tv_scan_result, 4);
    viewIds.put(com.dravirio.home.ResourceIds.tv_last_scan_date, 5);
    viewIds.put(com.dravirio.home.ResourceIds.constraintLayout, 6);
    viewIds.put(com.dravirio.home.ResourceIds.iv_app_icon, 7);
    viewIds.put(com.dravirio.home.ResourceIds.tv_app_name, 8);
    viewIds.put(com.dravirio.home.ResourceIds.mb_antivirus_push_scan_action, 9);
  }

  /**
   * Eight views are passed to the superclass in its parameter order. Their names differ from the
   * ids in viewIds, so match them by the superclass parameters, not by those ids.
   */
  public ThreatScanItemBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView card, ImageView statusImg, ImageView appIcon, MaterialButton resolveButton,
      TextView scanResult, TextView scanTimestamp, TextView status, TextView appName) {
    super(bindingComponent, root, card, statusImg, appIcon, resolveButton, scanResult, scanTimestamp, status, appName);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id returns true, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The flag is cleared under the lock. No view is written, so the item's content must be set
      // directly on the views held by the superclass.
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // The answer depends only on the flag, since this item has no included bindings to ask.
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
        // Value 1 keeps hasPendingBindings true until the scheduled executeBindings runs and
        // resets it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so the result is always false and no rebind follows.
    return false;
  }

}
