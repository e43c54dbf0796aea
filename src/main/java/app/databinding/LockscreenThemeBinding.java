package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class LockscreenThemeBinding extends ViewDataBinding {
  public final MaterialToolbar shieldHeader;
  public final TextView tvAppNameText;
  public final ImageView btnIcon;
  public final MaterialButton btnScan;
  public final RecyclerView rvColors;
  public final ProgressBar progressBar;
  public final MaterialButton btnApply;
  public final MaterialButton btnClose;
  public final LockscreenNativeAdpAdBinding nativeAd;
  public LockscreenThemeBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialToolbar shieldHeader, TextView tvAppNameText, ImageView btnIcon, MaterialButton btnScan, RecyclerView rvColors, ProgressBar progressBar, MaterialButton btnApply, MaterialButton btnClose, LockscreenNativeAdpAdBinding nativeAd) {
    super(_bindingComponent, _root, 0);
    this.shieldHeader = shieldHeader;
    this.tvAppNameText = tvAppNameText;
    this.btnIcon = btnIcon;
    this.btnScan = btnScan;
    this.rvColors = rvColors;
    this.progressBar = progressBar;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.nativeAd = nativeAd;
  }
}
