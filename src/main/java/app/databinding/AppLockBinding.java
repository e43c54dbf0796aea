/*
 * Binding for the app lock screen layout, which declares no variables, so binding never touches a
 * view. The constructor receives views that are already resolved and passes them to the base
 * class. It does not look views up, tag the root or mark itself dirty, so mDirtyFlags starts at
 * zero and hasPendingBindings reports false until invalidateAll is called. invalidateAll sets a
 * single bit and schedules a pass, and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.ResourceIds;
import com.dravirio.home.views.CustomSwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

public final class AppLockBinding extends AppLockBase {
    /**
     * Assigns the layout's eighteen view ids to slots 1 to 18 in order.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by this object's lock; zero means there is nothing to bind.
     */
    public  long mDirtyFlags ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.default_container, 1);
        sViewsWithIds.put(ResourceIds.scrollable_content, 2);
        sViewsWithIds.put(ResourceIds.content_container, 3);
        sViewsWithIds.put(ResourceIds.top_vert_start_guide, 4);
        sViewsWithIds.put(ResourceIds.top_vert_end_guide, 5);
        sViewsWithIds.put(ResourceIds.top_text, 6);
        sViewsWithIds.put(ResourceIds.top_small_text, 7);
        sViewsWithIds.put(ResourceIds.description_container, 8);
        sViewsWithIds.put(ResourceIds.app_lock_swipe_refresh, 9);
        sViewsWithIds.put(ResourceIds.recyclerView_apps, 10);
        sViewsWithIds.put(ResourceIds.app_lock_loading_indicator, 11);
        sViewsWithIds.put(ResourceIds.error_loading_textview, 12);
        sViewsWithIds.put(ResourceIds.app_lock_reload_btn, 13);
        sViewsWithIds.put(ResourceIds.button_section, 14);
        sViewsWithIds.put(ResourceIds.bottom_vert_start_guide, 15);
        sViewsWithIds.put(ResourceIds.bottom_vert_end_guide, 16);
        sViewsWithIds.put(ResourceIds.lock_btn, 17);
        sViewsWithIds.put(ResourceIds.skip_text_view, 18);
    }
    public AppLockBinding(DataBindingComponent bindingComponent,
                        View root,
                        ProgressBar appLockLoadingIndicator,
                        MaterialButton appLockReloadBtn,
                        CustomSwipeRefreshLayout appLockSwipeRefresh,
                        TextView errorLoadingTextview,
                        FrameLayout buttonSection,
                        MaterialButton lockBtn,
                        RecyclerView recyclerView,
                        Button skipTextView) {

        super(bindingComponent,
        root,
        appLockLoadingIndicator,
        appLockReloadBtn,
                appLockSwipeRefresh,
                errorLoadingTextview,
                buttonSection,
                lockBtn,
                recyclerView, skipTextView);

  }


  @Override
  public void executeBindings() {
        synchronized(this) {
            // There are no variables, so the only work is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
      return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
              // Any nonzero value makes hasPendingBindings true; no code here tests which bit is
              // set.
              mDirtyFlags = 0x1L;
      }
      requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
          return variableSet;
      }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
}
