/*
 * Binds a layout with a lock button. mapBindings fills a 2-slot array, with slot 0 the root
 * ConstraintLayout and slot 1 the button, and the constructor casts both but keeps neither as a
 * field. The dirty flag is shared by invalidateAll, executeBindings and hasPendingBindings under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class LockButtonBinding extends IndexedBaseBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public LockButtonBinding(View root, DataBindingComponent bindingComponent) {
      // 2 is slot 1, the only entry in sViewsWithIds, plus one for the root in slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   // Views are mapped before the base constructor runs.
   private LockButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes 0 local fields, so no observable fields are tracked.
      super(bindingComponent, root, 0);
      Button lockBtn = (Button)bindings[1];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      sViewsWithIds.put(ResourceIds.lock_btn, 1);
   }

   /**
    * Starts at -1; the constructor's invalidateAll sets it to 1.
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
