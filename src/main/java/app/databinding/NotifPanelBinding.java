/*
 * Wraps the notification panel's content view in SingleViewBinding2 from a view the caller
 * supplies, and keeps a table pairing six layout ids with slots 1 to 6. The dirty flag starts at
 * 0, is set by invalidateAll and is cleared by executeBindings, all under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class NotifPanelBinding extends SingleViewBinding2 {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public NotifPanelBinding(DataBindingComponent bindingComponent, View root, View content) {
      // The constructor does not call invalidateAll, so hasPendingBindings returns false until a
      // caller does.
      super(bindingComponent, root, content);
   }

   static {
      sViewsWithIds.put(ResourceIds.notif_panel_handle, 1);
      sViewsWithIds.put(ResourceIds.la_notif_panel_arrow, 2);
      sViewsWithIds.put(ResourceIds.content, 3);
      sViewsWithIds.put(ResourceIds.newsfeed_content_notif_panel_container, 4);
      sViewsWithIds.put(ResourceIds.frameLayout_notif_panel_up, 5);
      sViewsWithIds.put(ResourceIds.imageView_notif_panel_up, 6);
   }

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
