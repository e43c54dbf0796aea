/*
 * Password recovery binding that passes the answer field, question text, layout, save button and
 * toolbar straight to FragmentPasswordRecoveryBinding, and keeps a table of seven layout ids in
 * slots 1 to 7. Its dirty flag starts at 0. invalidateAll sets the flag to 1 and requests a
 * rebind, and executeBindings only clears it, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class PassRecoveryBinding extends FragmentPasswordRecoveryBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public PassRecoveryBinding(DataBindingComponent bindingComponent, View root, EditText answerEditText, TextView questionTextView, ConstraintLayout for_layout, MaterialButton saveButton, Toolbar toolbar) {
      // The views arrive already found, so no mapBindings pass or cast happens here, and the
      // constructor does not call invalidateAll.
      super(bindingComponent, root, answerEditText, questionTextView, for_layout, saveButton, toolbar);
   }

   static {
      sViewsWithIds.put(ResourceIds.pass_recovery_toolbar, 1);
      sViewsWithIds.put(ResourceIds.pass_recovery_icon, 2);
      sViewsWithIds.put(ResourceIds.pass_recovery_description, 3);
      sViewsWithIds.put(ResourceIds.pass_recovery_question, 4);
      sViewsWithIds.put(ResourceIds.pass_recovery_answer, 5);
      sViewsWithIds.put(ResourceIds.pass_recovery_save_btn, 6);
      sViewsWithIds.put(ResourceIds.pass_recovery_guideline, 7);
   }

   /**
    * 0 at construction; any nonzero value makes hasPendingBindings report true.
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
