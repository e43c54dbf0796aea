/*
 * Binds a Wi-Fi alert card layout. Its static map gives indexes 1 to 13 to the card, the layout
 * guidelines, the icon, title, description, and ignore and resolve buttons. It takes no variables
 * and observes no fields. invalidateAll stores 1 in mDirtyFlags and requests a rebind,
 * executeBindings resets it to 0 without writing any view, and hasPendingBindings reads that flag
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class WifiCardBinding extends BaseLayoutBinding {
  public long mDirtyFlags;

  /**
   * Thirteen entries with indexes 1 to 13, each used once, including the six guidelines; the next
   * view would take 14.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(com.dravirio.home.ResourceIds.wifi_row_card_view, 1);
    viewIds.put(com.dravirio.home.ResourceIds.start_vertical_guideline_wifi, 2);
    viewIds.put(com.dravirio.home.ResourceIds.center_vertical_guideline_wifi, 3);
    viewIds.put(com.dravirio.home.ResourceIds.end_vertical_guideline_wifi, 4);
    viewIds.put(com.dravirio.home.ResourceIds.top_horizontal_guideline_wifi, 5);
    viewIds.put(com.dravirio.home.ResourceIds.description_horizontal_guideline_wifi, 6);
    viewIds.put(com.dravirio.home.ResourceIds.bottom_horizontal_guideline_wifi, 7);
    viewIds.put(com.dravirio.home.ResourceIds.wifi_card_view, 8);
    viewIds.put(com.dravirio.home.ResourceIds.wifi_iv, 9);
    viewIds.put(com.dravirio.home.ResourceIds.title_wifi_text_view, 10);
    viewIds.put(com.dravirio.home.ResourceIds.wifi_description_text_view, 11);
    viewIds.put(com.dravirio.home.ResourceIds.wifi_ignore_btn, 12);
    viewIds.put(com.dravirio.home.ResourceIds.wifi_resolve_btn, 13);
  }

  /**
   * Passes the binding component, root and observed field count through BaseLayoutBinding to
   * ViewDataBinding unchanged.
   */
  public WifiCardBinding(Object bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id, and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; the card's text and buttons are not set by this binding.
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
        // While the flag is 1, hasPendingBindings returns true until the scheduled executeBindings
        // runs.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change report never marks this binding dirty.
    return false;
  }

}
