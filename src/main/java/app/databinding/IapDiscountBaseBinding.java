package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IapDiscountBaseBinding extends ViewDataBinding {
  public final FrameLayout iapAnnualDiscountCard;
  public final FrameLayout iapMonthlyDiscountCard;
  public final PlainBinding iapAnnualCard;
  public final ShieldMonthlyBaseBinding iapDiscountShieldCard;
  public IapDiscountBaseBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout iapAnnualDiscountCard, FrameLayout iapMonthlyDiscountCard, PlainBinding iapAnnualCard, ShieldMonthlyBaseBinding iapDiscountShieldCard) {
    super(_bindingComponent, _root, 2);
    this.iapAnnualDiscountCard = iapAnnualDiscountCard;
    this.iapMonthlyDiscountCard = iapMonthlyDiscountCard;
    this.iapAnnualCard = iapAnnualCard;
    this.iapDiscountShieldCard = iapDiscountShieldCard;
  }
}
