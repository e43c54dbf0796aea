package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemAntivirusResultBinding extends ViewDataBinding {
  public final TextView appNameTextView;
  public final TextView threatDescriptionTextView;
  public final TextView threatNameTextView;
  public final ImageView virusAppIv;
  public final MaterialButton virusIgnoreBtn;
  public final MaterialButton virusResolveBtn;
  public ItemAntivirusResultBinding(DataBindingComponent _bindingComponent, View _root,
      TextView appNameTextView, TextView threatDescriptionTextView, TextView threatNameTextView, ImageView virusAppIv, MaterialButton virusIgnoreBtn, MaterialButton virusResolveBtn) {
    super(_bindingComponent, _root, 0);
    this.appNameTextView = appNameTextView;
    this.threatDescriptionTextView = threatDescriptionTextView;
    this.threatNameTextView = threatNameTextView;
    this.virusAppIv = virusAppIv;
    this.virusIgnoreBtn = virusIgnoreBtn;
    this.virusResolveBtn = virusResolveBtn;
  }
}
