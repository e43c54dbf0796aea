/*
 * Binds the scan summary layout. Its root and eleven further views arrive already resolved in the
 * constructor and go positionally to AntivirusResultIncludeBinding. viewIdMap lists seventeen view
 * ids, grouped by section, as slots 1 to 17. No expressions are bound, so state is one dirty-flag
 * word: invalidateAll sets 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it for non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;

public final class ScanSummaryBindingImpl extends AntivirusResultIncludeBinding {

  public static final SparseIntArray viewIdMap;

  /**
   * Zero on creation, so nothing is pending until invalidateAll is called.
   */
  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cl_vulnerabilities, 1);
    viewIdMap.put(R.id.cl_last_scanned, 2);

    // Total Scanned section binding
    viewIdMap.put(R.id.iv_total_scanned, 3);
    viewIdMap.put(R.id.linearLayout, 4);
    viewIdMap.put(R.id.tv_total_scanned_apps, 5);
    viewIdMap.put(R.id.tv_last_scan, 6);
    viewIdMap.put(R.id.tv_total_scanned_apps_count, 7);

    // Risk warning section binding
    viewIdMap.put(R.id.tv_risk_warning, 8);

    // Vulnerabilities section binding
    viewIdMap.put(R.id.linearLayout3, 9);
    viewIdMap.put(R.id.iv_vulnerabilities, 10);
    viewIdMap.put(R.id.tv_vulnerabilities, 11);

    // Malware section binding
    viewIdMap.put(R.id.linearLayout5, 12);
    viewIdMap.put(R.id.iv_malware, 13);
    viewIdMap.put(R.id.tv_malware, 14);

    // Privacy Risk section binding
    viewIdMap.put(R.id.linearLayout8, 15);
    viewIdMap.put(R.id.iv_privacy_risk, 16);
    viewIdMap.put(R.id.tv_privacy_risk, 17);
  }

  /**
   * Argument order must follow the parent's parameters exactly. Swapping two ImageView or two
   * TextView arguments would still compile but would put the views in the wrong fields.
   */
  public ScanSummaryBindingImpl(DataBindingComponent component, View root, ConstraintLayout root2,
      MaterialCardView deviceScanSummary, ImageView ivTotalScanned, ImageView ivVulnerabilities,
      ImageView ivMalware, TextView tvMalware, TextView tvPrivacyRisk, TextView tvTotalScannedApps,
      TextView tvTotalScannedAppsCount, TextView tvRiskWarning, TextView tvVulnerabilities) {
    super(component, root, root2, deviceScanSummary, ivTotalScanned, ivVulnerabilities, ivMalware,
        tvMalware, tvPrivacyRisk, tvTotalScannedApps, tvTotalScannedAppsCount, tvRiskWarning,
        tvVulnerabilities);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: no local field is observed, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
