/*
 * Keeps four view references for the default-shield layout: an OK button, an image, a text and a
 * frame container, each final and set once in the constructor. Zero is passed to ViewDataBinding
 * as the local field count, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DefaultShieldBase extends ViewDataBinding {
  public final Button okButton;

  public final ImageView defaultImage;

  public final TextView protectText;

  public final FrameLayout defaultContainer;

  public DefaultShieldBase(DataBindingComponent localComponent, View rootView,
      Button okButton, ImageView defaultImage, TextView protectText,
      FrameLayout defaultContainer) {
    super(localComponent, rootView, 0);
    this.okButton = okButton;
    this.defaultImage = defaultImage;
    this.protectText = protectText;
    this.defaultContainer = defaultContainer;
  }
}
