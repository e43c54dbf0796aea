/*
 * Base for bindings that expose one MaterialButton as a final field; it passes 0 observable fields
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public SingleButtonBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton actionButton) {
    super((Object) _bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
