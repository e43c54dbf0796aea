/*
 * Resolves the manage-subscription layout's views in one pass, hands the three it keeps to the
 * base class, and tags the root so the binding can be found from the view. With no variables, the
 * dirty flag only tracks that a pass was requested. Construction calls invalidateAll, which
 * schedules executeBindings, and that pass just resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the manage-subscription screen with no variables. All ids are mapped, and the cancel
 * card, toolbar and valid-until text are kept.
 */
public final class FragmentManageSubscriptionBindingImpl extends ToolbarCardBaseBinding {
  /**
   * The private constructor reads these slots back: 2 is the toolbar, 5 the cancel card and 6 the
   * valid-until text.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1L with all bits set, but the constructor's invalidateAll replaces it with 0x1L
   * before construction ends.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.security_nested_scrollview, 1);
    sViewsWithIds.put(ResourceIds.stats_toolbar, 2);
    sViewsWithIds.put(ResourceIds.auto_scan_setup_card_view, 3);
    sViewsWithIds.put(ResourceIds.apps_scanned_time_textview, 4);
    sViewsWithIds.put(ResourceIds.cv_cancel_subscription, 5);
    sViewsWithIds.put(ResourceIds.tv_valid_until, 6);
  }

  public FragmentManageSubscriptionBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Takes the views mapped once from the layout and hands the bound ones to the base class.
  private FragmentManageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[5], (MaterialToolbar) bindings[2], (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
