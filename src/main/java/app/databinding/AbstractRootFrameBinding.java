package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRootFrameBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;
  public AbstractRootFrameBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
