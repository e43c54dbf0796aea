/*
 * Exposes a label, a value and a divider from a row layout as typed fields; a subclass finds the
 * views and hands them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final android.widget.TextView labelText;

  @androidx.annotation.NonNull
  public final android.widget.TextView valueText;

  @androidx.annotation.NonNull
  public final android.view.View dividerView;

  public DetailRowBinding(final DataBindingComponent _bindingComponent, final View _root,
      final TextView labelText,
      final TextView valueText,
      final View divider) {
    super((Object) _bindingComponent, _root, 0);
    this.labelText = labelText;
    this.valueText = valueText;
    // The divider parameter is stored under the field name dividerView.
    this.dividerView = divider;
  }
}
