package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ShieldAppsBinding extends ViewDataBinding {
  public final AutoCompleteTextView qsbAutoCompleteTextView;
  public final LinearLayout qsbContainer;
  public final ImageView qsbClearButton;
  public final LinearLayout qsbBtn;
  public final RelativeLayout rootLayout;
  public ShieldAppsBinding(DataBindingComponent _bindingComponent, View _root,
      AutoCompleteTextView qsbAutoCompleteTextView, LinearLayout qsbContainer, ImageView qsbClearButton, LinearLayout qsbBtn, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.qsbAutoCompleteTextView = qsbAutoCompleteTextView;
    this.qsbContainer = qsbContainer;
    this.qsbClearButton = qsbClearButton;
    this.qsbBtn = qsbBtn;
    this.rootLayout = rootLayout;
  }
}
