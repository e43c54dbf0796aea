/*
 * Binds the antivirus details layout to Java fields: the public constructor walks the root view
 * once through ViewDataBinding.mapBindings, which uses sViewsWithIds to put each view at a fixed
 * slot. It then hands the animation view and the scan button to the base class. The layout has no
 * variables and no observed fields, so each update cycle only sets and clears mDirtyFlags:
 * invalidateAll marks it dirty and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AntivirusDetailsBinding extends AntivirusDetailsBindingBase {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 belongs to the root and is not
   * listed, so 15 ids fill slots 1 through 15.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_parent, 1);
    sViewsWithIds.put(R.id.la_antivirus_details_animation, 2);
    sViewsWithIds.put(R.id.tv_scan_overview_title, 3);
    sViewsWithIds.put(R.id.tv_scan_status_title, 4);
    sViewsWithIds.put(R.id.tv_scan_time_value, 5);
    sViewsWithIds.put(R.id.iv_total_scanned, 6);
    sViewsWithIds.put(R.id.tv_total_scanned_title, 7);
    sViewsWithIds.put(R.id.tv_total_scanned_count, 8);
    sViewsWithIds.put(R.id.iv_malware, 9);
    sViewsWithIds.put(R.id.tv_malware_title, 10);
    sViewsWithIds.put(R.id.tv_malware_count, 11);
    sViewsWithIds.put(R.id.iv_vulnerabilities, 12);
    sViewsWithIds.put(R.id.tv_vulnerabilities_title, 13);
    sViewsWithIds.put(R.id.tv_vulnerabilities_count, 14);
    sViewsWithIds.put(R.id.mb_antivirus_scan, 15);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public AntivirusDetailsBinding(View root, DataBindingComponent bindingComponent) {
    // 16 is the slot count, the root plus 15 ids; it must stay above the highest slot read below,
    // or bindings[15] would be out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private AntivirusDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 15 must hold a LottieAnimationView and a MaterialButton, or these casts throw
    // ClassCastException.
    super(bindingComponent, root, (LottieAnimationView) bindings[2]
        , (MaterialButton) bindings[15]
        );
    MaterialCardView cvParent = (MaterialCardView) bindings[1];
    ImageView ivMalware = (ImageView) bindings[9];
    ImageView ivTotalScanned = (ImageView) bindings[6];
    ImageView ivVulnerabilities = (ImageView) bindings[12];
    TextView tvMalwareCount = (TextView) bindings[11];
    TextView tvMalwareTitle = (TextView) bindings[10];
    TextView tvScanOverviewTitle = (TextView) bindings[3];
    TextView tvScanStatusTitle = (TextView) bindings[4];
    TextView tvScanTimeValue = (TextView) bindings[5];
    TextView tvTotalScannedCount = (TextView) bindings[8];
    TextView tvTotalScannedTitle = (TextView) bindings[7];
    TextView tvVulnerabilitiesCount = (TextView) bindings[14];
    TextView tvVulnerabilitiesTitle = (TextView) bindings[13];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root in slot 0 must be a ConstraintLayout; its tag is cleared after mapping, and
    // setRootTag then links this binding to the root view.
    setRootTag(root);
    // Marks the binding dirty so that a first executeBindings pass is scheduled.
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
