/*
 * Abstract binding for an app tile that holds badge, icon, title, card and container views, plus
 * an App and a click handler that concrete bindings receive through setApp and setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.handlers.AppCardClickHandler;

import com.dravirio.home.shield.data.models.App;

public abstract class AppTileBinding extends ViewDataBinding {
  public final ImageView badge;

  public final CardView card;

  public final FrameLayout container;

  public final ImageView icon;

  public final TextView title;

  public App mApp;

  public AppCardClickHandler mModel;

  /**
   * The views are taken in the order badge, icon, title, card, container, which differs from the
   * order the fields are declared in, so callers must follow this parameter list.
   */
  public AppTileBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView badge, ImageView icon, TextView title, CardView card, FrameLayout container) {
    // A local field count of 0 means this binding tracks no observable fields of its own.
    super((Object) _bindingComponent, _root, 0);
    this.badge = badge;
    this.icon = icon;
    this.title = title;
    this.card = card;
    this.container = container;
  }

  /**
   * Implementations decide how the given app reaches the views and when they are rebound.
   */
  public abstract void setApp(App app);

  public abstract void setModel(AppCardClickHandler model);
}
