/*
 * Keeps the native ad unit and the five views that NativeAdBinding fills or exposes; mNativeUnit
 * is written by the subclass's setVariable and read by its executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevel.adp.nativead.AdpNativeUnit;

public abstract class NativeAdBindingBase extends ViewDataBinding {
  public AdpNativeUnit mNativeUnit;
  public final View ctaButton;
  public final TextView headlineText;
  public final TextView bodyText;
  public final View mediaContainer;
  public final View separatorView;
  /**
   * The parameter order differs from the field order: callers pass mediaContainer, ctaButton,
   * bodyText, headlineText, separatorView, the same order NativeAdBinding uses.
   */
  public NativeAdBindingBase(DataBindingComponent bindingComponent, View root_, View mediaContainer, View ctaButton, TextView bodyText, TextView headlineText, View separatorView
      ) {
    super((Object) bindingComponent, root_, 0);
    this.ctaButton = ctaButton;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.mediaContainer = mediaContainer;
    this.separatorView = separatorView;
  }
}
