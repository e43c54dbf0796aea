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

public abstract class AbstractAppCardItemBinding extends ViewDataBinding {
  public final ImageView appIcon;
  public final ImageView appIconLock;
  public final TextView appName;
  public final CardView imgCardView;
  public final FrameLayout rootLayout;
  public AbstractAppCardItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView appIcon, ImageView appIconLock, TextView appName, CardView imgCardView, FrameLayout rootLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.appIcon = appIcon;
    this.appIconLock = appIconLock;
    this.appName = appName;
    this.imgCardView = imgCardView;
    this.rootLayout = rootLayout;
  }
  public App app;
  public AppCardClickHandler handler;

  public abstract void setApp(App app);

  public abstract void setHandler(AppCardClickHandler handler);
}
