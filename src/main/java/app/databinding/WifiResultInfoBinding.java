/*
 * Binds a Wi-Fi result info item by passing two caller-found text views to
 * TitleDescriptionBinding, with a two-entry table for the title and description ids. The dirty
 * flag starts at 0, is set by invalidateAll and is cleared by executeBindings, under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class WifiResultInfoBinding extends TitleDescriptionBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public WifiResultInfoBinding(DataBindingComponent bindingComponent, View root, TextView textView, TextView textView2) {
      // The base takes the description first, then the title, so textView becomes descriptionText
      // and textView2 becomes titleText.
      super(bindingComponent, root, textView, textView2);
   }

   static {
      sViewsWithIds.put(ResourceIds.wifi_result_info_title, 1);
      sViewsWithIds.put(ResourceIds.wifi_result_info_description, 2);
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
