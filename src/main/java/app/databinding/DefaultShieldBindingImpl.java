/*
 * Binds the default-shield layout with no expressions or variables, so its state is one dirty-flag
 * word guarded by this object's monitor. invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings clears the word, and hasPendingBindings returns true only while the word is
 * non-zero. The four views arrive already resolved through the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class DefaultShieldBindingImpl extends DefaultShieldBase {
  /**
   * Static table from fourteen layout view ids to slots 1 to 14, built once when the class loads.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so a new instance reports no
   * pending bindings until invalidateAll runs.
   */
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.default_container, 1);
    viewIdMap.put(R.id.scrollable_content, 2);
    viewIdMap.put(R.id.welcome_section, 3);
    viewIdMap.put(R.id.top_vert_start_guide, 4);
    viewIdMap.put(R.id.top_vert_end_guide, 5);
    viewIdMap.put(R.id.default_text, 6);

    viewIdMap.put(R.id.protect_tv, 7);
    viewIdMap.put(R.id.shield_default_anim, 8);

    viewIdMap.put(R.id.ll_launcher_explanation, 9);

    viewIdMap.put(R.id.default_cta_text, 10);
    viewIdMap.put(R.id.default_cta_text_2, 11);

    viewIdMap.put(R.id.default_ok, 12);
    viewIdMap.put(R.id.default_cancel, 13);

    viewIdMap.put(R.id.walk_start_terms, 14);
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
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field id is handled, so every observable change is ignored and false is returned.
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

  public DefaultShieldBindingImpl(DataBindingComponent bindingComponent, View root,
      Button okButton, ImageView defaultImage, TextView protectText,
      FrameLayout defaultContainer) {
    super(bindingComponent, root, okButton, defaultImage, protectText, defaultContainer);
  }

}
