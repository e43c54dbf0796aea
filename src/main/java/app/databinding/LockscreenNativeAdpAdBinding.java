/*
 * Abstract binding for a native ad card shown on the lockscreen. It holds title, button,
 * description, card and container views, and a native ad unit that concrete bindings receive
 * through bindNativeUnit.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.google.android.material.button.MaterialButton;

public abstract class LockscreenNativeAdpAdBinding extends ViewDataBinding {
  /**
   * The current ad unit for this card; concrete bindings are expected to fill it from
   * bindNativeUnit.
   */
  public AdpNativeUnit mNativeUnit;

  public final TextView adTitle;

  public final MaterialButton adButton;

  public final TextView adDescription;

  public final CardView adCard;

  public final RelativeLayout adContainer;

  /**
   * The views come in the order title, button, description, card, container, and each is stored in
   * the field of the same name.
   */
  public LockscreenNativeAdpAdBinding(DataBindingComponent _bindingComponent, View _root,
      TextView adTitle, MaterialButton adButton, TextView adDescription, CardView adCard,
      RelativeLayout adContainer) {
    // A local field count of 0 means no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.adTitle = adTitle;
    this.adButton = adButton;
    this.adDescription = adDescription;
    this.adCard = adCard;
    this.adContainer = adContainer;
  }

  /**
   * Implementations decide how the unit's content reaches the views.
   */
  public abstract void bindNativeUnit(AdpNativeUnit nativeUnit);
}
