/*
 * Binds an email attachment card that has no variables. Its only state is a dirty flag word that
 * invalidateAll sets to 0x1 and executeBindings clears. No values are written to any view. The
 * three attachment views appear only as entries in the id-to-slot map, while the card view is
 * passed through to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public final class EmailAttachmentBinding extends AttachmentCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_email_attachment_filename, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tv_email_attachment_type, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.iv_email_attachment, 3);
    }

    public EmailAttachmentBinding(DataBindingComponent bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, cardView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports true for any id while storing nothing, so every caller sees success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
