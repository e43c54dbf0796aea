/*
 * Abstract binding with a frame container plus a header and footer kept as Object, set by one of
 * three constructors that differ in which argument plays each role. The first takes plain views
 * and declares no observed local fields. The other two take a nested binding (the footer in the
 * second, the header in the third) and declare one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  // The type of header and footer depends on the constructor used.
  @NonNull
  public final Object header;

  /**
   * Declared as Object, so readers must cast to the type the chosen constructor stored.
   */
  @NonNull
  public final Object footer;

  public ShimmerBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, View header, View footer) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.header = header;
    this.footer = footer;
  }

  public ShimmerBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, NestedScrollView header, AbstractButtonBinding footer) {
    super((Object) _bindingComponent, _root, 1);
    this.container = container;
    this.header = header;
    this.footer = footer;
  }

  public ShimmerBinding(DataBindingComponent _bindingComponent, View _root,
      NativeAdBaseBinding2 header, FrameLayout container, ShimmerFrameLayout footer) {
    super((Object) _bindingComponent, _root, 1);
    this.container = container;
    this.header = header;
    this.footer = footer;
  }
}
