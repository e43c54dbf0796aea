/*
 * Thin ViewDataBinding base that forwards the component, root and local field count unchanged to
 * the library constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndexedBaseBinding extends ViewDataBinding {
  public IndexedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
