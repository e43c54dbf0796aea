package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FaqBinding extends ViewDataBinding {
  public final TextView shieldFaqDefaultQ;
  public final TextView shieldFaqHideQ;
  public final TextView shieldFaqLauncherQ;
  public final TextView shieldFaqLockQ;
  public final TextView shieldFaqPinResetQ;
  public final TextView shieldFaqSubscribeQ;
  public final TextView shieldFaqSubtitle;
  public final Toolbar shieldFaqTitle;
  public final TextView shieldFaqUndefaultQ;
  public final TextView shieldFaqUninstallQ;
  public final View unsubDivider;
  public FaqBinding(DataBindingComponent _bindingComponent, View _root,
      TextView shieldFaqDefaultQ, TextView shieldFaqHideQ, TextView shieldFaqLauncherQ, TextView shieldFaqLockQ, TextView shieldFaqPinResetQ, TextView shieldFaqSubscribeQ, TextView shieldFaqSubtitle, Toolbar shieldFaqTitle, TextView shieldFaqUndefaultQ, TextView shieldFaqUninstallQ, View unsubDivider) {
    super(_bindingComponent, _root, 0);
    this.shieldFaqDefaultQ = shieldFaqDefaultQ;
    this.shieldFaqHideQ = shieldFaqHideQ;
    this.shieldFaqLauncherQ = shieldFaqLauncherQ;
    this.shieldFaqLockQ = shieldFaqLockQ;
    this.shieldFaqPinResetQ = shieldFaqPinResetQ;
    this.shieldFaqSubscribeQ = shieldFaqSubscribeQ;
    this.shieldFaqSubtitle = shieldFaqSubtitle;
    this.shieldFaqTitle = shieldFaqTitle;
    this.shieldFaqUndefaultQ = shieldFaqUndefaultQ;
    this.shieldFaqUninstallQ = shieldFaqUninstallQ;
    this.unsubDivider = unsubDivider;
  }
}
