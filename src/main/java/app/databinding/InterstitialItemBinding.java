/*
 * Binding for an interstitial item layout: it passes its FrameLayout container and two background
 * views to the superclass and declares no variables or observed fields. Its update cycle tracks a
 * single dirty bit: invalidateAll sets 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class InterstitialItemBinding extends ShimmerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps six view ids to slots 1 through 6; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_native_sms_interstitial_item_left_background, 1);
    sViewsWithIds.put(R.id.v_native_sms_interstitial_item_right_background, 2);
    sViewsWithIds.put(R.id.primaryInterstitialColorContainer, 3);
    sViewsWithIds.put(R.id.textView, 4);
    sViewsWithIds.put(R.id.seeItBtnContainer, 5);
    sViewsWithIds.put(R.id.arrowImage, 6);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll.
   */
  public long mDirtyFlags;

  public InterstitialItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout nativeSmsInterstitialItemLayout, View vNativeSmsInterstitialItemLeftBackground, View vNativeSmsInterstitialItemRightBackground) {
    super(bindingComponent, root, nativeSmsInterstitialItemLayout, vNativeSmsInterstitialItemLeftBackground, vNativeSmsInterstitialItemRightBackground);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted but stores nothing.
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
