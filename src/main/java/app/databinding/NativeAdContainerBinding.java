/*
 * Abstract base that stores the included native-ad binding and two frame containers, and inflates
 * its layout through DataBindingUtil. The constructor reserves one local field, which
 * MediatedNativeAdBinding uses to hear changes from the included binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dravirio.home.LayoutIds;

public abstract class NativeAdContainerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  @androidx.annotation.NonNull
  public final app.databinding.NativeAdBaseBinding2 nativeAdBinding;

  @androidx.annotation.NonNull
  public final FrameLayout adContainer;

  @androidx.annotation.NonNull
  public final FrameLayout feedContainer;

  public NativeAdContainerBinding(final DataBindingComponent _bindingComponent, final View _root,
      final app.databinding.NativeAdBaseBinding2 nativeAdBinding,
      final FrameLayout adContainer,
      final FrameLayout feedContainer) {
    // One local field slot, so a subclass's onFieldChange receives id 0 for the included binding.
    super((Object) _bindingComponent, _root, 1);
    this.nativeAdBinding = nativeAdBinding;
    this.adContainer = adContainer;
    this.feedContainer = feedContainer;
  }

  public static NativeAdContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns its generic binding type, inferred here as NativeAdContainerBinding,
    // for the layout id in LayoutIds; attachToRoot decides whether the inflated view is added to
    // root.
    return DataBindingUtil.inflate(inflater, LayoutIds.item_native_feed_mediated_ad, root, attachToRoot);
  }
}
