/*
 * Abstract binding that keeps one ConstraintLayout as a final field and tells ViewDataBinding it
 * observes no local fields, so no local field can be registered for change callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  public ConstraintBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout constraintLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
  }
}
