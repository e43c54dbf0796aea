/*
 * Abstract binding that keeps a single TextView as titleView and inflates its layout through
 * DataBindingUtil. PermissionInfoBinding is one subclass and passes its slot-3 text view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravirio.home.LayoutIds;

public abstract class StatusTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  public StatusTextBinding(final DataBindingComponent _bindingComponent, final View _root,
      final TextView titleView) {
    // Zero local fields: this base observes nothing.
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public static StatusTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The returned binding is whichever one belongs to the layout at
    // LayoutIds.app_list_recycler_view_header.
    return DataBindingUtil.inflate(inflater, LayoutIds.app_list_recycler_view_header, root, attachToRoot);
  }
}
