package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.handlers.AppCardClickHandler;

import com.dravirio.home.shield.data.models.App;

public abstract class AbstractAppBorderCardItemBinding extends ViewDataBinding {
  public final CardView cardBorder;
  public final RelativeLayout rootLayout;
  public AbstractAppBorderCardItemBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardBorder, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.cardBorder = cardBorder;
    this.rootLayout = rootLayout;
  }
  public App app;
  public AppCardClickHandler handler;
}
