/*
 * Holds the views of a threat prompt: ignore and resolve ShieldActionButtons, an app icon, and
 * title and description texts, each final and set once, with zero observable local fields. The
 * static inflate creates the binding for layout id LayoutIds.item_app_check_permission through
 * DataBindingUtil and returns it typed as ThreatDialogBase.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton;

public abstract class ThreatDialogBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ShieldActionButton ignoreButton;

  public final ShieldActionButton resolveButton;

  public final ImageView appIcon;

  public final TextView titleText;

  public final TextView descriptionText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ThreatDialogBase(DataBindingComponent localComponent, View rootView,
      ShieldActionButton ignoreButton, ShieldActionButton resolveButton, ImageView appIcon,
      TextView titleText, TextView descriptionText) {
    super(localComponent, rootView, 0 );
    this.ignoreButton = ignoreButton;
    this.resolveButton = resolveButton;
    this.appIcon = appIcon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public static ThreatDialogBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic return is cast to ThreatDialogBase, so a different binding type for that layout
    // id throws ClassCastException.
    return DataBindingUtil.inflate(inflater, LayoutIds.item_app_check_permission, root, attachToRoot);
  }
}
