package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SubscriptionBinding extends ViewDataBinding {
  public final LinearLayout llManageSubscription;
  public final MaterialToolbar statsToolbar;
  public final TextView tvNextBillingCycle;
  public final TextView tvNextBillingLabel;
  public final TextView tvStatus;
  public SubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout llManageSubscription, MaterialToolbar statsToolbar, TextView tvNextBillingCycle, TextView tvNextBillingLabel, TextView tvStatus) {
    super(_bindingComponent, _root, 0);
    this.llManageSubscription = llManageSubscription;
    this.statsToolbar = statsToolbar;
    this.tvNextBillingCycle = tvNextBillingCycle;
    this.tvNextBillingLabel = tvNextBillingLabel;
    this.tvStatus = tvStatus;
  }
}
