/*
 * Holds the two views of the antivirus details layout that callers use directly, the animation and
 * the scan button; the 0 passed to ViewDataBinding means no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class AntivirusDetailsBindingBase extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public final MaterialButton scanButton;
  public AntivirusDetailsBindingBase(DataBindingComponent bindingComponent, View root_, LottieAnimationView animationView, MaterialButton scanButton
      ) {
    super((Object) bindingComponent, root_, 0);
    this.animationView = animationView;
    this.scanButton = scanButton;
  }
}
