/*
 * Binds a prompt layout that has no expressions. The only state is mDirtyFlags, which
 * invalidateAll sets to 1, executeBindings clears, and hasPendingBindings tests for nonzero. The
 * static table gives eighteen view ids the slots 1 to 18.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravirio.home.R;

public final class FragmentIapPromptCharlieBindingImpl extends InterstitialCallback {
  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Zero at construction; any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.cl_top_blue, 1);
    viewIds.put(R.id.tv_top_blue, 2);
    viewIds.put(R.id.cl_bottom_white, 3);
    viewIds.put(R.id.tv_shield_pro_title, 4);
    viewIds.put(R.id.tv_shield_pro_description, 5);
    viewIds.put(R.id.iv_shield_pro_home, 6);
    viewIds.put(R.id.tv_shield_pro_home, 7);
    viewIds.put(R.id.iv_shield_pro_virus, 8);
    viewIds.put(R.id.tv_shield_pro_virus, 9);
    viewIds.put(R.id.iv_shield_pro_lock, 10);
    viewIds.put(R.id.tv_shield_pro_lock, 11);
    viewIds.put(R.id.iv_shield_pro_wifi, 12);
    viewIds.put(R.id.tv_shield_pro_wifi, 13);
    viewIds.put(R.id.iv_shield_pro_ad_free, 14);
    viewIds.put(R.id.tv_shield_pro_ad_free, 15);
    viewIds.put(R.id.cv_basic_indicators, 16);
    viewIds.put(R.id.cv_pro_indicators, 17);
    viewIds.put(R.id.mb_shield_pro_upgrade, 18);
  }

  /**
   * The caller chooses how many local fields the base tracks. The flags start at 0, so
   * hasPendingBindings stays false until invalidateAll is called.
   */
  public FragmentIapPromptCharlieBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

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
    // No local field is observed, so every change report is declined.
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
        // Clearing the flag is the whole pass, because there are no view values to set.
        mDirtyFlags = 0;
    }
  }
}
