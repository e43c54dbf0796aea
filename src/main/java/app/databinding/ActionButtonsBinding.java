/*
 * Holds direct references to a card and its two material buttons, so callers reach them as fields
 * instead of looking them up by id. A subclass finds the views and passes them to the constructor,
 * which stores them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView actionCard;

  public ActionButtonsBinding(final DataBindingComponent _bindingComponent, final View _root,
      final com.google.android.material.button.MaterialButton primaryButton,
      final com.google.android.material.button.MaterialButton secondaryButton,
      final com.google.android.material.card.MaterialCardView actionCard) {
    // The final 0 reserves no slots for observed local fields, so this base never listens for
    // field changes itself.
    super((Object) _bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.actionCard = actionCard;
  }
}
