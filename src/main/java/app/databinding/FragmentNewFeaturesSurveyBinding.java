package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewFeaturesSurveyBinding extends ViewDataBinding {
  public final ImageView surveyCloseBtn;
  public final CardView surveyCv1;
  public final CardView surveyCv2;
  public final CardView surveyCv3;
  public final CardView surveyCv4;
  public final TextView surveyItem1;
  public final TextView surveyItem2;
  public final TextView surveyItem3;
  public final TextView surveyItem4;
  public FragmentNewFeaturesSurveyBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView surveyCloseBtn, CardView surveyCv1, CardView surveyCv2, CardView surveyCv3, CardView surveyCv4, TextView surveyItem1, TextView surveyItem2, TextView surveyItem3, TextView surveyItem4) {
    super(_bindingComponent, _root, 0);
    this.surveyCloseBtn = surveyCloseBtn;
    this.surveyCv1 = surveyCv1;
    this.surveyCv2 = surveyCv2;
    this.surveyCv3 = surveyCv3;
    this.surveyCv4 = surveyCv4;
    this.surveyItem1 = surveyItem1;
    this.surveyItem2 = surveyItem2;
    this.surveyItem3 = surveyItem3;
    this.surveyItem4 = surveyItem4;
  }
}
