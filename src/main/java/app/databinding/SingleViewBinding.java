/*
 * Base for bindings that expose one view as contentView, set once in the constructor with no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
  public final View contentView;

  public SingleViewBinding(DataBindingComponent _bindingComponent, View _root,
      View contentView) {
    super((Object) _bindingComponent, _root, 0);
    this.contentView = contentView;
  }
}
