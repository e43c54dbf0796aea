/*
 * Holds the icon, title and description views of a permission item layout for subclasses, and
 * inflates the item_ignored_permission layout through the data binding utility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravirio.home.LayoutIds;

public abstract class PermissionItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivPermissionIcon;

  public PermissionItemBaseBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull ImageView ivPermissionIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    // Zero local observable fields are registered.
    super((Object) bindingComponent, root, 0);
    this.ivPermissionIcon = ivPermissionIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static final int DEFAULT_TAG;

  static {
    DEFAULT_TAG = 0;
  }

  /**
   * The binding type comes from the layout item_ignored_permission. attachToRoot decides whether
   * the inflated view is added to root, and the result is cast to this type.
   */
  public static PermissionItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, LayoutIds.item_ignored_permission, root, attachToRoot);
  }
}
