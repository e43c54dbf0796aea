/*
 * Base for bindings that expose four text views as final fields, each assigned once from the
 * subclass constructor with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
  /**
   * Assigned 0 once, in the static block below.
   */
  public static final int DEFAULT_FLAGS;

  public final TextView firstText;

  public final TextView fourthText;

  public final TextView secondText;

  public final TextView thirdText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FourTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    // Passes 0 as the local field count, so ViewDataBinding tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
