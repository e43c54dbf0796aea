/*
 * Binds a layout whose root RelativeLayout holds a FrameLayout with an included native-ad layout
 * inside, plus a banner container found by id. The public constructor maps the view tree into a
 * four-slot array, and the private one picks its slots, clears the view tags and registers the
 * included binding. Dirty state lives in mDirtyFlags: bit 0x1 marks a change reported by the
 * included binding and 0x2 marks a full invalidation. executeBindings clears both bits and then
 * runs the included binding's pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.R;

public final class BannerAdBinding extends AbstractIncludeBinding {
  /**
   * The include sits inside the view in slot 1, and the binding for lockscreen_native_adp_ad is
   * stored in slot 2 of the array that mapBindings builds.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  public static final android.util.SparseIntArray viewIds;

  static {
    includedLayouts.setIncludes(1, 
            new String[] {"lockscreen_native_adp_ad"},
            new int[] {2},
            new int[] {R.layout.lockscreen_native_adp_ad});
    // Gives the banner container, found by id rather than by tag, the fixed slot 3.
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.feed_banner_ad_container, 3);
  }

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  public BannerAdBinding(@NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
    // The container and included binding passed up come from the mapped array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  private BannerAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[1]
        , (app.databinding.LockscreenNativeAdpAdBinding) bindings[2]);
    FrameLayout bannerAdContainer = (FrameLayout) bindings[3];
    // Clears the tags that the mapping step read on the container and the root.
    this.container.setTag(null);
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Links the included binding to this one, so a rebind it requests is routed through this
    // binding.
    setContainedBinding((app.databinding.LockscreenNativeAdpAdBinding) this.includedBinding);
    setRootTag(root);
    // Comes last because invalidateAll reaches into includedBinding, which the super call has only
    // just set.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the lock before the included binding runs, so a change
        // arriving during that run sets a fresh bit and is not lost.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn((app.databinding.LockscreenNativeAdpAdBinding) includedBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    ((app.databinding.LockscreenNativeAdpAdBinding) includedBinding).invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, because executeBindings is what
    // drives it.
    if (((app.databinding.LockscreenNativeAdpAdBinding) includedBinding).hasPendingBindings()) {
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
    // Passing the owner down lets the included binding observe the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    ((app.databinding.LockscreenNativeAdpAdBinding) includedBinding).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included binding; any other id is declined with false.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludedBinding((app.databinding.LockscreenNativeAdpAdBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedBinding(app.databinding.LockscreenNativeAdpAdBinding IncludedBinding, int fieldId) {
    // 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        // Records the child's change as bit 0x1, which hasPendingBindings then reports as pending.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
