/*
 * Binds the app usage screen's layout. The public constructor runs mapBindings over the root view
 * and fills an 11-slot array using the id-to-slot table built in the static block. The private
 * constructor then casts those slots to their view types and hands nine of them to
 * AppUsageBinding. invalidateAll sets the dirty flag, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirio.home.ResourceIds;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityAppUsageBindingImpl extends AppUsageBinding {

   /**
    * Maps each layout id to its slot in the bindings array. It is declared before the static block
    * that fills it, so it is already non-null when the puts run at class load, before any
    * constructor reads it.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public ActivityAppUsageBindingImpl(View root, DataBindingComponent bindingComponent) {
      // 11 is the highest slot, 10, plus one for slot 0, which the private constructor reads as
      // the root layout; adding an id at slot 11 would need this count raised to 12.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
   }

   // Views are mapped once and handed to the base constructor.
   private ActivityAppUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order: spinner 8,
      // recycler view 10, swipe refresh 9, toolbar 7, button 5, pie chart 2, button 6, then text
      // views 4 and 3. A cast throws ClassCastException if the layout gives that id another view
      // type.
      super(bindingComponent, root, (AppCompatSpinner)bindings[8], (RecyclerView)bindings[10], (SwipeRefreshLayout)bindings[9],
            (Toolbar)bindings[7], (Button)bindings[5], (PieChart)bindings[2], (Button)bindings[6], (TextView)bindings[4], (TextView)bindings[3]);
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)bindings[1];
      CoordinatorLayout rootLayout = (CoordinatorLayout)bindings[0];
      // The root layout's plain tag is cleared before setRootTag records this binding on the root
      // view.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the initial -1 in dirtyFlags with 1 and requests a rebind, so hasPendingBindings
      // reports true until executeBindings runs.
      this.invalidateAll();
   }

   static {
      // Slots must be unique and match the casts in the private constructor; for example, slot 2
      // must hold a PieChart.
      sViewsWithIds.put(ResourceIds.appUsageCollapsingToolbar, 1);
      sViewsWithIds.put(ResourceIds.pieChart, 2);
      sViewsWithIds.put(ResourceIds.totalTimeTextView, 3);
      sViewsWithIds.put(ResourceIds.totalTimeCaptionTextView, 4);
      sViewsWithIds.put(ResourceIds.hours_spent_btn, 5);
      sViewsWithIds.put(ResourceIds.times_opened_btn, 6);
      sViewsWithIds.put(ResourceIds.appUsageToolbar, 7);
      sViewsWithIds.put(ResourceIds.appUsageRangeSpinner, 8);
      sViewsWithIds.put(ResourceIds.appUsageSwipeRefresh, 9);
      sViewsWithIds.put(ResourceIds.appUsageRecyclerView, 10);
   }

   /**
    * Any nonzero value means a rebind is pending.
    */
   public long dirtyFlags = -1L;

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
