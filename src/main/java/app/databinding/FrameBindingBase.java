/*
 * Stores the FrameLayout passed in by the subclass and observes no local fields; rootIndex names
 * slot 0, which is the root view's slot in a bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
  public static final int rootIndex = 0;
  public final FrameLayout frameLayout;
  public FrameBindingBase(DataBindingComponent bindingComponent, View root_, FrameLayout frameLayout
      ) {
    super((Object) bindingComponent, root_, 0);
    this.frameLayout = frameLayout;
  }
}
