/*
 * Declares the typed holder for a card layout of eight views and keeps only the MaterialButton
 * mbShieldBasicContinue as a public field; the constructor accepts the other seven views but does
 * not store them.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class IapBasicCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton mbShieldBasicContinue;

  protected IapBasicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cdvShieldBasic, ImageView ivShieldBasicAdFree, ImageView ivShieldBasicHome,
      ImageView ivShieldBasicLock, ImageView ivShieldBasicVirus, ImageView ivShieldBasicWifi,
      MaterialButton mbShieldBasicContinue, TextView tvShieldBasicTitle) {
    // The subclass supplies the local field count, which tells the base class how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mbShieldBasicContinue = mbShieldBasicContinue;
  }
}
