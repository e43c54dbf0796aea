/*
 * Abstract binding base for a native ad card that holds a card view plus title and body text
 * views. It also has a public mAdUnit field, which the constructor does not set and which stays
 * null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.google.android.material.card.MaterialCardView;

public abstract class ShieldNativeAdpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  public AdpNativeUnit mAdUnit;

  public ShieldNativeAdpBinding(DataBindingComponent _bindingComponent, View _root, MaterialCardView cardView,
      TextView titleView, TextView bodyView) {
    // The 0 tells ViewDataBinding there are no observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }
}
