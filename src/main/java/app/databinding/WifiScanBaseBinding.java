package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class WifiScanBaseBinding extends ViewDataBinding {
  public final MaterialCardView cvParent;
  public final ImageView ivArpSpoof;
  public final ImageView ivDevices;
  public final ImageView ivDnsSpoof;
  public final ImageView ivSslSplit;
  public final ImageView ivSslStrip;
  public final ImageView ivWifiAuth;
  public final LottieAnimationView laArpSpoof;
  public final LottieAnimationView laDevices;
  public final LottieAnimationView laDnsSpoof;
  public final LottieAnimationView laSslSplit;
  public final LottieAnimationView laSslStrip;
  public final LottieAnimationView laWifiAuth;
  public final LinearLayout llViewAll;
  public final MaterialButton mbWifiScan;
  public final MaterialButton mbWifiSettings;
  public final RecyclerView rvDevices;
  public final TextView tvArpSpoof;
  public final TextView tvDevicesLabel;
  public final TextView tvDnsSpoof;
  public final TextView tvLastScanActual;
  public final TextView tvSsidActual;
  public final TextView tvSslSplit;
  public final TextView tvSslStrip;
  public final TextView tvTrustNetwork;
  public final TextView tvWifiAuth;
  public WifiScanBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cvParent, ImageView ivArpSpoof, ImageView ivDevices, ImageView ivDnsSpoof, ImageView ivSslSplit, ImageView ivSslStrip, ImageView ivWifiAuth, LottieAnimationView laArpSpoof, LottieAnimationView laDevices, LottieAnimationView laDnsSpoof, LottieAnimationView laSslSplit, LottieAnimationView laSslStrip, LottieAnimationView laWifiAuth, LinearLayout llViewAll, MaterialButton mbWifiScan, MaterialButton mbWifiSettings, RecyclerView rvDevices, TextView tvArpSpoof, TextView tvDevicesLabel, TextView tvDnsSpoof, TextView tvLastScanActual, TextView tvSsidActual, TextView tvSslSplit, TextView tvSslStrip, TextView tvTrustNetwork, TextView tvWifiAuth) {
    super(_bindingComponent, _root, 0);
    this.cvParent = cvParent;
    this.ivArpSpoof = ivArpSpoof;
    this.ivDevices = ivDevices;
    this.ivDnsSpoof = ivDnsSpoof;
    this.ivSslSplit = ivSslSplit;
    this.ivSslStrip = ivSslStrip;
    this.ivWifiAuth = ivWifiAuth;
    this.laArpSpoof = laArpSpoof;
    this.laDevices = laDevices;
    this.laDnsSpoof = laDnsSpoof;
    this.laSslSplit = laSslSplit;
    this.laSslStrip = laSslStrip;
    this.laWifiAuth = laWifiAuth;
    this.llViewAll = llViewAll;
    this.mbWifiScan = mbWifiScan;
    this.mbWifiSettings = mbWifiSettings;
    this.rvDevices = rvDevices;
    this.tvArpSpoof = tvArpSpoof;
    this.tvDevicesLabel = tvDevicesLabel;
    this.tvDnsSpoof = tvDnsSpoof;
    this.tvLastScanActual = tvLastScanActual;
    this.tvSsidActual = tvSsidActual;
    this.tvSslSplit = tvSslSplit;
    this.tvSslStrip = tvSslStrip;
    this.tvTrustNetwork = tvTrustNetwork;
    this.tvWifiAuth = tvWifiAuth;
  }
}
