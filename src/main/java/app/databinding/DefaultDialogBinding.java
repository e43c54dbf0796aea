/*
 * Holds the default dialog's container and two buttons through ThreeButtonBaseBinding, taking
 * views the caller has already found rather than mapping them from the root. The static table
 * pairs fifteen layout ids with slots 1 to 15. The dirty flag starts at 0, is set to 1 by
 * invalidateAll and is cleared by executeBindings, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class DefaultDialogBinding extends ThreeButtonBaseBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public DefaultDialogBinding(DataBindingComponent bindingComponent, View root, Button mCancelButton, MaterialButton mOkButton, FrameLayout mDefaultContainer) {
      // Arguments go cancel button, OK button, container, which become the base's leftButton,
      // rightButton and container. No invalidateAll is called here, so hasPendingBindings returns
      // false until a caller invokes it.
      super(bindingComponent, root, mCancelButton, mOkButton, mDefaultContainer);
   }

   static {
      sViewsWithIds.put(ResourceIds.default_container, 1);
      sViewsWithIds.put(ResourceIds.scrollable_content, 2);
      sViewsWithIds.put(ResourceIds.welcome_section, 3);
      sViewsWithIds.put(ResourceIds.top_vert_start_guide, 4);
      sViewsWithIds.put(ResourceIds.top_vert_end_guide, 5);
      sViewsWithIds.put(ResourceIds.default_text, 6);
      sViewsWithIds.put(ResourceIds.protect_tv, 7);
      sViewsWithIds.put(ResourceIds.shield_default_anim, 8);
      sViewsWithIds.put(ResourceIds.ll_launcher_explanation, 9);
      sViewsWithIds.put(ResourceIds.button_section, 10);
      sViewsWithIds.put(ResourceIds.bottom_vert_start_guide, 11);
      sViewsWithIds.put(ResourceIds.bottom_vert_end_guide, 12);
      sViewsWithIds.put(ResourceIds.default_ok, 13);
      sViewsWithIds.put(ResourceIds.default_cancel, 14);
      sViewsWithIds.put(ResourceIds.btn_deny, 15);
   }

   /**
    * Java's default of 0 means no pending rebind at construction, unlike the bindings in this
    * package that map views and start at -1.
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
