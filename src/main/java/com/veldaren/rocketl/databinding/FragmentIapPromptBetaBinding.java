/*
 * Base binding for the beta purchase prompt that hands only its first three constructor arguments
 * on to ViewDataBinding.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentIapPromptBetaBinding extends ViewDataBinding {
  /**
   * Receives 18 views in positional order but stores none, so this class exposes no view handles;
   * only the binding component, the root and the local field count reach the parent.
   */
  protected FragmentIapPromptBetaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSection, ConstraintLayout button,
      MaterialCardView centerCardView, MaterialCardView centerInnerCardView, ImageView closeButton,
      ImageView dismiss, ImageView insta, ImageView letterh, ImageView netflix,
      MaterialButton tryitButton, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tvTryit, TextView txtThen, TextView txtTitle, TextView txtUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
