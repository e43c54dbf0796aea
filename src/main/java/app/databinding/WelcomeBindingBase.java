package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class WelcomeBindingBase extends ViewDataBinding {
  public final Button defaultCancel;
  public final ConstraintLayout rootLayout;
  public final MaterialButton defaultOk;
  public final TabLayout tabLayout;
  public final ViewPager2 vpContent;
  public final TextView walkStartTerms;
  public WelcomeBindingBase(DataBindingComponent _bindingComponent, View _root,
      Button defaultCancel, ConstraintLayout rootLayout, MaterialButton defaultOk, TabLayout tabLayout, ViewPager2 vpContent, TextView walkStartTerms) {
    super(_bindingComponent, _root, 0);
    this.defaultCancel = defaultCancel;
    this.rootLayout = rootLayout;
    this.defaultOk = defaultOk;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
    this.walkStartTerms = walkStartTerms;
  }
}
