package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SecuritySettingsBaseBinding extends ViewDataBinding {
  public final SwitchMaterial autoLockSwitch;
  public final SwitchMaterial autoScanSwitch;
  public final SwitchCompat avScanShortcutSwitch;
  public final LinearLayout deletePassItem;
  public final ImageView hideAppLockItemImageView;
  public final LinearLayout hideAvScanItem;
  public final LinearLayout hideShowDropdownItem;
  public final LinearLayout hideWifiItem;
  public final SwitchMaterial newInstallScanSwitch;
  public final LinearLayout passRecoveryItem;
  public final LinearLayout privacyTermsItem;
  public final LinearLayout resetPassItem;
  public final TextView securityQuestionText;
  public final MaterialToolbar securitySettingsToolbar;
  public final SwitchMaterial wifiScanswitch;
  public final SwitchCompat wifiShortcutSwitch;
  public SecuritySettingsBaseBinding(DataBindingComponent _bindingComponent, View _root,
      SwitchMaterial autoLockSwitch, SwitchMaterial autoScanSwitch, SwitchCompat avScanShortcutSwitch, LinearLayout deletePassItem, ImageView hideAppLockItemImageView, LinearLayout hideAvScanItem, LinearLayout hideShowDropdownItem, LinearLayout hideWifiItem, SwitchMaterial newInstallScanSwitch, LinearLayout passRecoveryItem, LinearLayout privacyTermsItem, LinearLayout resetPassItem, TextView securityQuestionText, MaterialToolbar securitySettingsToolbar, SwitchMaterial wifiScanswitch, SwitchCompat wifiShortcutSwitch) {
    super(_bindingComponent, _root, 0);
    this.autoLockSwitch = autoLockSwitch;
    this.autoScanSwitch = autoScanSwitch;
    this.avScanShortcutSwitch = avScanShortcutSwitch;
    this.deletePassItem = deletePassItem;
    this.hideAppLockItemImageView = hideAppLockItemImageView;
    this.hideAvScanItem = hideAvScanItem;
    this.hideShowDropdownItem = hideShowDropdownItem;
    this.hideWifiItem = hideWifiItem;
    this.newInstallScanSwitch = newInstallScanSwitch;
    this.passRecoveryItem = passRecoveryItem;
    this.privacyTermsItem = privacyTermsItem;
    this.resetPassItem = resetPassItem;
    this.securityQuestionText = securityQuestionText;
    this.securitySettingsToolbar = securitySettingsToolbar;
    this.wifiScanswitch = wifiScanswitch;
    this.wifiShortcutSwitch = wifiShortcutSwitch;
  }
}
