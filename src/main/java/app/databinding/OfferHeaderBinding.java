package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the offer header layout (layout_one_offer_standard), included by fragment_limited_time_offer.
 */
public abstract class OfferHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public OfferHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
