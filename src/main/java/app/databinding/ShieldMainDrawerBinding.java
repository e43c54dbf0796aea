/*
 * Concrete binding for the shield main screen with a navigation drawer, built around an included
 * search field bound through AutoCompleteBinding. Its lifecycle calls fan out to that child:
 * executeBindings flushes the child after clearing its own flags, hasPendingBindings asks the
 * child as well, invalidateAll invalidates the child before scheduling its own rebind, and
 * setLifecycleOwner passes the owner on. A change reported by the child on field 0 sets dirty bit
 * 0x1, while a full invalidation sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ShieldMainDrawerBinding extends FragmentShieldMainViewBinding {
    /**
     * 22 slots: the root at 0, the view at 1 that holds the include, the search include at 2 and
     * ids 3 through 21.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The minus_one_fragment_search layout sits inside the view at index 1 and is bound into
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"minus_one_fragment_search"},
            new int[] {2},
            new int[] { com.dravirio.home.R.layout.minus_one_fragment_search});
        // The ids start at 3 because slots 0 to 2 are taken by the root, the include's parent and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_topbar, 3);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_toolbar, 4);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_menu_btn, 5);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_iap_btn, 6);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_notif_bubble, 7);
        sViewsWithIds.put(com.dravirio.home.R.id.ad_container, 8);
        sViewsWithIds.put(com.dravirio.home.R.id.control_center_container, 9);
        sViewsWithIds.put(com.dravirio.home.R.id.nav_bar_bg, 10);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_nav_view, 11);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_title, 12);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_security_stats_nav, 13);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_threat_descriptions_nav, 14);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_security_settings_nav, 15);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_ratings_nav, 16);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_faq_nav, 17);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_hide_apps_nav, 18);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_themes_nav, 19);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_app_usage_nav, 20);
        sViewsWithIds.put(com.dravirio.home.R.id.shield_main_subscription_nav, 21);
    }
    /**
     * Bit 0x1 marks a change from the search binding, and 0x2 a full invalidation.
     * hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the search field's pending bindings in the same pass, after this binding's own
        // flags are cleared.
        ViewDataBinding.executeBindingsOn(search);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The drawer reports pending work whenever the search field has any, so callers waiting on
        // this binding also wait for the child.
        if (search.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending 0x1 from the child is folded into the
                // full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child means a full refresh does not stop at this binding's own views.
        search.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the search binding. No other local field is handled, so changes
                // on other ids return false and do not rebind.
                return onChangeSearch((app.databinding.AutoCompleteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(app.databinding.AutoCompleteBinding search, int fieldId) {
        // Only property id 0 of the search binding marks this binding dirty. For example, a change
        // with fieldId 0 ORs in 0x1 and returns true, so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the search binding on the same lifecycle owner as the drawer.
        search.setLifecycleOwner(lifecycleOwner);
    }

    public ShieldMainDrawerBinding(DataBindingComponent bindingComponent, View root, FrameLayout adContainer,
            AutoCompleteBinding search, View controlCenterContainer, LinearLayout contentLayout,
            DrawerLayout drawerLayout, LinearLayout appUsageNav, LinearLayout faqNav, ImageButton iapButton,
            ImageButton menuButton, LinearLayout ratingsNav, LinearLayout securitySettingsNav,
            LinearLayout securityStatsNav, LinearLayout subscriptionNav, LinearLayout themesNav,
            LinearLayout threatDescriptionsNav, View topbar) {
        // All views arrive already resolved, and the search field is passed as a binding rather
        // than as a view.
        super(bindingComponent, root, adContainer, search, controlCenterContainer, contentLayout, drawerLayout,
                appUsageNav, faqNav, iapButton, menuButton, ratingsNav, securitySettingsNav, securityStatsNav,
                subscriptionNav, themesNav, threatDescriptionsNav, topbar);
    }
}
