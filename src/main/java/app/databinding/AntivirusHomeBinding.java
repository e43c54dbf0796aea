/*
 * Binds a home screen layout that has no bound variables of its own, so its only dynamic work is
 * passing calls on to the included auto scan setup card binding. The static tables give the slot
 * of the included layout and map each view resource id to the index used when the layout's views
 * are collected. mDirtyFlags records pending work and is read and written only under the object's
 * own lock. invalidateAll stores 2 in it, a whole-object change reported by the included binding
 * ORs in 0x1, and executeBindings resets it to 0 before running the included binding.
 * hasPendingBindings reports true while either this binding or footer still has work pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Home screen binding with one included layout. That layout's binding is held in footer and
 * follows this binding for execution, pending checks, invalidation and lifecycle owner.
 */
public final class AntivirusHomeBinding extends ShimmerBinding {
  /**
   * Pending-change bits, touched only inside synchronized(this): 0x1 comes from a change in the
   * included binding and 2 from invalidateAll, and any non-zero value counts as pending.
   */
  public long mDirtyFlags;

  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  static {
    // The 33 is the number of view slots. Indexes 0 to 32 are used: 1 and 2 by the include and 3
    // to 32 by viewIdMap.
    includedLayouts = new ViewDataBinding.IncludedLayouts(33);
    // The include sits inside the view at index 1, and its own root takes index 2, which is why
    // the view id entries below start at 3.
    includedLayouts.setIncludes(1,
              new String[]{"layout_auto_scan_setup_card"},
              new int[]{2},
              new int[]{com.dravirio.home.LayoutIds.layout_auto_scan_setup_card});
    // Each of the 30 ids gets its own index, from 3 to 32, with no gaps or repeats. Adding a view
    // means using index 33 and raising the IncludedLayouts size to match.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.dravirio.home.ResourceIds.frame_layout, 3);
    viewIdMap.put(com.dravirio.home.ResourceIds.top_blue_section, 4);
    viewIdMap.put(com.dravirio.home.ResourceIds.control_center_security_Level_status, 5);
    viewIdMap.put(com.dravirio.home.ResourceIds.security_level_anim, 6);
    viewIdMap.put(com.dravirio.home.ResourceIds.antivirus_btn, 7);
    viewIdMap.put(com.dravirio.home.ResourceIds.av_call_to_action_text, 8);
    viewIdMap.put(com.dravirio.home.ResourceIds.vpn_table, 9);
    viewIdMap.put(com.dravirio.home.ResourceIds.vpn_btn_row, 10);
    viewIdMap.put(com.dravirio.home.ResourceIds.vpn_row_constraint_layout, 11);
    viewIdMap.put(com.dravirio.home.ResourceIds.app_lock_row_card_view, 12);
    viewIdMap.put(com.dravirio.home.ResourceIds.app_lock_card_view_constraint_layout, 13);
    viewIdMap.put(com.dravirio.home.ResourceIds.app_lock_image_view, 14);
    viewIdMap.put(com.dravirio.home.ResourceIds.app_lock_main_text_view, 15);
    viewIdMap.put(com.dravirio.home.ResourceIds.wifi_scan_row_card_view, 16);
    viewIdMap.put(com.dravirio.home.ResourceIds.wifi_scan_card_view_constraint_layout, 17);
    viewIdMap.put(com.dravirio.home.ResourceIds.wifi_scan_image_view, 18);
    viewIdMap.put(com.dravirio.home.ResourceIds.wifi_scan_main_text_view, 19);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_btn_row, 20);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_row_constraint_layout, 21);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_row_card_view, 22);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_card_view_constraint_layout, 23);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_image_view, 24);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_main_text_view, 25);
    viewIdMap.put(com.dravirio.home.ResourceIds.default_call_to_action_text_view, 26);
    viewIdMap.put(com.dravirio.home.ResourceIds.app_containers, 27);
    viewIdMap.put(com.dravirio.home.ResourceIds.feed_applovin_native_ad_container, 28);
    viewIdMap.put(com.dravirio.home.ResourceIds.tag_containers, 29);
    viewIdMap.put(com.dravirio.home.ResourceIds.tag_title, 30);
    viewIdMap.put(com.dravirio.home.ResourceIds.cc_brarono, 31);
    viewIdMap.put(com.dravirio.home.ResourceIds.bottomaf, 32);
  }

  /**
   * Every method below casts footer to AbstractButtonBinding, so the value held there must be of
   * that type, or each call throws ClassCastException.
   */
  public AntivirusHomeBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout frameLayout, NestedScrollView nestedScrollView, AbstractButtonBinding layoutAutoScanSetupCard) {
    super(bindingComponent, root, frameLayout, nestedScrollView, layoutAutoScanSetupCard);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Flags are cleared under the lock before the included binding runs, so a change that arrives
    // during that run sets a new bit and stays pending for the next pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Only the included card's pending work is carried out here; no view of this layout is changed
    // by this method.
    ViewDataBinding.executeBindingsOn((AbstractButtonBinding) this.footer);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The footer is checked after this binding's lock is released, so this binding never holds its
    // own lock while the other binding takes its own.
    if (((AbstractButtonBinding) footer).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns 2 instead of ORing it in, so a pending 0x1 bit is overwritten, but the
        // result stays non-zero and hasPendingBindings still returns true.
        mDirtyFlags = 2;
    }
    ((AbstractButtonBinding) footer).invalidateAll();
    // The footer is invalidated first, so the rebind scheduled here redoes the card's views as
    // well when executeBindings forwards to it.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field. Any other id returns false, which means no rebind
    // is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeBindingErrors((AbstractButtonBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the id data binding uses for a change to the whole object, marks this binding
   * dirty. A change to a single property id returns false and is ignored.
   */
  private boolean onChangeBindingErrors(AbstractButtonBinding BindingErrors, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((AbstractButtonBinding) footer).setLifecycleOwner(lifecycleOwner);
  }
}
