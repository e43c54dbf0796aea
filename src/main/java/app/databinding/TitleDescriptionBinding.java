/*
 * Base holding a description and a title text view as final fields. The constructor takes the
 * description first, then the title, and passes 0 observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBinding extends ViewDataBinding {
  public final TextView descriptionText;

  public final TextView titleText;

  public TitleDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      TextView descriptionText, TextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
