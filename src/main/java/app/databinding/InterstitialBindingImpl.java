/*
 * Builds an interstitial binding by mapping the inflated view tree itself. The public constructor
 * runs mapBindings over three slots using viewIdMap. The private one casts slot 2 to the close
 * button and slot 1 to the webview container, then clears the root's tag, registers the binding
 * with setRootTag and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class InterstitialBindingImpl extends InterstitialBase {

  public static final SparseIntArray viewIdMap;

  /**
   * All bits set until the constructor's invalidateAll overwrites the value with 0x1, so a rebind
   * is already pending after construction.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.webview_container, 1);
    viewIdMap.put(R.id.button_interstitial_close, 2);
  }

  public InterstitialBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Three slots: slot 0 holds the root, cast to FrameLayout below, plus the two mapped ids. The
    // public constructor takes root before the component, the reverse of the private one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  // the views are mapped once and then handed to the base binding
  private InterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageButton) bindings[2], (FrameLayout) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
