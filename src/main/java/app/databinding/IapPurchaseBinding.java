package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.LayoutIds;

/**
 * Binding of fragment_limited_time_offer, built by the mapper: the offer header and details are included in the two frames.
 */
public final class IapPurchaseBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] {"layout_one_offer_standard"}, new int[] {3}, new int[] {LayoutIds.layout_one_offer_standard});
    sIncludes.setIncludes(2, new String[] {"layout_one_offer_standard_v2"}, new int[] {4}, new int[] {LayoutIds.layout_one_offer_standard_v2});
    sViewsWithIds = null;
  }

  public final FrameLayout lowerFrame;
  public final FrameLayout upperFrame;
  public final OfferDetailsBinding offerDetails;
  public final OfferHeaderBinding offerHeader;
  public final View ctaView;
  public IapPurchaseBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout lowerFrame, FrameLayout upperFrame, OfferDetailsBinding offerDetails, OfferHeaderBinding offerHeader, View ctaView) {
    super(_bindingComponent, _root, 2);
    this.lowerFrame = lowerFrame;
    this.upperFrame = upperFrame;
    this.offerDetails = offerDetails;
    this.offerHeader = offerHeader;
    this.ctaView = ctaView;
  }

  public long mDirtyFlags;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    offerDetails.invalidateAll();
    offerHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return offerDetails.hasPendingBindings() || offerHeader.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(offerHeader);
    executeBindingsOn(offerDetails);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    offerHeader.setLifecycleOwner(lifecycleOwner);
    offerDetails.setLifecycleOwner(lifecycleOwner);
  }
}
