package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that keep no views of their own: their layouts' views are looked up and
 * checked by the mapper, and reached through the root.
 */
public abstract class InterstitialCallback extends ViewDataBinding {
  public InterstitialCallback(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
