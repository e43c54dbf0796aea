package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Binding of fragment_home_updated, built by the mapper from the tagged views; the auto-scan card is included in the top frame, which sits in
 * the enable-auto-scan frame of the main content column.
 */
public final class FragmentHomeUpdatedBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(50);
    sIncludes.setIncludes(1, new String[] {"layout_auto_scan_setup_card_new"}, new int[] {4}, new int[] {LayoutIds.layout_auto_scan_setup_card_new});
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
  public final AutoScanSetupBase layoutAutoScan;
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
  public final LinearLayout containerMainContent;
  public final FrameLayout viewEnableAutoscan;
  public final ConstraintLayout layoutScanStatus;
  public final ConstraintLayout layoutScanDetails;
  public final ConstraintLayout layoutScanSummary;
  public final TextView tvScanStatus;
  public final ImageView ivScanStatus;
  public final TextView btnScanStatus;
  public final ConstraintLayout llWifiScreen;
  public final ConstraintLayout llAntivirus;
  public final ImageView ivAvResults;
  public final TextView lastScanText;
  public FragmentHomeUpdatedBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton scanButton, MaterialCardView headerCard, MaterialCardView wifiCard, MaterialButton wifiButton, MaterialButton appLockButton, BraroNoView homeBrarono, TextView tvSecurityState, MaterialCardView defaultRowCardView, FrameLayout adContainer, FrameLayout topFrame, NestedScrollView scrollRoot, AutoScanSetupBase layoutAutoScan, LinearLayout llWifiManager, ImageButton closeButton, MaterialCardView adCard, View adPlaceholderView, LinearLayout llAppLock, TextView tvWifiName, TextView avTitle, TextView adLabel, TextView wifiTitle, TextView appLockTitle, TextView appLockDescription, ConstraintLayout keywordSection, MaterialCardView appLockCard,
      LinearLayout containerMainContent, FrameLayout viewEnableAutoscan, ConstraintLayout layoutScanStatus, ConstraintLayout layoutScanDetails, ConstraintLayout layoutScanSummary, TextView tvScanStatus, ImageView ivScanStatus, TextView btnScanStatus, ConstraintLayout llWifiScreen, ConstraintLayout llAntivirus, ImageView ivAvResults, TextView lastScanText) {
    super(_bindingComponent, _root, 1);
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
    this.layoutAutoScan = layoutAutoScan;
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
    this.containerMainContent = containerMainContent;
    this.viewEnableAutoscan = viewEnableAutoscan;
    this.layoutScanStatus = layoutScanStatus;
    this.layoutScanDetails = layoutScanDetails;
    this.layoutScanSummary = layoutScanSummary;
    this.tvScanStatus = tvScanStatus;
    this.ivScanStatus = ivScanStatus;
    this.btnScanStatus = btnScanStatus;
    this.llWifiScreen = llWifiScreen;
    this.llAntivirus = llAntivirus;
    this.ivAvResults = ivAvResults;
    this.lastScanText = lastScanText;
  }

  public long mDirtyFlags;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    layoutAutoScan.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return layoutAutoScan.hasPendingBindings();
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
    executeBindingsOn(layoutAutoScan);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAutoScan.setLifecycleOwner(lifecycleOwner);
  }
}
