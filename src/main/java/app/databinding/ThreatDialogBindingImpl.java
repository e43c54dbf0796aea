/*
 * Binds the threat prompt layout, whose views are supplied directly to the constructor and passed
 * on to ThreatDialogBase. viewIdMap maps eight ids to slots 1 to 8: three vertical guidelines,
 * then the icon, two texts and two action buttons. With no expressions, dirtyFlags alone tracks
 * pending work: invalidateAll sets 0x1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton;

public final class ThreatDialogBindingImpl extends ThreatDialogBase {

  public static final SparseIntArray viewIdMap;

  /**
   * Zero on creation, and guarded by this object's monitor.
   */
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.start_vertical_guideline_pin, 1);
    viewIdMap.put(R.id.center_vertical_guideline_pin, 2);

    viewIdMap.put(R.id.end_vertical_guideline_pin, 3);

    viewIdMap.put(R.id.iv_app_icon, 4);

    viewIdMap.put(R.id.tv_title, 5);
    viewIdMap.put(R.id.tv_description, 6);

    viewIdMap.put(R.id.action_button_ignore, 7);
    viewIdMap.put(R.id.action_button_resolve, 8);

  }

  public ThreatDialogBindingImpl(DataBindingComponent component, View root,
      ShieldActionButton ignoreButton, ShieldActionButton resolveButton, ImageView appIcon,
      TextView titleText, TextView descriptionText) {
    // The five views must be given in the base's order: ignore, resolve, icon, title, description.
    super(component, root, ignoreButton, resolveButton, appIcon, titleText, descriptionText);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {

    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and nothing is stored.
    return true;
  }

}
