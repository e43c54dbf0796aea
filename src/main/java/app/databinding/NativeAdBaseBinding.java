/*
 * Abstract base binding that keeps one non-null RelativeLayout reference for subclasses and tracks
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public NativeAdBaseBinding(DataBindingComponent _bindingComponent, View _root, @NonNull RelativeLayout rootLayout) {
    // The 0 tells ViewDataBinding there are no observed local fields to register.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

}
