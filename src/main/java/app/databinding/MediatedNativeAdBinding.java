/*
 * Binds a layout whose root RelativeLayout contains a feed FrameLayout hosting an included
 * native-ad layout, plus an ad FrameLayout found by id. The public constructor builds a four-slot
 * array with mapBindings, and the private one hands the slots to the NativeAdContainerBinding
 * base. mDirtyFlags uses 0x1 for a change reported by the included binding and 0x2 for a full
 * invalidation. Every pass also runs the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.R;

public final class MediatedNativeAdBinding extends NativeAdContainerBinding {
  /**
   * The include sits inside the view in slot 1, and the binding for layout_native_applovin_yahoo
   * is stored in slot 2.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  public static final android.util.SparseIntArray viewIds;

  static {
    includedLayouts.setIncludes(1, 
            new String[] {"layout_native_applovin_yahoo"},
            new int[] {2},
            new int[] {R.layout.layout_native_applovin_yahoo});
    viewIds = new android.util.SparseIntArray();
    // The ad container is found by id and takes slot 3.
    viewIds.put(R.id.feed_mediated_native_ad_container, 3);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public MediatedNativeAdBinding(@NonNull View root,
      @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
    // Every view passed up is read from the mapped array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  private MediatedNativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the base's parameter order: slot 2 is the included binding, slot
    // 3 the ad container and slot 1 the feed container.
    super(bindingComponent, root, (NativeAdBaseBinding2) bindings[2], (FrameLayout) bindings[3],
        (FrameLayout) bindings[1]);
    // Links the included binding to this one, so its rebind requests go through this binding.
    this.setContainedBinding(this.nativeAdBinding);
    this.feedContainer.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.setRootTag(root);
    // Runs last because invalidateAll calls into nativeAdBinding, which the super call has just
    // stored.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing before the child runs means a change arriving meanwhile sets a new bit instead
        // of being wiped.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(nativeAdBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so one pass refreshes both bindings.
    nativeAdBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (nativeAdBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding observes the same lifecycle owner as this one.
    nativeAdBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the included binding; other ids fall through to false.
            return onChangeNativeAdBinding((NativeAdBaseBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNativeAdBinding(NativeAdBaseBinding2 NativeAdBinding, int fieldId) {
    // 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 records the child's change so hasPendingBindings reports it.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
