/*
 * Binds a ConstraintLayout root that holds guidelines, two titles, a radio group of four frequency
 * choices, a submit button and a skip text. The public constructor collects fifteen slots with
 * mapBindings using the viewIds table. The private one casts each slot to its view type, clears
 * the root's tag, attaches this binding to the root and marks everything dirty. No variables are
 * bound, so executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class FrequencySetupBinding extends FrequencyBaseBinding {

    /**
     * Ids take slots 1 through 14 and slot 0 is the root, which is why mapBindings is asked for
     * 15.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.gl_end_vert, 1);
        viewIds.put(ResourceIds.gl_start_vert, 2);
        viewIds.put(ResourceIds.gl_top_horiz, 3);
        viewIds.put(ResourceIds.gl_bottom_horiz, 4);
        viewIds.put(ResourceIds.tv_title, 5);
        viewIds.put(ResourceIds.tv_sub_title, 6);
        viewIds.put(ResourceIds.ll_setup, 7);
        viewIds.put(ResourceIds.rg_frequency, 8);
        viewIds.put(ResourceIds.rb_daily_scan, 9);
        viewIds.put(ResourceIds.rb_weekly_scan, 10);
        viewIds.put(ResourceIds.rb_bi_weekly_scan, 11);
        viewIds.put(ResourceIds.rb_monthly_scan, 12);
        viewIds.put(ResourceIds.mb_submit, 13);
        viewIds.put(ResourceIds.tv_skip, 14);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private FrequencySetupBinding(DataBindingComponent bindingComponent, View view, Object... objects) {
        super(bindingComponent, view, 0);
        // Each cast checks that the view in that slot has the expected type and throws
        // ClassCastException otherwise. For example, gl_bottom_horiz maps to 4, so objects[4] must
        // be a Guideline.
        Guideline glBottomHoriz = (Guideline) objects[4];
        Guideline glEndVert = (Guideline) objects[1];
        Guideline glStartVert = (Guideline) objects[2];
        Guideline glTopHoriz = (Guideline) objects[3];
        LinearLayout llSetup = (LinearLayout) objects[7];
        MaterialButton mbSubmit = (MaterialButton) objects[13];
        RadioButton rbBiWeeklyScan = (RadioButton) objects[11];
        RadioButton rbDailyScan = (RadioButton) objects[9];
        RadioButton rbMonthlyScan = (RadioButton) objects[12];
        RadioButton rbWeeklyScan = (RadioButton) objects[10];
        RadioGroup rgFrequency = (RadioGroup) objects[8];
        TextView tvSkip = (TextView) objects[14];
        TextView tvSubTitle = (TextView) objects[6];
        TextView tvTitle = (TextView) objects[5];
        // Set to all bits here, then replaced by 1 inside invalidateAll below, so a new binding
        // reports pending work either way.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // The root in slot 0 has just had its tag cleared; setRootTag now attaches this binding to
        // that view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    public FrequencySetupBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, viewIds));
    }
}
