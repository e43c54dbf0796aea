package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.LayoutIds;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final ConstraintLayout clAppinfo;
  public final ConstraintLayout clAutoScan;
  public final ConstraintLayout clFaq;
  public final ConstraintLayout clForceStopBtn;
  public final ConstraintLayout clOpenAppBtn;
  public final ConstraintLayout clSearchEngine;
  public final ConstraintLayout clSwitchLauncher;
  public final ConstraintLayout clTos;
  public final ConstraintLayout clUninstall;
  public final ConstraintLayout clUninstallBtn;
  public final AppCompatImageButton ibBack;
  public final AppCompatImageView ivWvClose;
  public final LinearLayout llWvContainer;
  public final ProgressBar pbWv;
  public final AppCompatImageView settingsLogo;
  public SettingsBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout clAppinfo, ConstraintLayout clAutoScan, ConstraintLayout clFaq, ConstraintLayout clForceStopBtn, ConstraintLayout clOpenAppBtn, ConstraintLayout clSearchEngine, ConstraintLayout clSwitchLauncher, ConstraintLayout clTos, ConstraintLayout clUninstall, ConstraintLayout clUninstallBtn, AppCompatImageButton ibBack, AppCompatImageView ivWvClose, LinearLayout llWvContainer, ProgressBar pbWv, AppCompatImageView settingsLogo) {
    super(_bindingComponent, _root, 0);
    this.clAppinfo = clAppinfo;
    this.clAutoScan = clAutoScan;
    this.clFaq = clFaq;
    this.clForceStopBtn = clForceStopBtn;
    this.clOpenAppBtn = clOpenAppBtn;
    this.clSearchEngine = clSearchEngine;
    this.clSwitchLauncher = clSwitchLauncher;
    this.clTos = clTos;
    this.clUninstall = clUninstall;
    this.clUninstallBtn = clUninstallBtn;
    this.ibBack = ibBack;
    this.ivWvClose = ivWvClose;
    this.llWvContainer = llWvContainer;
    this.pbWv = pbWv;
    this.settingsLogo = settingsLogo;
  }

  public static SettingsBaseBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, LayoutIds.activity_settings, null, false);
  }

  public static SettingsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, LayoutIds.activity_settings, root, attachToRoot);
  }
}
