package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The Wi-Fi scanner's result panel: the scan result line and the threats row, both mapped by the
 * scanner binding from its own layout.
 */
public final class WifiScanPanelBinding extends ViewDataBinding {
  public final TextView resultView;
  public final FrameLayout threatsView;

  public WifiScanPanelBinding(DataBindingComponent _bindingComponent, View _root, TextView resultView, FrameLayout threatsView) {
    super(_bindingComponent, _root, 0);
    this.resultView = resultView;
    this.threatsView = threatsView;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
