/*
 * Binds the control center screen. The public constructor runs mapBindings over the root with
 * twenty-six slots and the id map, then passes five of the resulting views to the parent. Slot 0
 * holds the root NestedScrollView, and slots 1 to 25 come from sViewsWithIds. After construction
 * only mDirtyFlags changes: invalidateAll sets it to 0x1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.R;

public final class ShieldControlCenterFragmentBinding extends ControlCenterBindingBase {

        /**
         * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
         */
        public long mDirtyFlags = -1L;

        public ShieldControlCenterFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
            // The slot count of 26 must exceed the largest index in sViewsWithIds, which is 25.
            // With no includes, each slot holds a view or null.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
        }

        private ShieldControlCenterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The five views are status lines: slot 20 is antivirus_status_line, 9 is
            // apps_locked_status_line, 2 is control_center_security_Level_line, 17 is
            // notif_status_line and 13 is wifi_scan_status_line.
            super(bindingComponent, root
                    , ((View) bindings[20])
                    , ((View) bindings[9])
                    , ((View) bindings[2])
                    , ((View) bindings[17])
                    , ((View) bindings[13])
            );
            ((NestedScrollView) bindings[0]).setTag(null);
            // The root tag lets the binding be looked up from its view; invalidateAll then
            // schedules the first bind.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                    mDirtyFlags = 0x1L;
            }
            // Called outside the lock, so the bind request does not hold this binding's monitor.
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
        public final boolean setVariable(int variableId, @Nullable Object variable) {
                return true;

        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        @Override
        public final void executeBindings() {
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }

        /**
         * Maps view ids to slot indices; its static initializer runs at class load, so the map is
         * filled before the constructor reads it.
         */
        public static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.control_center_security_Level_iv, 1);
            sViewsWithIds.put(R.id.control_center_security_Level_line, 2);
            sViewsWithIds.put(R.id.control_center_security_Level_status, 3);
            sViewsWithIds.put(R.id.control_center_description_tv, 4);
            sViewsWithIds.put(R.id.control_center_cta, 5);
            sViewsWithIds.put(R.id.control_center_table, 6);
            sViewsWithIds.put(R.id.default_container, 7);
            sViewsWithIds.put(R.id.apps_locked_container, 8);
            sViewsWithIds.put(R.id.apps_locked_status_line, 9);
            sViewsWithIds.put(R.id.apps_locked_count, 10);
            sViewsWithIds.put(R.id.security_question_container, 11);
            sViewsWithIds.put(R.id.wifi_scan_container, 12);
            sViewsWithIds.put(R.id.wifi_scan_status_line, 13);
            sViewsWithIds.put(R.id.wifi_scan_status, 14);
            sViewsWithIds.put(R.id.notif_container, 15);
            sViewsWithIds.put(R.id.notif_title, 16);
            sViewsWithIds.put(R.id.notif_status_line, 17);
            sViewsWithIds.put(R.id.notif_status_tv, 18);
            sViewsWithIds.put(R.id.antivirus_container, 19);
            sViewsWithIds.put(R.id.antivirus_status_line, 20);
            sViewsWithIds.put(R.id.antivirus_status, 21);
            sViewsWithIds.put(R.id.feed_buzz_card, 22);
            sViewsWithIds.put(R.id.tag_containers, 23);
            sViewsWithIds.put(R.id.tag_title, 24);
            sViewsWithIds.put(R.id.feed_tagview, 25);
        }

}
