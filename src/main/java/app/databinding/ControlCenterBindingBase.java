package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ControlCenterBindingBase extends ViewDataBinding {
  public final View antivirusStatusLine;
  public final View appsLockedStatusLine;
  public final View controlCenterSecurityLevelLine;
  public final View notifStatusLine;
  public final View wifiScanStatusLine;
  public ControlCenterBindingBase(DataBindingComponent _bindingComponent, View _root,
      View antivirusStatusLine, View appsLockedStatusLine, View controlCenterSecurityLevelLine, View notifStatusLine, View wifiScanStatusLine) {
    super(_bindingComponent, _root, 0);
    this.antivirusStatusLine = antivirusStatusLine;
    this.appsLockedStatusLine = appsLockedStatusLine;
    this.controlCenterSecurityLevelLine = controlCenterSecurityLevelLine;
    this.notifStatusLine = notifStatusLine;
    this.wifiScanStatusLine = wifiScanStatusLine;
  }
}
