/*
 * Builds the binding for a settings screen. mapBindings walks the root once and places each view
 * whose id is in a static table into its slot; the private constructor then casts sixteen of those
 * slots to the types SecuritySettingsBaseBinding expects. No variable or observed field is bound,
 * so after construction the dirty flags only mark that a first pass is pending, and
 * executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SecuritySettingsBinding extends SecuritySettingsBaseBinding {

    /**
     * Gives each of the 28 view ids its own slot from 1 to 28, with slot 0 left for the root,
     * which is why mapBindings is asked for 29 slots. Adding a view needs a new id, a new slot and
     * a larger count together, and each slot must stay unique.
     */
    public static final SparseIntArray sViewIdIndexMap = new SparseIntArray();

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.security_settings_toolbar, 1);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.reset_pass_item, 2);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.delete_pass_item, 3);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.pass_recovery_item, 4);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.security_question_text, 5);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.privacy_terms_item, 6);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.privacy_terms_text, 7);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.new_install_scan_item, 8);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.new_install_scan_text, 9);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.new_install_scan_switch, 10);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.auto_scan_item, 11);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.auto_scan_text, 12);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.auto_scan_switch, 13);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.auto_lock_item, 14);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.auto_lock_text, 15);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.auto_lock_switch, 16);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.wifi_scan_item, 17);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.wifi_scan_text, 18);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.wifi_scanswitch, 19);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_show_dropdown_item, 20);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_show_icon_text, 21);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_app_lock_item_image_view, 22);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_wifi_item, 23);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_wifi_icon_text, 24);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.wifi_shortcut_switch, 25);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_av_scan_item, 26);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.hide_av_scan_item_icon_text, 27);
        sViewIdIndexMap.put(com.dravirio.home.ResourceIds.av_scan_shortcut_switch, 28);
    }

    public SecuritySettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Views are looked up once and handed to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewIdIndexMap));
    }

    /**
     * Arguments follow the base constructor's parameter order, not slot order. The view with id
     * auto_lock_switch sits in slot 16 and is passed first, then auto_scan_switch from slot 13.
     * Each cast throws ClassCastException if the view at that id has a different type.
     */
    private SecuritySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (SwitchMaterial) bindings[16]
            , (SwitchMaterial) bindings[13]
            , (SwitchCompat) bindings[28]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (SwitchMaterial) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (MaterialToolbar) bindings[1]
            , (SwitchMaterial) bindings[19]
            , (SwitchCompat) bindings[25]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        // The root's plain tag was cleared on the line above.
        setRootTag(root);
        // Sets flag 1 and requests a rebind, replacing the all-ones start value, once every view
        // is in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * All 64 bits are set at field initialization, which runs before the constructor body, so the
     * binding already counts as pending before invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
