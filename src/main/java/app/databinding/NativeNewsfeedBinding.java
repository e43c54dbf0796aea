package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;
import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;

/**
 * Binding of shield_native_adp, built by the mapper: the native ad's headline and body are bound
 * into the two tagged text views.
 */
public final class NativeNewsfeedBinding extends ShieldNativeAdpBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_native_newsfeed, 3);
    sViewsWithIds.put(R.id.mainContentGroup, 4);
    sViewsWithIds.put(R.id.imageViewUrlContainer, 5);
    sViewsWithIds.put(R.id.imageViewUrl, 6);
    sViewsWithIds.put(R.id.adOverlay, 7);
    sViewsWithIds.put(R.id.textGuideline, 8);
    sViewsWithIds.put(R.id.seeItBtn, 9);
  }

  /** 0x1: the ad unit changed; 0x2: everything is invalid. */
  public long mDirtyFlags;

  public NativeNewsfeedBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView,
      TextView titleView, TextView bodyView) {
    super(bindingComponent, root, cardView, titleView, bodyView);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (4 == variableId) {
      this.mAdUnit = (AdpNativeUnit) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      NativeEmailContent content = mAdUnit != null ? mAdUnit.getEmailContent() : null;
      TextViewBindingAdapter.setText(this.titleView, content != null ? content.getHeadline() : null);
      TextViewBindingAdapter.setText(this.bodyView, content != null ? content.getBody() : null);
    }
  }
}
