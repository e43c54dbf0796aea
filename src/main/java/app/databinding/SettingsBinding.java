/*
 * Binds a settings screen that locates its views itself and tracks rebinds with one dirty flag.
 * The public constructor has ViewDataBinding.mapBindings walk the inflated hierarchy and return a
 * 42-slot array, with the root at index 0 and each view listed in sViewsWithIds at its own index.
 * A private constructor then casts fifteen slots for the base, casts the rest, clears the root's
 * tag, registers this binding on the root and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.ResourceIds;

public final class SettingsBinding extends SettingsBaseBinding { 
    /**
     * Maps each of 41 view resource ids to a binding index from 1 to 41 with no gaps or repeats,
     * leaving index 0 for the root. Adding a view needs a new entry here and a matching array size
     * in the mapBindings call.
     */
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view with an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.top_bar, 1);
        sViewsWithIds.put(ResourceIds.ib_back, 2);
        sViewsWithIds.put(ResourceIds.tv_settings_title, 3);
        sViewsWithIds.put(ResourceIds.gl_title_start, 4);
        sViewsWithIds.put(ResourceIds.gl_title_end, 5);
        sViewsWithIds.put(ResourceIds.view2, 6);
        sViewsWithIds.put(ResourceIds.settings_logo, 7);
        sViewsWithIds.put(ResourceIds.cl_tos, 8);
        sViewsWithIds.put(ResourceIds.iv_tos, 9);
        sViewsWithIds.put(ResourceIds.cl_faq, 10);
        sViewsWithIds.put(ResourceIds.iv_faq, 11);
        sViewsWithIds.put(ResourceIds.tv_faq, 12);
        sViewsWithIds.put(ResourceIds.cl_appinfo, 13);
        sViewsWithIds.put(ResourceIds.iv_appinfo, 14);
        sViewsWithIds.put(ResourceIds.cl_search_engine, 15);
        sViewsWithIds.put(ResourceIds.iv_search_engine, 16);
        sViewsWithIds.put(ResourceIds.tv_search_engine, 17);
        sViewsWithIds.put(ResourceIds.cl_auto_scan, 18);
        sViewsWithIds.put(ResourceIds.iv_auto_scan, 19);
        sViewsWithIds.put(ResourceIds.tv_auto_scan, 20);
        sViewsWithIds.put(ResourceIds.cl_switch_launcher, 21);
        sViewsWithIds.put(ResourceIds.iv_switch_launcher, 22);
        sViewsWithIds.put(ResourceIds.cl_uninstall, 23);
        sViewsWithIds.put(ResourceIds.iv_uninstall, 24);
        sViewsWithIds.put(ResourceIds.tv_uninstall, 25);
        sViewsWithIds.put(ResourceIds.cl_ribbon, 26);
        sViewsWithIds.put(ResourceIds.cv_open_app_btn, 27);
        sViewsWithIds.put(ResourceIds.cl_open_app_btn, 28);
        sViewsWithIds.put(ResourceIds.iv_open_app_btn, 29);
        sViewsWithIds.put(ResourceIds.tv_open_app_btn, 30);
        sViewsWithIds.put(ResourceIds.cv_uninstall_btn, 31);
        sViewsWithIds.put(ResourceIds.cl_uninstall_btn, 32);
        sViewsWithIds.put(ResourceIds.iv_uninstall_btn, 33);
        sViewsWithIds.put(ResourceIds.tv_uninstall_btn, 34);
        sViewsWithIds.put(ResourceIds.cv_force_stop_btn, 35);
        sViewsWithIds.put(ResourceIds.cl_force_stop_btn, 36);
        sViewsWithIds.put(ResourceIds.iv_force_stop_btn, 37);
        sViewsWithIds.put(ResourceIds.tv_force_stop_btn, 38);
        sViewsWithIds.put(ResourceIds.ll_wv_container, 39);
        sViewsWithIds.put(ResourceIds.iv_wv_close, 40);
        sViewsWithIds.put(ResourceIds.pb_wv, 41);
    }
    
    /**
     * Starts at -1, which hasPendingBindings already counts as pending; the constructor's
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Takes the root first and the component second, the reverse of the private constructor's
     * order.
     */
    public SettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 42 is the highest index in sViewsWithIds, which is 41, plus slot 0 for the root; null
        // means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, so each index must hold the view type its cast names. For
        // example, slot 41 holds the pb_wv view cast to ProgressBar, and slot 2 holds the ib_back
        // view cast to AppCompatImageButton. A view whose class differs fails here with
        // ClassCastException during construction.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[36],
                (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[32],
                (AppCompatImageButton) bindings[2],
                (AppCompatImageView) bindings[40],
                (LinearLayout) bindings[39],
                (ProgressBar) bindings[41],
                (AppCompatImageView) bindings[7]);
        // Each remaining slot is cast to its layout type, which checks the view's class at
        // construction, so changing one of these views in the layout requires changing its cast
        // here.
        ConstraintLayout clRibbon = (ConstraintLayout) bindings[26];
        CardView cvForceStopBtn = (CardView) bindings[35];
        CardView cvOpenAppBtn = (CardView) bindings[27];
        CardView cvUninstallBtn = (CardView) bindings[31];
        Guideline glTitleEnd = (Guideline) bindings[5];
        Guideline glTitleStart = (Guideline) bindings[4];
        AppCompatImageView ivAppinfo = (AppCompatImageView) bindings[14];
        AppCompatImageView ivAutoScan = (AppCompatImageView) bindings[19];
        AppCompatImageView ivFaq = (AppCompatImageView) bindings[11];
        AppCompatImageView ivForceStopBtn = (AppCompatImageView) bindings[37];
        AppCompatImageView ivOpenAppBtn = (AppCompatImageView) bindings[29];
        AppCompatImageView ivSearchEngine = (AppCompatImageView) bindings[16];
        AppCompatImageView ivSwitchLauncher = (AppCompatImageView) bindings[22];
        AppCompatImageView ivTos = (AppCompatImageView) bindings[9];
        AppCompatImageView ivUninstall = (AppCompatImageView) bindings[24];
        AppCompatImageView ivUninstallBtn = (AppCompatImageView) bindings[33];
        ConstraintLayout topBar = (ConstraintLayout) bindings[1];
        AppCompatTextView tvAutoScan = (AppCompatTextView) bindings[20];
        AppCompatTextView tvFaq = (AppCompatTextView) bindings[12];
        AppCompatTextView tvForceStopBtn = (AppCompatTextView) bindings[38];
        AppCompatTextView tvOpenAppBtn = (AppCompatTextView) bindings[30];
        AppCompatTextView tvSearchEngine = (AppCompatTextView) bindings[17];
        AppCompatTextView tvSettingsTitle = (AppCompatTextView) bindings[3];
        AppCompatTextView tvUninstall = (AppCompatTextView) bindings[25];
        AppCompatTextView tvUninstallBtn = (AppCompatTextView) bindings[34];
        CardView view2Card = (CardView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared; it marks the root with this binding so the
        // binding can be found from the view.
        setRootTag(root);
        // Raises the dirty flag and schedules the first rebind now that every view reference is
        // set.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any field change is reported as having no effect
        // on the views.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this 64-bit write consistent with the read in hasPendingBindings across
        // threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; it asks the framework to run the pending bindings on
        // a later frame.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 ends the pending state; no view properties are written.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
