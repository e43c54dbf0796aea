package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RateUsBindingBase extends ViewDataBinding {
  public final ConstraintLayout clFragmentDialogRateUs;
  public final ConstraintLayout clFragmentDialogRateUsFeedback;
  public final MotionLayout clFragmentDialogRateUsRate;
  public final CardView cvFragmentDialogRateUsFeedbackSend;
  public final CardView cvFragmentDialogRateUsNegative;
  public final CardView cvFragmentDialogRateUsPositive;
  public final CardView cvFragmentDialogRateUsRate;
  public final CardView cvFragmentDialogRateUsRatePositive;
  public final EditText etFragmentDialogRateUsFeedback;
  public final FrameLayout flFragmentDialogRateUsInnerWrapper;
  public final FrameLayout rootFrame;
  public final ImageView ivFragmentDialogRateUsClose;
  public final LinearLayout llFragmentDialogRateUsRateWrapper;
  public final TextView tvFragmentDialogRateUsDesc;
  public RateUsBindingBase(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout clFragmentDialogRateUs, ConstraintLayout clFragmentDialogRateUsFeedback, MotionLayout clFragmentDialogRateUsRate, CardView cvFragmentDialogRateUsFeedbackSend, CardView cvFragmentDialogRateUsNegative, CardView cvFragmentDialogRateUsPositive, CardView cvFragmentDialogRateUsRate, CardView cvFragmentDialogRateUsRatePositive, EditText etFragmentDialogRateUsFeedback, FrameLayout flFragmentDialogRateUsInnerWrapper, FrameLayout rootFrame, ImageView ivFragmentDialogRateUsClose, LinearLayout llFragmentDialogRateUsRateWrapper, TextView tvFragmentDialogRateUsDesc) {
    super(_bindingComponent, _root, 0);
    this.clFragmentDialogRateUs = clFragmentDialogRateUs;
    this.clFragmentDialogRateUsFeedback = clFragmentDialogRateUsFeedback;
    this.clFragmentDialogRateUsRate = clFragmentDialogRateUsRate;
    this.cvFragmentDialogRateUsFeedbackSend = cvFragmentDialogRateUsFeedbackSend;
    this.cvFragmentDialogRateUsNegative = cvFragmentDialogRateUsNegative;
    this.cvFragmentDialogRateUsPositive = cvFragmentDialogRateUsPositive;
    this.cvFragmentDialogRateUsRate = cvFragmentDialogRateUsRate;
    this.cvFragmentDialogRateUsRatePositive = cvFragmentDialogRateUsRatePositive;
    this.etFragmentDialogRateUsFeedback = etFragmentDialogRateUsFeedback;
    this.flFragmentDialogRateUsInnerWrapper = flFragmentDialogRateUsInnerWrapper;
    this.rootFrame = rootFrame;
    this.ivFragmentDialogRateUsClose = ivFragmentDialogRateUsClose;
    this.llFragmentDialogRateUsRateWrapper = llFragmentDialogRateUsRateWrapper;
    this.tvFragmentDialogRateUsDesc = tvFragmentDialogRateUsDesc;
  }
}
