package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPasswordRecoveryBinding extends ViewDataBinding {
  public final EditText passRecoveryAnswer;
  public final TextView passRecoveryDescription;
  public final ConstraintLayout rootLayout;
  public final MaterialButton passRecoverySaveBtn;
  public final Toolbar passRecoveryToolbar;
  public FragmentPasswordRecoveryBinding(DataBindingComponent _bindingComponent, View _root,
      EditText passRecoveryAnswer, TextView passRecoveryDescription, ConstraintLayout rootLayout, MaterialButton passRecoverySaveBtn, Toolbar passRecoveryToolbar) {
    super(_bindingComponent, _root, 0);
    this.passRecoveryAnswer = passRecoveryAnswer;
    this.passRecoveryDescription = passRecoveryDescription;
    this.rootLayout = rootLayout;
    this.passRecoverySaveBtn = passRecoverySaveBtn;
    this.passRecoveryToolbar = passRecoveryToolbar;
  }
}
