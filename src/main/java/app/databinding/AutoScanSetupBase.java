/*
 * Holds the one view the auto-scan setup layout exposes, a SwitchCompat fixed at construction, and
 * registers zero observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AutoScanSetupBase extends ViewDataBinding {

  public final SwitchCompat autoScanSwitch;

  public AutoScanSetupBase(DataBindingComponent localComponent, View rootView,
      SwitchCompat autoScanSwitch) {
    super(localComponent, rootView, 0 );
    this.autoScanSwitch = autoScanSwitch;
  }

}
