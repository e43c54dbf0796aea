package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quarevel.adp.nativead.AdpNativeUnit;

public abstract class AdActionBaseBinding extends ViewDataBinding {
  public final MaterialButton actionButton;
  public final LinearLayout contentLayout;
  public final TextView subtitleView;
  public final TextView titleView;
  public AdActionBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton actionButton, LinearLayout contentLayout, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
  public AdpNativeUnit nativeUnit;
}
