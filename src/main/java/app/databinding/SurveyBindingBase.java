package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SurveyBindingBase extends ViewDataBinding {
  public final CheckBox one;
  public final CheckBox two;
  public final CheckBox three;
  public final CheckBox four;
  public final CheckBox five;
  public final EditText edited;
  public final MaterialButton submitButton;
  public final TextView cancel;
  public final TextView subtitleText;
  public SurveyBindingBase(DataBindingComponent _bindingComponent, View _root,
      CheckBox one, CheckBox two, CheckBox three, CheckBox four, CheckBox five, EditText edited, MaterialButton submitButton, TextView cancel, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.one = one;
    this.two = two;
    this.three = three;
    this.four = four;
    this.five = five;
    this.edited = edited;
    this.submitButton = submitButton;
    this.cancel = cancel;
    this.subtitleText = subtitleText;
  }
}
