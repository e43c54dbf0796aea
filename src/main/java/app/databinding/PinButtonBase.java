/*
 * Abstract base that keeps one MaterialButton from a layout and registers no observable fields
 * with the binding base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PinButtonBase extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  public PinButtonBase(DataBindingComponent bindingComponent, View root,
      MaterialButton button) {
    super((Object) bindingComponent, root, 0);
    this.button = button;
  }
}
