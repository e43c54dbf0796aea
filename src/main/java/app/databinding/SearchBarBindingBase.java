/*
 * Holds the row, the autocomplete input and the button of a search bar layout; the 0 passed to
 * ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBindingBase extends ViewDataBinding {
  public final LinearLayout searchRow;
  public final AutoCompleteTextView searchInput;
  public final ImageButton searchButton;
  /**
   * Unlike the other binding bases in this package, this one takes the root first and the binding
   * component last, so arguments must follow this order.
   */
  public SearchBarBindingBase(View root_, AutoCompleteTextView searchInput, ImageButton searchButton, LinearLayout searchRow, DataBindingComponent bindingComponent
      ) {
    super((Object) bindingComponent, root_, 0);
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.searchRow = searchRow;
  }
    public static final int rootIndex = 0;
}
