package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ThreatDescriptionBinding extends ViewDataBinding {
  public final TextView adwareDescriptionTextview;
  public final ImageView adwareImageview;
  public final LinearLayout adwareLinearLayout;
  public final TextView backdoorDescriptionTextview;
  public final ImageView backdoorImageview;
  public final LinearLayout backdoorLinearLayout;
  public final TextView hackingToolDescriptionTextview;
  public final ImageView hackingToolImageview;
  public final LinearLayout hackingToolLinearLayout;
  public final TextView paywareDescriptionTextview;
  public final ImageView paywareImageview;
  public final LinearLayout paywareLinearLayout;
  public final TextView ransomewareDescriptionTextview;
  public final LinearLayout ransomewareLinearLayout;
  public final ImageView ransomwareImageview;
  public final TextView riskwareDescriptionTextview;
  public final ImageView riskwareImageview;
  public final LinearLayout riskwareLinearLayout;
  public final TextView spywareDescriptionTextview;
  public final ImageView spywareImageview;
  public final LinearLayout spywareLinearLayout;
  public final MaterialToolbar threatToolbar;
  public final TextView toolDescriptionTextview;
  public final ImageView toolImageview;
  public final LinearLayout toolLinearLayout;
  public final TextView trojanDescriptionTextview;
  public final ImageView trojanImageview;
  public final LinearLayout trojanLinearLayout;
  public final TextView wormDescriptionTextview;
  public final ImageView wormImageview;
  public final LinearLayout wormLinearLayout;
  public ThreatDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      TextView adwareDescriptionTextview, ImageView adwareImageview, LinearLayout adwareLinearLayout, TextView backdoorDescriptionTextview, ImageView backdoorImageview, LinearLayout backdoorLinearLayout, TextView hackingToolDescriptionTextview, ImageView hackingToolImageview, LinearLayout hackingToolLinearLayout, TextView paywareDescriptionTextview, ImageView paywareImageview, LinearLayout paywareLinearLayout, TextView ransomewareDescriptionTextview, LinearLayout ransomewareLinearLayout, ImageView ransomwareImageview, TextView riskwareDescriptionTextview, ImageView riskwareImageview, LinearLayout riskwareLinearLayout, TextView spywareDescriptionTextview, ImageView spywareImageview, LinearLayout spywareLinearLayout, MaterialToolbar threatToolbar, TextView toolDescriptionTextview, ImageView toolImageview, LinearLayout toolLinearLayout, TextView trojanDescriptionTextview, ImageView trojanImageview, LinearLayout trojanLinearLayout, TextView wormDescriptionTextview, ImageView wormImageview, LinearLayout wormLinearLayout) {
    super(_bindingComponent, _root, 0);
    this.adwareDescriptionTextview = adwareDescriptionTextview;
    this.adwareImageview = adwareImageview;
    this.adwareLinearLayout = adwareLinearLayout;
    this.backdoorDescriptionTextview = backdoorDescriptionTextview;
    this.backdoorImageview = backdoorImageview;
    this.backdoorLinearLayout = backdoorLinearLayout;
    this.hackingToolDescriptionTextview = hackingToolDescriptionTextview;
    this.hackingToolImageview = hackingToolImageview;
    this.hackingToolLinearLayout = hackingToolLinearLayout;
    this.paywareDescriptionTextview = paywareDescriptionTextview;
    this.paywareImageview = paywareImageview;
    this.paywareLinearLayout = paywareLinearLayout;
    this.ransomewareDescriptionTextview = ransomewareDescriptionTextview;
    this.ransomewareLinearLayout = ransomewareLinearLayout;
    this.ransomwareImageview = ransomwareImageview;
    this.riskwareDescriptionTextview = riskwareDescriptionTextview;
    this.riskwareImageview = riskwareImageview;
    this.riskwareLinearLayout = riskwareLinearLayout;
    this.spywareDescriptionTextview = spywareDescriptionTextview;
    this.spywareImageview = spywareImageview;
    this.spywareLinearLayout = spywareLinearLayout;
    this.threatToolbar = threatToolbar;
    this.toolDescriptionTextview = toolDescriptionTextview;
    this.toolImageview = toolImageview;
    this.toolLinearLayout = toolLinearLayout;
    this.trojanDescriptionTextview = trojanDescriptionTextview;
    this.trojanImageview = trojanImageview;
    this.trojanLinearLayout = trojanLinearLayout;
    this.wormDescriptionTextview = wormDescriptionTextview;
    this.wormImageview = wormImageview;
    this.wormLinearLayout = wormLinearLayout;
  }
}
