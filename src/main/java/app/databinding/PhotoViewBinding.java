/*
 * Abstract binding that keeps the one PhotoView of its layout as a typed field, passed in by a
 * subclass, with no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoViewBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final com.dravirio.home.views.photoview.PhotoView photoView;

  public PhotoViewBinding(final DataBindingComponent _bindingComponent, final View _root,
      final com.dravirio.home.views.photoview.PhotoView photoView) {
    super((Object) _bindingComponent, _root, 0);
    this.photoView = photoView;
  }
}
