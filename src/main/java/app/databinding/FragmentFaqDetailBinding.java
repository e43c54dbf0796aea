package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentFaqDetailBinding extends ViewDataBinding {
  public final MaterialButton mbShieldFaqAction;
  public final TextView shieldFaqDetailAnswer;
  public final TextView shieldFaqDetailQuestion;
  public final Toolbar shieldFaqDetailToolbar;
  public final TextView shieldFaqSecondaryDetailAnswer;
  public final TextView shieldFaqTertiaryDetailAnswer;
  public FragmentFaqDetailBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton mbShieldFaqAction, TextView shieldFaqDetailAnswer, TextView shieldFaqDetailQuestion, Toolbar shieldFaqDetailToolbar, TextView shieldFaqSecondaryDetailAnswer, TextView shieldFaqTertiaryDetailAnswer) {
    super(_bindingComponent, _root, 0);
    this.mbShieldFaqAction = mbShieldFaqAction;
    this.shieldFaqDetailAnswer = shieldFaqDetailAnswer;
    this.shieldFaqDetailQuestion = shieldFaqDetailQuestion;
    this.shieldFaqDetailToolbar = shieldFaqDetailToolbar;
    this.shieldFaqSecondaryDetailAnswer = shieldFaqSecondaryDetailAnswer;
    this.shieldFaqTertiaryDetailAnswer = shieldFaqTertiaryDetailAnswer;
  }
}
