package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AppItemBindingBase extends ViewDataBinding {
  public final ImageView appIcon;
  public final ImageView appLockBtn;
  public final TextView appName;
  public final CardView rootCard;
  public final RelativeLayout rootLayout;
  public AppItemBindingBase(DataBindingComponent _bindingComponent, View _root,
      ImageView appIcon, ImageView appLockBtn, TextView appName, CardView rootCard, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.appIcon = appIcon;
    this.appLockBtn = appLockBtn;
    this.appName = appName;
    this.rootCard = rootCard;
    this.rootLayout = rootLayout;
  }
}
