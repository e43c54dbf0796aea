/*
 * Binds the quick-scan antivirus screen's inflated view tree to a 165-slot array. A static table
 * maps six include slots and 152 id-bearing views to fixed indices. The constructor has
 * mapBindings fill the array from the inflated view and hands chosen entries to the base class.
 * The class binds no expressions of its own: it keeps one dirty-flag word, set when an included
 * binding reports a change, and forwards executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner to the six included bindings in one fixed order. The public constructor ends
 * with invalidateAll, so a first full bind is scheduled before the view is drawn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.LayoutIds;
import com.dravirio.home.ResourceIds;

public final class FragmentAntivirusQuickScanBindingImpl extends FragmentAntivirusQuickScanBinding {
  /**
   * The 165 here must equal the count passed to mapBindings, because every index in the tables
   * below has to fit inside the array that call fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(165);
  
  /**
   * Maps a view's resource id to its slot in the binding array; mapBindings uses it to place each
   * id-bearing view it finds while walking the tree.
   */
  public static final SparseIntArray sViewsWithIds;
  
  // One bit per included binding (0x1..0x20), 0x40 marks a full rebind.
  public long mDirtyFlags = -1L;
  
  static {
    // Each call reads as parent slot, layout names, child binding slots and layout ids: the layout
    // included inside the view at slot 1 gets its binding stored at slot 7. The same pattern gives
    // 2 to 8, 3 to 9, 4 to 10, 5 to 11 and 6 to 12, and the constructor reads the included
    // bindings back from exactly those slots.
    sIncludes.setIncludes(1, new String[] { "shield_native_adp" }, new int[] { 7 },
        new int[] { LayoutIds.shield_native_adp });
    sIncludes.setIncludes(2, new String[] { "shield_native_adp" }, new int[] { 8 },
        new int[] { LayoutIds.shield_native_adp });
    // The constructor casts slot 9 to NativeAdOverlayBinding, so the binding generated for this
    // include must be of that type or construction fails with a ClassCastException.
    sIncludes.setIncludes(3, new String[] { "wifi_native_banner_adp" }, new int[] { 9 },
        new int[] { LayoutIds.wifi_native_banner_adp });
    sIncludes.setIncludes(4, new String[] { "shield_native_adp" }, new int[] { 10 },
        new int[] { LayoutIds.shield_native_adp });
    // Slot 11 is read back as AbstractButtonBinding and slot 12, set just below, as
    // AnimationBinding; changing either layout means changing those casts too.
    sIncludes.setIncludes(5, new String[] { "layout_auto_scan_setup_card" }, new int[] { 11 },
        new int[] { LayoutIds.layout_auto_scan_setup_card });
    sIncludes.setIncludes(6, new String[] { "layout_draw_over_apps_permission_card" }, new int[] { 12 },
        new int[] { LayoutIds.layout_draw_over_apps_permission_card });
    // Slots run without gaps from 13 to 164, after the root at 0, the six include containers at 1
    // to 6 and the included bindings at 7 to 12. Adding a view needs slot 165 and both 165 sizes
    // raised to 166.
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow the order of this list, not the numeric order of the resource ids,
    // so reordering lines here changes where each view lands in the array.
    sViewsWithIds.put(ResourceIds.close_prompt_container, 13);
    sViewsWithIds.put(ResourceIds.close_question, 14);
    sViewsWithIds.put(ResourceIds.close_description, 15);
    sViewsWithIds.put(ResourceIds.scan_now_btn, 16);
    sViewsWithIds.put(ResourceIds.ignore_prompt_tv, 17);
    sViewsWithIds.put(ResourceIds.antivirus_loading_container, 18);
    sViewsWithIds.put(ResourceIds.title_horiz_guideline, 19);
    sViewsWithIds.put(ResourceIds.icon_horiz_guideline, 20);
    sViewsWithIds.put(ResourceIds.ad_horiz_guideline, 21);
    sViewsWithIds.put(ResourceIds.antivirus_progress_tv, 22);
    sViewsWithIds.put(ResourceIds.scanned_by_lorlebex, 23);
    sViewsWithIds.put(ResourceIds.loading_app_icons, 24);
    sViewsWithIds.put(ResourceIds.loading_app_names, 25);
    sViewsWithIds.put(ResourceIds.scan_finished_text_view, 26);
    sViewsWithIds.put(ResourceIds.loading_results_text_view, 27);
    sViewsWithIds.put(ResourceIds.scan_progress_bar, 28);
    sViewsWithIds.put(ResourceIds.progress_text_view, 29);
    sViewsWithIds.put(ResourceIds.loading_applovin_native_ad_container, 30);
    sViewsWithIds.put(ResourceIds.antivirus_start_container, 31);
    sViewsWithIds.put(ResourceIds.antivirus_start_text_container, 32);
    sViewsWithIds.put(ResourceIds.preview_ad_containers, 33);
    sViewsWithIds.put(ResourceIds.preview_applovin_native_ad_container, 34);
    sViewsWithIds.put(ResourceIds.last_step_lbl, 35);
    sViewsWithIds.put(ResourceIds.antivirus_start_scan_bg, 36);
    sViewsWithIds.put(ResourceIds.start_scan_anim, 37);
    sViewsWithIds.put(ResourceIds.antivirus_start_guideline, 38);
    sViewsWithIds.put(ResourceIds.antivirus_start_step, 39);
    sViewsWithIds.put(ResourceIds.antivirus_start_title, 40);
    sViewsWithIds.put(ResourceIds.antivirus_start_description, 41);
    sViewsWithIds.put(ResourceIds.antivirus_start_btn, 42);
    sViewsWithIds.put(ResourceIds.antivirus_view_results_btn, 43);
    sViewsWithIds.put(ResourceIds.small_antivirus_start_btn, 44);
    sViewsWithIds.put(ResourceIds.skip_text_view, 45);
    sViewsWithIds.put(ResourceIds.antivirus_results_guideline1, 46);
    sViewsWithIds.put(ResourceIds.antivirus_results_guideline2, 47);
    sViewsWithIds.put(ResourceIds.ad_section, 48);
    sViewsWithIds.put(ResourceIds.back_arrow_image_button, 49);
    sViewsWithIds.put(ResourceIds.applovin_main_native_ad_view, 50);
    sViewsWithIds.put(ResourceIds.results_scroll_view, 51);
    sViewsWithIds.put(ResourceIds.sv_root_constraint, 52);
    sViewsWithIds.put(ResourceIds.top_blue_section, 53);
    sViewsWithIds.put(ResourceIds.antivirus_icon, 54);
    sViewsWithIds.put(ResourceIds.antivirus_result_tv, 55);
    sViewsWithIds.put(ResourceIds.antivirus_description_tv, 56);
    sViewsWithIds.put(ResourceIds.bottom_white_section, 57);
    sViewsWithIds.put(ResourceIds.overview_title, 58);
    sViewsWithIds.put(ResourceIds.total_apps_image_view, 59);
    sViewsWithIds.put(ResourceIds.total_scanned_lbl, 60);
    sViewsWithIds.put(ResourceIds.total_scanned_tv, 61);
    sViewsWithIds.put(ResourceIds.malware_image_view, 62);
    sViewsWithIds.put(ResourceIds.malware_lbl, 63);
    sViewsWithIds.put(ResourceIds.malware_tv, 64);
    sViewsWithIds.put(ResourceIds.pua_image_view, 65);
    sViewsWithIds.put(ResourceIds.pua_lbl, 66);
    sViewsWithIds.put(ResourceIds.pua_tv, 67);
    sViewsWithIds.put(ResourceIds.ok_btn, 68);
    sViewsWithIds.put(ResourceIds.secure_steps_title_text_view, 69);
    sViewsWithIds.put(ResourceIds.virus_details_container, 70);
    sViewsWithIds.put(ResourceIds.results_rv, 71);
    sViewsWithIds.put(ResourceIds.app_containers, 72);
    sViewsWithIds.put(ResourceIds.feed_applovin_native_ad_container, 73);
    sViewsWithIds.put(ResourceIds.default_row_card_view, 74);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_default, 75);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_default, 76);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_default, 77);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_default, 78);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_default, 79);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_default, 80);
    sViewsWithIds.put(ResourceIds.icon_default_card_view, 81);
    sViewsWithIds.put(ResourceIds.icon_default_iv, 82);
    sViewsWithIds.put(ResourceIds.title_default_text_view, 83);
    sViewsWithIds.put(ResourceIds.default_description_text_view, 84);
    sViewsWithIds.put(ResourceIds.default_ignore_btn, 85);
    sViewsWithIds.put(ResourceIds.default_resolve_btn, 86);
    sViewsWithIds.put(ResourceIds.pin_row_card_view, 87);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_pin, 88);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_pin, 89);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_pin, 90);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_pin, 91);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_pin, 92);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_pin, 93);
    sViewsWithIds.put(ResourceIds.icon_pin_card_view, 94);
    sViewsWithIds.put(ResourceIds.icon_pin_iv, 95);
    sViewsWithIds.put(ResourceIds.title_pin_text_view, 96);
    sViewsWithIds.put(ResourceIds.pin_description_text_view, 97);
    sViewsWithIds.put(ResourceIds.pin_ignore_btn, 98);
    sViewsWithIds.put(ResourceIds.pin_resolve_btn, 99);
    sViewsWithIds.put(ResourceIds.wifi_row_card_view, 100);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_wifi, 101);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_wifi, 102);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_wifi, 103);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_wifi, 104);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_wifi, 105);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_wifi, 106);
    sViewsWithIds.put(ResourceIds.wifi_card_view, 107);
    sViewsWithIds.put(ResourceIds.wifi_iv, 108);
    sViewsWithIds.put(ResourceIds.title_wifi_text_view, 109);
    sViewsWithIds.put(ResourceIds.wifi_description_text_view, 110);
    sViewsWithIds.put(ResourceIds.wifi_ignore_btn, 111);
    sViewsWithIds.put(ResourceIds.wifi_resolve_btn, 112);
    sViewsWithIds.put(ResourceIds.app_lock_row_card_view, 113);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_app_lock, 114);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_app_lock, 115);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_app_lock, 116);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_app_lock, 117);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_app_lock, 118);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_app_lock, 119);
    sViewsWithIds.put(ResourceIds.app_lock_card_view, 120);
    sViewsWithIds.put(ResourceIds.app_lock_iv, 121);
    sViewsWithIds.put(ResourceIds.title_app_lock_text_view, 122);
    sViewsWithIds.put(ResourceIds.app_lock_description_text_view, 123);
    sViewsWithIds.put(ResourceIds.app_lock_ignore_btn, 124);
    sViewsWithIds.put(ResourceIds.app_lock_resolve_btn, 125);
    sViewsWithIds.put(ResourceIds.iap_row_card_view, 126);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_iap, 127);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_iap, 128);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_iap, 129);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_iap, 130);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_iap, 131);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_iap, 132);
    sViewsWithIds.put(ResourceIds.icon_iap_card_view, 133);
    sViewsWithIds.put(ResourceIds.icon_iap_iv, 134);
    sViewsWithIds.put(ResourceIds.title_iap_text_view, 135);
    sViewsWithIds.put(ResourceIds.iap_description_text_view, 136);
    sViewsWithIds.put(ResourceIds.iap_ignore_btn, 137);
    sViewsWithIds.put(ResourceIds.iap_resolve_btn, 138);
    sViewsWithIds.put(ResourceIds.threats_row_card_view, 139);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_threats, 140);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_threats, 141);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_threats, 142);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_threats, 143);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_threats, 144);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_threats, 145);
    sViewsWithIds.put(ResourceIds.threats_card_view, 146);
    sViewsWithIds.put(ResourceIds.threats_iv, 147);
    sViewsWithIds.put(ResourceIds.title_threats_text_view, 148);
    sViewsWithIds.put(ResourceIds.threats_description_text_view, 149);
    sViewsWithIds.put(ResourceIds.threats_ignore_btn, 150);
    sViewsWithIds.put(ResourceIds.threats_resolve_btn, 151);
    sViewsWithIds.put(ResourceIds.stats_row_card_view, 152);
    sViewsWithIds.put(ResourceIds.start_vertical_guideline_stats, 153);
    sViewsWithIds.put(ResourceIds.center_vertical_guideline_stats, 154);
    sViewsWithIds.put(ResourceIds.end_vertical_guideline_stats, 155);
    sViewsWithIds.put(ResourceIds.top_horizontal_guideline_stats, 156);
    sViewsWithIds.put(ResourceIds.description_horizontal_guideline_stats, 157);
    sViewsWithIds.put(ResourceIds.bottom_horizontal_guideline_stats, 158);
    sViewsWithIds.put(ResourceIds.stats_card_view, 159);
    sViewsWithIds.put(ResourceIds.stats_iv, 160);
    sViewsWithIds.put(ResourceIds.title_stats_text_view, 161);
    sViewsWithIds.put(ResourceIds.stats_description_text_view, 162);
    sViewsWithIds.put(ResourceIds.stats_ignore_btn, 163);
    sViewsWithIds.put(ResourceIds.stats_resolve_btn, 164);
  }
  
  public FragmentAntivirusQuickScanBindingImpl(View paramView, DataBindingComponent paramDataBindingComponent) {
    // mapBindings walks the inflated view once and returns the filled Object[165]; slots whose
    // view is absent from the inflated tree stay null.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 165, sIncludes, sViewsWithIds));
  }
  
  /**
   * Receives the array already filled, so every cast below picks its slot by number alone.
   */
  private FragmentAntivirusQuickScanBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The argument order is fixed by the base constructor. For example, the second argument is
    // slot 10, the binding that setIncludes placed inside container slot 4, and the fifth argument
    // is that container itself.
    super(paramDataBindingComponent, paramView,
        (ShieldNativeAdpBinding) paramArrayOfObject[10],
        (NativeAdOverlayBinding) paramArrayOfObject[9],
        (FrameLayout) paramArrayOfObject[4],
        (FrameLayout) paramArrayOfObject[5],
        (FrameLayout) paramArrayOfObject[6],
        (AbstractButtonBinding) paramArrayOfObject[11],
        (AnimationBinding) paramArrayOfObject[12],
        (ShieldNativeAdpBinding) paramArrayOfObject[7],
        (FrameLayout) paramArrayOfObject[1],
        (FrameLayout) paramArrayOfObject[3],
        (ShieldNativeAdpBinding) paramArrayOfObject[8],
        (FrameLayout) paramArrayOfObject[2]);
    // setContainedBinding records this binding as the child's container, so a rebind request from
    // the child is routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.thirdShieldNativeAd);
    setContainedBinding(this.wifiNativeBannerAd);
    // Clearing the tag on each mapped container, and on the root at slot 0, removes the binding
    // tags mapBindings used to locate those views, leaving the tags free for other use.
    this.thirdShieldNativeAdContainer.setTag(null);
    this.autoScanSetupCardContainer.setTag(null);
    this.drawOverAppsPermissionCardContainer.setTag(null);
    setContainedBinding(this.autoScanSetupCard);
    setContainedBinding(this.drawOverAppsPermissionCard);
    setContainedBinding(this.firstShieldNativeAd);
    this.firstShieldNativeAdContainer.setTag(null);
    ((ConstraintLayout) paramArrayOfObject[0]).setTag(null);
    this.wifiNativeBannerAdContainer.setTag(null);
    setContainedBinding(this.secondShieldNativeAd);
    this.secondShieldNativeAdContainer.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(paramView);
    // Replaces the initial all-ones flag value with the full-rebind bit and requests the first
    // bind, which also invalidates every child.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // The flags are cleared under the lock before any child runs, so a change a child reports
    // while executing sets a bit that survives until the next pass rather than being lost.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    // Children run in a fixed order: the first, second and wifi ads, then the third ad, then the
    // two cards. hasPendingBindings, invalidateAll and setLifecycleOwner visit them in the same
    // order.
    executeBindingsOn(this.firstShieldNativeAd);
    executeBindingsOn(this.secondShieldNativeAd);
    executeBindingsOn(this.wifiNativeBannerAd);
    executeBindingsOn(this.thirdShieldNativeAd);
    executeBindingsOn(this.autoScanSetupCard);
    executeBindingsOn(this.drawOverAppsPermissionCard);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Only this binding's own flags are read under the lock; the six children are asked
      // afterwards, outside it.
      if (this.mDirtyFlags != 0L)
        return true; 
    }
    // Short-circuits on the first child that reports pending work. If the first ad is pending the
    // other five are never asked, and the result is false only when all six report nothing.
    return this.firstShieldNativeAd.hasPendingBindings() ? true : (this.secondShieldNativeAd.hasPendingBindings() ? true : (this.wifiNativeBannerAd.hasPendingBindings() ? true : (this.thirdShieldNativeAd.hasPendingBindings() ? true : (this.autoScanSetupCard.hasPendingBindings() ? true : this.drawOverAppsPermissionCard.hasPendingBindings()))));
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any single-child bits already set are replaced by the
      // full-rebind bit alone.
      this.mDirtyFlags = 64L;
    }
    // Each child is invalidated as well, because executeBindings does no work of its own besides
    // driving the children.
    this.firstShieldNativeAd.invalidateAll();
    this.secondShieldNativeAd.invalidateAll();
    this.wifiNativeBannerAd.invalidateAll();
    this.thirdShieldNativeAd.invalidateAll();
    this.autoScanSetupCard.invalidateAll();
    this.drawOverAppsPermissionCard.invalidateAll();
    // Schedules executeBindings. If this binding is itself contained in another, the request goes
    // through that container instead.
    requestRebind();
  }
  
  // Marks the dirty bit of the included binding whose observable changed; only fieldId 0 counts as a change.
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Traced example: with flags at 0, a call with paramInt1 3 and paramInt2 0 falls through to
    // the 0x8 branch, leaves flags at 8 and returns true. The same call with paramInt2 5 returns
    // false and leaves flags at 0.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3) {
            if (paramInt1 != 4) {
              // Any paramInt1 outside 0 to 5, negatives included, returns false without touching
              // the flags.
              if (paramInt1 != 5)
                return false; 
              if (paramInt2 == 0) {
                synchronized (this) {
                  this.mDirtyFlags |= 0x20L;
                }  
                return true;
              } 
              return false;
            } 
            if (paramInt2 == 0) {
              synchronized (this) {
                this.mDirtyFlags |= 0x10L;
              }  
              return true;
            } 
            return false;
          } 
          if (paramInt2 == 0) {
            synchronized (this) {
              this.mDirtyFlags |= 0x8L;
            }  
            return true;
          } 
          return false;
        } 
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4L;
          }  
          return true;
        } 
        return false;
      } 
      if (paramInt2 == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
        }  
        return true;
      } 
      return false;
    } 
    // paramInt1 0 reaches this branch directly; the nested tests mean each value from 0 to 5 lands
    // in exactly one branch and sets only its own bit.
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }  
      return true;
    } 
    return false;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    // The base class is given the owner first, then every child gets the same owner, so each
    // included layout observes with the same lifecycle as this one. A null owner is passed down to
    // all six unchanged.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.firstShieldNativeAd.setLifecycleOwner(paramLifecycleOwner);
    this.secondShieldNativeAd.setLifecycleOwner(paramLifecycleOwner);
    this.wifiNativeBannerAd.setLifecycleOwner(paramLifecycleOwner);
    this.thirdShieldNativeAd.setLifecycleOwner(paramLifecycleOwner);
    this.autoScanSetupCard.setLifecycleOwner(paramLifecycleOwner);
    this.drawOverAppsPermissionCard.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Stores nothing and reports true for every variable id and value, null included.
    return true;
  }
}
