package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ads.brarono.BraroNoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_home_updated, built by the mapper from the tagged views; the auto-scan card is included in the top frame.
 */
public final class FragmentHomeUpdatedBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(50);
    sIncludes.setIncludes(1, new String[] {"layout_auto_scan_setup_card"}, new int[] {4}, new int[] {LayoutIds.layout_auto_scan_setup_card});
    sViewsWithIds = null;
  }

  public final MaterialButton scanButton;
  public final MaterialCardView headerCard;
  public final MaterialCardView wifiCard;
  public final MaterialButton wifiButton;
  public final MaterialButton appLockButton;
  public final BraroNoView homeBrarono;
  public final TextView tvSecurityState;
  public final MaterialCardView defaultRowCardView;
  public final FrameLayout adContainer;
  public final FrameLayout topFrame;
  public final NestedScrollView scrollRoot;
  public final AbstractButtonBinding homeInclude;
  public final LinearLayout llWifiManager;
  public final ImageButton closeButton;
  public final MaterialCardView adCard;
  public final View adPlaceholderView;
  public final LinearLayout llAppLock;
  public final TextView tvWifiName;
  public final TextView avTitle;
  public final TextView adLabel;
  public final TextView wifiTitle;
  public final TextView appLockTitle;
  public final TextView appLockDescription;
  public final ConstraintLayout keywordSection;
  public final MaterialCardView appLockCard;
  public FragmentHomeUpdatedBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton scanButton, MaterialCardView headerCard, MaterialCardView wifiCard, MaterialButton wifiButton, MaterialButton appLockButton, BraroNoView homeBrarono, TextView tvSecurityState, MaterialCardView defaultRowCardView, FrameLayout adContainer, FrameLayout topFrame, NestedScrollView scrollRoot, AbstractButtonBinding homeInclude, LinearLayout llWifiManager, ImageButton closeButton, MaterialCardView adCard, View adPlaceholderView, LinearLayout llAppLock, TextView tvWifiName, TextView avTitle, TextView adLabel, TextView wifiTitle, TextView appLockTitle, TextView appLockDescription, ConstraintLayout keywordSection, MaterialCardView appLockCard) {
    super((Object) _bindingComponent, _root, 1);
    this.scanButton = scanButton;
    this.headerCard = headerCard;
    this.wifiCard = wifiCard;
    this.wifiButton = wifiButton;
    this.appLockButton = appLockButton;
    this.homeBrarono = homeBrarono;
    this.tvSecurityState = tvSecurityState;
    this.defaultRowCardView = defaultRowCardView;
    this.adContainer = adContainer;
    this.topFrame = topFrame;
    this.scrollRoot = scrollRoot;
    this.homeInclude = homeInclude;
    this.llWifiManager = llWifiManager;
    this.closeButton = closeButton;
    this.adCard = adCard;
    this.adPlaceholderView = adPlaceholderView;
    this.llAppLock = llAppLock;
    this.tvWifiName = tvWifiName;
    this.avTitle = avTitle;
    this.adLabel = adLabel;
    this.wifiTitle = wifiTitle;
    this.appLockTitle = appLockTitle;
    this.appLockDescription = appLockDescription;
    this.keywordSection = keywordSection;
    this.appLockCard = appLockCard;
  }

  public long mDirtyFlags;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    homeInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return homeInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(homeInclude);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    homeInclude.setLifecycleOwner(lifecycleOwner);
  }
}
