/*
 * Base for bindings with an icon, a title and a recycler view, each held as a final field set once
 * from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public RecyclerBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, RecyclerView recyclerView, TextView titleText) {
    // Passes 0 as the local field count, so no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
