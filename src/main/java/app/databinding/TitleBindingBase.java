/*
 * Exposes the header's title TextView to callers; the 0 passed to ViewDataBinding means no local
 * fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
  public final TextView titleView;
  public TitleBindingBase(DataBindingComponent bindingComponent, View root_, TextView titleView
      ) {
    super((Object) bindingComponent, root_, 0);
    this.titleView = titleView;
  }
}
