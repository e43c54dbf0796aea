package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SecurityStatisticsBinding extends ViewDataBinding {
  public final TextView appsProtectedTextview;
  public final TextView appsScannedTextview;
  public final TextView appsScannedTimeTextview;
  public final TextView appsUnprotectedTextview;
  public final TextView avThreatsPreventedTextview;
  public final TextView detailsTitle;
  public final TextView networksScannedTextview;
  public final TextView networksScannedTimeTextview;
  public final MaterialToolbar statsToolbar;
  public final TextView wifiThreatsPreventedTextview;
  public SecurityStatisticsBinding(DataBindingComponent _bindingComponent, View _root,
      TextView appsProtectedTextview, TextView appsScannedTextview, TextView appsScannedTimeTextview, TextView appsUnprotectedTextview, TextView avThreatsPreventedTextview, TextView detailsTitle, TextView networksScannedTextview, TextView networksScannedTimeTextview, MaterialToolbar statsToolbar, TextView wifiThreatsPreventedTextview) {
    super(_bindingComponent, _root, 0);
    this.appsProtectedTextview = appsProtectedTextview;
    this.appsScannedTextview = appsScannedTextview;
    this.appsScannedTimeTextview = appsScannedTimeTextview;
    this.appsUnprotectedTextview = appsUnprotectedTextview;
    this.avThreatsPreventedTextview = avThreatsPreventedTextview;
    this.detailsTitle = detailsTitle;
    this.networksScannedTextview = networksScannedTextview;
    this.networksScannedTimeTextview = networksScannedTimeTextview;
    this.statsToolbar = statsToolbar;
    this.wifiThreatsPreventedTextview = wifiThreatsPreventedTextview;
  }
}
