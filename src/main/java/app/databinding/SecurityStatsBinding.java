/*
 * Binds a stats screen with a toolbar, a subscription status, a next-billing label and date, and a
 * manage-subscription row, all passed to the SubscriptionBinding base. No expressions are bound,
 * so the only work is on mDirtyFlags: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it. The static table gives seven view
 * ids the slots 1 to 7.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class SecurityStatsBinding extends SubscriptionBinding {
  @Nullable
  public static final android.util.SparseIntArray viewIds;

  static {
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.security_nested_scrollview, 1);
    viewIds.put(R.id.stats_toolbar, 2);
    viewIds.put(R.id.tv_status, 3);
    viewIds.put(R.id.tv_next_billing_label, 4);
    viewIds.put(R.id.tv_next_billing_cycle, 5);
    viewIds.put(R.id.ll_manage_subscription, 6);
    viewIds.put(R.id.stats_av_title, 7);
  }

  /**
   * Zero at construction, so nothing is pending until invalidateAll runs.
   */
  public long mDirtyFlags;

  public SecurityStatsBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root,
      final android.widget.LinearLayout manageSubscription,
      final com.google.android.material.appbar.MaterialToolbar materialToolbar,
      final android.widget.TextView status, final android.widget.TextView nextBillingLabel,
      final android.widget.TextView nextBillingCycle) {
    super(bindingComponent, root, manageSubscription, materialToolbar, status, nextBillingLabel, nextBillingCycle);}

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
