/*
 * Binding for the loading scan layout: the public constructor maps the root's views into six
 * slots, passes the app icons image and the title text to the superclass, and then invalidates
 * itself so that a first pass is scheduled. There are no variables or observed fields, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;

public final class LoadingScanBinding extends ImageTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_parent, 1);
    sViewsWithIds.put(R.id.tv_loading_scan_title, 2);
    sViewsWithIds.put(R.id.la_loading_progress, 3);
    sViewsWithIds.put(R.id.auto_scan_setup_card_view, 4);
    sViewsWithIds.put(R.id.iv_loading_app_icons, 5);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long mDirtyFlags = -1L;

  public LoadingScanBinding(View root, DataBindingComponent bindingComponent) {
    // 6 is the slot count: the root at 0 plus the five ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private LoadingScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 must be an ImageView and slot 2 a TextView, matching the ids registered at those
    // slots in sViewsWithIds.
    super(bindingComponent, root, (ImageView) bindings[5],
        (TextView) bindings[2]
        );
    CardView autoScanSetupCardView = (CardView) bindings[4];
    MaterialCardView cvParent = (MaterialCardView) bindings[1];
    ProgressBar laLoadingProgress = (ProgressBar) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root in slot 0 must be a ConstraintLayout; after its tag is cleared, setRootTag links
    // this binding to the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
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
