package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractStickersBinding extends ViewDataBinding {
  public final View divider;
  public AbstractStickersBinding(DataBindingComponent _bindingComponent, View _root,
      View divider) {
    super(_bindingComponent, _root, 0);
    this.divider = divider;
  }
}
