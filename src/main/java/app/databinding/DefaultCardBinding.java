package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class DefaultCardBinding extends ViewDataBinding {
  public final MaterialButton ignoreButton;
  public final MaterialButton resolveButton;
  public final MaterialCardView cardView;
  public DefaultCardBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton ignoreButton, MaterialButton resolveButton, MaterialCardView cardView) {
    super(_bindingComponent, _root, 0);
    this.ignoreButton = ignoreButton;
    this.resolveButton = resolveButton;
    this.cardView = cardView;
  }
}
