/*
 * Binding for the shield pro screen that declares no variables or observed fields and holds no
 * view references of its own. The constructor passes the binding component, the root and the local
 * field count straight to the superclass, without mapping views or invalidating, so mDirtyFlags
 * starts at 0 and nothing is pending until invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dravirio.home.R;

public final class ShieldProBinding extends InterstitialCallback {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps 18 view ids to slots 1 through 18, leaving slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top_blue, 1);
    sViewsWithIds.put(R.id.tv_top_blue, 2);
    sViewsWithIds.put(R.id.cl_bottom_white, 3);
    sViewsWithIds.put(R.id.tv_shield_pro_title, 4);
    sViewsWithIds.put(R.id.tv_shield_pro_description, 5);
    sViewsWithIds.put(R.id.iv_shield_pro_home, 6);
    sViewsWithIds.put(R.id.tv_shield_pro_home, 7);
    sViewsWithIds.put(R.id.iv_shield_pro_virus, 8);
    sViewsWithIds.put(R.id.tv_shield_pro_virus, 9);
    sViewsWithIds.put(R.id.iv_shield_pro_lock, 10);
    sViewsWithIds.put(R.id.tv_shield_pro_lock, 11);
    sViewsWithIds.put(R.id.iv_shield_pro_wifi, 12);
    sViewsWithIds.put(R.id.tv_shield_pro_wifi, 13);
    sViewsWithIds.put(R.id.iv_shield_pro_ad_free, 14);
    sViewsWithIds.put(R.id.tv_shield_pro_ad_free, 15);
    sViewsWithIds.put(R.id.cv_basic_indicators, 16);
    sViewsWithIds.put(R.id.cv_pro_indicators, 17);
    sViewsWithIds.put(R.id.mb_shield_pro_upgrade, 18);
  }

  public long mDirtyFlags;

  public ShieldProBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and stores nothing.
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
      // Sets the single dirty bit and requests a rebind, which later runs executeBindings and
      // clears the flags back to 0.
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
