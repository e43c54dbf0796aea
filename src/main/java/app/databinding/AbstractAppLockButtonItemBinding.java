package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.handlers.AppListCallback;

import com.dravirio.home.shield.data.models.App;

public abstract class AbstractAppLockButtonItemBinding extends ViewDataBinding {
  public final ImageView appIcon;
  public final ImageView appLockBtn;
  public final TextView appName;
  public final CardView imgCardView;
  public final RelativeLayout rootLayout;
  public AbstractAppLockButtonItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView appIcon, ImageView appLockBtn, TextView appName, CardView imgCardView, RelativeLayout rootLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.appIcon = appIcon;
    this.appLockBtn = appLockBtn;
    this.appName = appName;
    this.imgCardView = imgCardView;
    this.rootLayout = rootLayout;
  }
  public App app;
  public AppListCallback handler;

  public abstract void setApp(App app);

  public abstract void setHandler(AppListCallback handler);
}
