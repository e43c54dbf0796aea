package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class UnsubscribePremiumBinding extends ViewDataBinding {
  public final CheckBox cbQuestion1;
  public final CheckBox cbQuestion2;
  public final CheckBox cbQuestion3;
  public final CheckBox cbQuestion4;
  public final EditText etUserInput;
  public final MaterialButton mbSubmit;
  public final TextView tvCancel;
  public final TextView tvSubTitle;
  public final View viewBackground;
  public UnsubscribePremiumBinding(DataBindingComponent _bindingComponent, View _root,
      CheckBox cbQuestion1, CheckBox cbQuestion2, CheckBox cbQuestion3, CheckBox cbQuestion4, EditText etUserInput, MaterialButton mbSubmit, TextView tvCancel, TextView tvSubTitle, View viewBackground) {
    super(_bindingComponent, _root, 0);
    this.cbQuestion1 = cbQuestion1;
    this.cbQuestion2 = cbQuestion2;
    this.cbQuestion3 = cbQuestion3;
    this.cbQuestion4 = cbQuestion4;
    this.etUserInput = etUserInput;
    this.mbSubmit = mbSubmit;
    this.tvCancel = tvCancel;
    this.tvSubTitle = tvSubTitle;
    this.viewBackground = viewBackground;
  }
}
