/*
 * Holds a close ImageButton and a FrameLayout container, each set once by the constructor, and
 * sets the constant DEFAULT_VALUE to 0. No observable local fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InterstitialBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public InterstitialBase(DataBindingComponent localComponent, View rootView,
      ImageButton closeButton, FrameLayout webviewContainer) {
    super(localComponent, rootView, 0 );
    this.closeButton = closeButton;
    this.webviewContainer = webviewContainer;
  }
  public final ImageButton closeButton;
  public final FrameLayout webviewContainer;
}
