/*
 * Holds the quick-search views: an AutoCompleteTextView input, a mic ImageButton, a LinearLayout
 * container and a search Button, each final and fixed at construction, with no observable fields.
 * The static inflate inflates layout id LayoutIds.fragment_search through DataBindingUtil and
 * returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravirio.home.LayoutIds;

public abstract class QuickSearchBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AutoCompleteTextView searchInput;

  public final ImageButton micButton;

  public final LinearLayout editContainer;

  public final Button searchButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public QuickSearchBase(DataBindingComponent localComponent, View rootView,
      AutoCompleteTextView searchInput, ImageButton micButton, LinearLayout editContainer,
      Button searchButton) {
    super(localComponent, rootView, 0 );
    this.searchInput = searchInput;
    this.micButton = micButton;
    this.editContainer = editContainer;
    this.searchButton = searchButton;
  }

  public static QuickSearchBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to QuickSearchBase, so a ClassCastException is thrown if that
    // layout yields a different binding type.
    return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search, root, attachToRoot);
  }
}
