/*
 * Binding for a pin row layout with no variables, keeping a single button through its base class.
 * The dirty flag starts at zero and becomes 0x1 on invalidateAll, which also schedules a pass;
 * executeBindings resets it. No view is changed on either path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class PinRowBinding extends PinButtonBase {
  /**
   * Twelve view ids in layout order at slots 1 to 12; mb_wifi_connect takes the last.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags ;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.pin_row_card_view, 1);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_pin, 2);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_pin, 3);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_pin, 4);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_pin, 5);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_pin, 6);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_pin, 7);
    sViewsWithIds.put(ResourceIds.icon_pin_card_view, 8);
    sViewsWithIds.put(ResourceIds.icon_pin_iv, 9);
    sViewsWithIds.put(ResourceIds.title_pin_text_view, 10);
    sViewsWithIds.put(ResourceIds.pin_description_text_view, 11);
    sViewsWithIds.put(ResourceIds.mb_wifi_connect, 12);
  }

  /**
   * The button is passed in already resolved; this constructor neither tags the root nor requests
   * a first pass.
   */
  public PinRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull MaterialButton button) {
    super(bindingComponent, root, button);
  
  }


  @Override
  public void executeBindings() {
        synchronized(this) {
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
      // False right after construction, since nothing here sets the flag until invalidateAll.
      return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
