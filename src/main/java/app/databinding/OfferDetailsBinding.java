package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the offer details layout (layout_one_offer_standard_v2), included by fragment_limited_time_offer.
 */
public abstract class OfferDetailsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public OfferDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
