package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class OnboardingPermissionBindingBase extends ViewDataBinding {
  public final MaterialCardView cvDrawOverAppPermission;
  public final MaterialCardView cvDrawOverAppPermissionGranted;
  public final MaterialCardView cvUsageAccessPermission;
  public final MaterialCardView cvUsageAccessPermissionGranted;
  public final TextView tvSkip;
  public OnboardingPermissionBindingBase(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cvDrawOverAppPermission, MaterialCardView cvDrawOverAppPermissionGranted, MaterialCardView cvUsageAccessPermission, MaterialCardView cvUsageAccessPermissionGranted, TextView tvSkip) {
    super(_bindingComponent, _root, 0);
    this.cvDrawOverAppPermission = cvDrawOverAppPermission;
    this.cvDrawOverAppPermissionGranted = cvDrawOverAppPermissionGranted;
    this.cvUsageAccessPermission = cvUsageAccessPermission;
    this.cvUsageAccessPermissionGranted = cvUsageAccessPermissionGranted;
    this.tvSkip = tvSkip;
  }
}
