package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class IapFragmentBinding extends ViewDataBinding {
  public final MaterialCardView cvMonthly;
  public final MaterialCardView cvYearly;
  public final TextView iapTerms;
  public final ImageView ivClose;
  public final CardView mbShieldProUpgrade;
  public final RadioButton rbMonthly;
  public final RadioButton rbYearly;
  public final TextView textView4;
  public final TextView tvAutoRenewCancelAnytime;
  public final TextView tvMonthlyPrice;
  public final TextView tvYearlyPrice;
  public final ImageView exitButton;
  public IapFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cvMonthly, MaterialCardView cvYearly, TextView iapTerms, ImageView ivClose, CardView mbShieldProUpgrade, RadioButton rbMonthly, RadioButton rbYearly, TextView textView4, TextView tvAutoRenewCancelAnytime, TextView tvMonthlyPrice, TextView tvYearlyPrice, ImageView exitButton) {
    super(_bindingComponent, _root, 0);
    this.cvMonthly = cvMonthly;
    this.cvYearly = cvYearly;
    this.iapTerms = iapTerms;
    this.ivClose = ivClose;
    this.mbShieldProUpgrade = mbShieldProUpgrade;
    this.rbMonthly = rbMonthly;
    this.rbYearly = rbYearly;
    this.textView4 = textView4;
    this.tvAutoRenewCancelAnytime = tvAutoRenewCancelAnytime;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvYearlyPrice = tvYearlyPrice;
    this.exitButton = exitButton;
  }
}
