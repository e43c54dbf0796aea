package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DefaultDialogBindingBase extends ViewDataBinding {
  public final Button defaultCancel;
  public final MaterialButton defaultOk;
  public final LinearLayout llSkipDefault;
  public final TextView walkStartTerms;
  public final FrameLayout rootLayout;
  public DefaultDialogBindingBase(DataBindingComponent _bindingComponent, View _root,
      Button defaultCancel, MaterialButton defaultOk, LinearLayout llSkipDefault, TextView walkStartTerms, FrameLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.defaultCancel = defaultCancel;
    this.defaultOk = defaultOk;
    this.llSkipDefault = llSkipDefault;
    this.walkStartTerms = walkStartTerms;
    this.rootLayout = rootLayout;
  }
}
