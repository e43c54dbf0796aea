/*
 * Base for dialog bindings with a container and two buttons, each kept as a final field. The
 * constructor takes the left button, the right button and the container in that order, and passes
 * 0 observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ThreeButtonBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Button leftButton;

  public final MaterialButton rightButton;

  public ThreeButtonBaseBinding(DataBindingComponent _bindingComponent, View _root,
      Button leftButton, MaterialButton rightButton, FrameLayout container) {
    super((Object) _bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.container = container;
  }
}
