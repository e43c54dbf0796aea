/*
 * Abstract binding that holds one MaterialCardView as a final field and passes the binding
 * component and root to ViewDataBinding with no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  public CardBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cardView) {
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
