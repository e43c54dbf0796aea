/*
 * Binds the antivirus scan result details layout, which has no bound variables; its dynamic work
 * is passing calls on to the included pre-scan binding held in preScanBinding. The static tables
 * give the include's slot and map 34 view resource ids to the indexes used when the layout's views
 * are collected. The constructor hands about twenty views and the included binding to the
 * superclass, and the overrides then reach the include through preScanBinding. mDirtyFlags is read
 * and written only under the object's lock. invalidateAll stores 2, a whole-object change from the
 * include ORs in 0x1, and executeBindings clears it before running the include. Pending state is
 * reported as true if either this binding or preScanBinding has work left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AntivirusScanResultDetailsBindingImpl extends AntivirusScanResultDetailsBinding {
  /**
   * Pending-change bits guarded by synchronized(this): 0x1 means the included binding changed as a
   * whole and 2 means everything was invalidated.
   */
  public long mDirtyFlags;

  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  static {
    // The 37 is the number of view slots. Indexes 0 to 36 are used: 1 and 2 by the include and 3
    // to 36 by the id map.
    includedLayouts = new ViewDataBinding.IncludedLayouts(37);
    // The pre-scan layout is included inside the view at index 1 and its root gets index 2. Index
    // 2 is therefore kept out of viewIdMap, which starts at 3.
    includedLayouts.setIncludes(1,
              new String[]{"layout_av_pre_scan"},
              new int[]{2},
              new int[]{com.dravirio.home.LayoutIds.layout_av_pre_scan});
    // Each of the 34 ids maps to a distinct index from 3 to 36. A new view needs index 37 and a
    // larger IncludedLayouts count.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_threats_title, 3);
    viewIdMap.put(com.dravirio.home.ResourceIds.linear_layout_icon, 4);
    viewIdMap.put(com.dravirio.home.ResourceIds.la_antivirus_details_animation, 5);
    viewIdMap.put(com.dravirio.home.ResourceIds.cv_scanned_apps, 6);
    viewIdMap.put(com.dravirio.home.ResourceIds.iv_total_scanned, 7);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout, 8);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_total_scanned_apps, 9);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_last_scan, 10);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_total_scanned_apps_count, 11);
    viewIdMap.put(com.dravirio.home.ResourceIds.cv_privacy_risk, 12);
    viewIdMap.put(com.dravirio.home.ResourceIds.cl_privacy_risk, 13);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout8, 14);
    viewIdMap.put(com.dravirio.home.ResourceIds.iv_privacy_risk, 15);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_privacy_risk, 16);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout9, 17);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_privacy_risk_found, 18);
    viewIdMap.put(com.dravirio.home.ResourceIds.la_privacy, 19);
    viewIdMap.put(com.dravirio.home.ResourceIds.cv_vulnerabilities, 20);
    viewIdMap.put(com.dravirio.home.ResourceIds.cl_vulnerabilities, 21);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout3, 22);
    viewIdMap.put(com.dravirio.home.ResourceIds.iv_vulnerabilities, 23);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_vulnerabilities, 24);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout4, 25);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_vulnerabilities_found, 26);
    viewIdMap.put(com.dravirio.home.ResourceIds.la_vulnerability, 27);
    viewIdMap.put(com.dravirio.home.ResourceIds.cv_malware, 28);
    viewIdMap.put(com.dravirio.home.ResourceIds.cl_malware, 29);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout5, 30);
    viewIdMap.put(com.dravirio.home.ResourceIds.iv_malware, 31);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_malware, 32);
    viewIdMap.put(com.dravirio.home.ResourceIds.linearLayout6, 33);
    viewIdMap.put(com.dravirio.home.ResourceIds.tv_malware_found, 34);
    viewIdMap.put(com.dravirio.home.ResourceIds.la_malware, 35);
    viewIdMap.put(com.dravirio.home.ResourceIds.mb_antivirus_scan, 36);
  }

  /**
   * The arguments are passed unchanged in the superclass's parameter order. preScanBinding must be
   * non-null, because executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner all
   * dereference it.
   */
  public AntivirusScanResultDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout clFlAvScanDetails, MaterialCardView cvScannedApps,
      MaterialCardView cvPrivacyRisk, MaterialCardView cvVulnerabilities,
      MaterialCardView cvMalware, MaterialCardView appIconCard1,
      FrameLayout nativeSplashContainer, AntivirusResultIncludeBinding preScanBinding,
      ImageView ivTotalScanned1, LottieAnimationView laAntivirusDetailsAnimation,
      LottieAnimationView laPrivacy, LottieAnimationView laVulnerability,
      LottieAnimationView laMalware, LinearLayout linearLayout, MaterialButton mbAntivirusScan,
      TextView tvThreatsTitle1, TextView tvPrivacyRiskFound1,
      TextView tvVulnerabilitiesFound1, TextView tvMalwareFound1, TextView tvLastScan1) {
    super(bindingComponent, root, clFlAvScanDetails, cvScannedApps, cvPrivacyRisk, cvVulnerabilities, cvMalware, appIconCard1, nativeSplashContainer, preScanBinding, ivTotalScanned1, laAntivirusDetailsAnimation, laPrivacy, laVulnerability, laMalware, linearLayout, mbAntivirusScan, tvThreatsTitle1, tvPrivacyRiskFound1, tvVulnerabilitiesFound1, tvMalwareFound1, tvLastScan1);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // The reset happens under the lock and before the include runs, so a change reported while it
    // runs leaves a fresh bit for the next pass instead of being wiped.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Only the included pre-scan binding's pending work runs here. None of the directly held
    // views, such as the cards, animations or text views, is updated by this method.
    ViewDataBinding.executeBindingsOn(preScanBinding);
  }
  @Override
  public final boolean hasPendingBindings() {
    // Example: after onChangePreScanBinding sets 0x1, this returns true at once without asking the
    // include. Once the flags are 0, the answer depends only on preScanBinding.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This check runs after this binding's lock is released, so the two locks are never held
    // together from here.
    if (preScanBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, so a pending 0x1 is replaced by 2. Either value is non-zero,
        // so the binding still reads as pending.
        mDirtyFlags = 2;
    }
    // The include is invalidated before the rebind request, so the next executeBindings pass also
    // refreshes the pre-scan views.
    preScanBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, the included binding, is the only observed field. Any other id returns false,
    // so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangePreScanBinding((AntivirusResultIncludeBinding) object, fieldId);
    }
    return false;
  }
  /**
   * The parameter shadows the field of the same name, so inside this method preScanBinding refers
   * to the object that reported the change.
   */
  private boolean onChangePreScanBinding(AntivirusResultIncludeBinding preScanBinding, int fieldId) {
    // Only fieldId 0, the whole-object change id, sets the 0x1 bit and returns true. A change to a
    // single property returns false and leaves the flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include receives the same owner, so its lifecycle-aware observation starts and stops
    // along with this screen's.
    preScanBinding.setLifecycleOwner(lifecycleOwner);
  }
}
