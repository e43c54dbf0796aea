package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PushScanResultBinding extends ViewDataBinding {
  public final MaterialCardView card;
  public final ImageView statusImg;
  public final ImageView appIcon;
  public final MaterialButton resolveButton;
  public final TextView scanResult;
  public final TextView scanTimestamp;
  public final TextView status;
  public final TextView appName;
  public PushScanResultBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView card, ImageView statusImg, ImageView appIcon, MaterialButton resolveButton, TextView scanResult, TextView scanTimestamp, TextView status, TextView appName) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.statusImg = statusImg;
    this.appIcon = appIcon;
    this.resolveButton = resolveButton;
    this.scanResult = scanResult;
    this.scanTimestamp = scanTimestamp;
    this.status = status;
    this.appName = appName;
  }
}
