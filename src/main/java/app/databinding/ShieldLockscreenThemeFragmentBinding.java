package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.R;
import com.dravirio.home.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_shield_lockscreen_theme: no variables; the views are only looked up, and
 * the lockscreen native ad is included.
 */
public final class ShieldLockscreenThemeFragmentBinding extends LockscreenThemeBinding {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"lockscreen_native_adp_ad"}, new int[] {9}, new int[] {LayoutIds.lockscreen_native_adp_ad});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shield_header, 1);
    sViewsWithIds.put(R.id.tv_app_name_text, 2);
    sViewsWithIds.put(R.id.btn_icon, 3);
    sViewsWithIds.put(R.id.btn_scan, 4);
    sViewsWithIds.put(R.id.rv_colors, 5);
    sViewsWithIds.put(ResourceIds.progressBar, 6);
    sViewsWithIds.put(R.id.btn_apply, 7);
    sViewsWithIds.put(R.id.btn_close, 8);
  }

  public long mDirtyFlags = -1L;

  public ShieldLockscreenThemeFragmentBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ShieldLockscreenThemeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialToolbar) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (MaterialButton) bindings[4], (RecyclerView) bindings[5], (ProgressBar) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[8], (LockscreenNativeAdpAdBinding) bindings[9]);
    setContainedBinding(nativeAd);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
