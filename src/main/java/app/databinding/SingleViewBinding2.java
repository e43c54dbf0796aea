/*
 * Abstract binding that holds a single View as a final field and declares no observed local fields
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding2 extends ViewDataBinding {
  @NonNull
  public final View view;

  public SingleViewBinding2(DataBindingComponent _bindingComponent, View _root,
      View view) {
    super((Object) _bindingComponent, _root, 0);
    this.view = view;
  }
}
