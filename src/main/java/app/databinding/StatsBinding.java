/*
 * Binds a stats row by handing the caller's resolve button to SingleButtonBinding as actionButton,
 * with a static table mapping thirteen layout ids to slots 1 to 13. invalidateAll sets the dirty
 * flag to 1 and requests a rebind, and executeBindings clears it without touching any view.
 * hasPendingBindings reports whether the flag is nonzero, and all three use the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class StatsBinding extends SingleButtonBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public StatsBinding(DataBindingComponent bindingComponent, View root, MaterialButton statsResolveButton) {
      // The button arrives already found; the constructor neither maps views nor calls
      // invalidateAll, so dirtyFlags stays 0 until a caller does.
      super(bindingComponent, root, statsResolveButton);
   }

   static {
      sViewsWithIds.put(ResourceIds.stats_row_card_view, 1);
      sViewsWithIds.put(ResourceIds.start_vertical_guideline_stats, 2);
      sViewsWithIds.put(ResourceIds.center_vertical_guideline_stats, 3);
      sViewsWithIds.put(ResourceIds.end_vertical_guideline_stats, 4);
      sViewsWithIds.put(ResourceIds.top_horizontal_guideline_stats, 5);
      sViewsWithIds.put(ResourceIds.description_horizontal_guideline_stats, 6);
      sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_stats, 7);
      sViewsWithIds.put(ResourceIds.stats_card_view, 8);
      sViewsWithIds.put(ResourceIds.stats_iv, 9);
      sViewsWithIds.put(ResourceIds.title_stats_text_view, 10);
      sViewsWithIds.put(ResourceIds.stats_description_text_view, 11);
      sViewsWithIds.put(ResourceIds.stats_ignore_btn, 12);
      sViewsWithIds.put(ResourceIds.stats_resolve_btn, 13);
   }

   /**
    * Defaults to 0, meaning no pending rebind.
    */
   public long dirtyFlags;

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0;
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
   public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable)  {
        return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
