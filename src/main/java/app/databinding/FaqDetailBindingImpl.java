/*
 * Binds the FAQ detail layout, whose views are passed straight through to FragmentFaqDetailBinding
 * rather than looked up here. No expressions are bound: invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears the flags, and hasPendingBindings is true only while they are
 * non-zero. Every variable set is accepted and dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;
import com.google.android.material.button.MaterialButton;

public final class FaqDetailBindingImpl extends FragmentFaqDetailBinding {

    /**
     * Static table from six layout view ids to slots 1 to 6, including the action button and the
     * two extra answer texts.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Zero on creation. Only invalidateAll makes it non-zero.
     */
    public long dirtyFlags;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.shield_faq_detail_toolbar, 1);
        viewIdMap.put(R.id.shield_faq_detail_question, 2);
        viewIdMap.put(R.id.shield_faq_detail_answer, 3);

        viewIdMap.put(R.id.mb_shield_faq_action, 4);
        viewIdMap.put(R.id.shield_faq_secondary_detail_answer, 5);
        viewIdMap.put(R.id.shield_faq_tertiary_detail_answer, 6);

    }


    /**
     * The MaterialButton parameter named app is forwarded first. Order matters because the parent
     * constructor receives its views positionally, so swapping two TextView arguments would still
     * compile.
     */
    public FaqDetailBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton app,
        TextView shieldFaqDetailAnswer, TextView shieldFaqDetailQuestion, Toolbar shieldFaqDetailToolbar,
        TextView secondaryAnswer, TextView tertiaryAnswer) {
        super(bindingComponent, root, app, shieldFaqDetailAnswer, shieldFaqDetailQuestion, shieldFaqDetailToolbar,
            secondaryAnswer, tertiaryAnswer);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
