/*
 * Holds a card with a call-to-action button, body and headline texts and a separator, plus the
 * mNativeUnit variable. A subclass passes the found views to the constructor. In
 * NewsfeedItemBinding, setVariable later fills the unit and executeBindings copies its texts into
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFeaturedContentViewSmsBinding extends ViewDataBinding {
  /**
   * Null until set. NewsfeedItemBinding reads it during executeBindings and leaves all three texts
   * null when it is still null.
   */
  public com.quarevel.adp.nativead.AdpNativeUnit mNativeUnit;

  // views
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cardView;

  @androidx.annotation.NonNull
  public final android.widget.Button callToActionButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView bodyTextView;

  @androidx.annotation.NonNull
  public final android.widget.TextView headlineTextView;

  @androidx.annotation.NonNull
  public final android.view.View separatorView;

  public LayoutFeaturedContentViewSmsBinding(final DataBindingComponent _bindingComponent, final View _root,
      final androidx.cardview.widget.CardView cardView,
      final Button callToActionButton,
      final TextView bodyTextView,
      final TextView headlineTextView,
      final View separatorView) {
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
    this.callToActionButton = callToActionButton;
    this.bodyTextView = bodyTextView;
    this.headlineTextView = headlineTextView;
    this.separatorView = separatorView;
  }
}
