/*
 * Base holding a description and a title text view as final fields, set once in the constructor
 * with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBaseBinding extends ViewDataBinding {
  /**
   * Assigned 0 once, in the static block; nothing in this class reads it.
   */
  public static final int DEFAULT_FLAGS;

  public final TextView descriptionText;

  public final TextView titleText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public TitleDescriptionBaseBinding(DataBindingComponent _bindingComponent, View _root,
      TextView descriptionText, TextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
