package com.dravirio.home;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper for this package: turns a layout resource id into a ViewDataBinding for an
 * inflated view. Lookups for layouts not listed here return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an app layout resource id to its 1-based position in this table. The initial capacity of
   * 175 equals the number of entries put in the static block, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // Each layout gets a dense index from 1 to 175, and the order of these entries fixes the
    // index. Inserting or removing a line shifts every later index and moves layouts across the
    // 50-wide ranges used by getDataBinder. Any change here must keep the helper methods' cases in
    // step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_animation_settings, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_app_usage, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_auto_lock, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_customization_settings, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_full_screen_gallery, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_hide_apps, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_settings, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_test_ad_feed, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_uninstall_opt_out, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_web_view_interstitial, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_color_palette, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_header_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.antivirus_scan_result_details, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.antivirus_scanner_details_card, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.antivirus_scanner_loading_card, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.antivirus_scanner_walkthrough_details_card, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.app_list_recycler_view_header, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_app_usage_walkthru, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_check_security_answer, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_fragment_shield_right_swipe_default, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.email_attachment, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_ad_feed, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_antivirus_quick_scan, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_antivirus_result, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_antivirus_scanner, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_app_lock, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_apps_with_permission_list, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_av_auto_scan_setup, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_av_rewarded_ad_request, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_av_wt_consent, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_control_center_table_guide, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_data_safety_consent, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_default_prompt_dialog, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_default_prompt_dialog_test, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dialog_rate_us, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dialog_stickers, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_faq, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_faq_detail, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_hide_apps, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home_updated, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_iap_prompt_alpha, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_iap_prompt_alpha_discount, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_iap_prompt_beta, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_iap_prompt_charlie, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_image_gallery, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_launcher_explanation, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_launcher_tip_item, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_limited_time_offer, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_location_permission_consent, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_malware_list, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_manage_subscription, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_material_lockscreen, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_multi_keyword_wt, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_new_features_survey, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_newsfeed, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_notification_access, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_notification_panel, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_password_recovery, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_permission_list, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_pin_creation_exit, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_private_mode_enabled_warning, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_private_mode_info, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rewarded_ad_request, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rewarded_scan_and_data_consent, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_search, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_security_statistics, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shield_control_center, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shield_lockscreen, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shield_lockscreen_theme, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shield_main, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shield_main_view, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shield_walkthrough, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_subscription, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_threat_descriptions, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_uninstall_survey, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_unsubscribe_premium, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_updated_iap, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_vulnerability_list, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_walkthrough_app_lock, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_walkthrough_app_lock_a, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_walkthrough_permissions, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_walkthrough_right_swipe, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_walkthrough_welcome_shield_a, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_welcome_walkthrough, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_wifi_connected_devices, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_wifi_result_info, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_wifi_scanner, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.iap_annual_discount_card, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.iap_basic_card, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.iap_monthly_discount_card, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_adp_ad, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_adp_banner_ad, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_antivirus_result, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_check_permission, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock_adp_ad, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock_rounded_view_a, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock_rounded_view_b, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock_view, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock_view_a, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_app_lock_view_b, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_apps_header, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_banner_ad, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_banner_ad_email, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_blocked_sender, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_country, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_empty_state, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_featured_content_view, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_hide_app_view, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_ignore_all_button, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_ignored_app_with_permission, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_ignored_permission, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_native_feed_adp_ad, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_native_feed_mediated_ad, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_permission_check, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_reminder_task, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_shield_background_theme_selector, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_sticker, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_vulnerability_list, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_wifi_connected_device_details_list, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_wifi_connected_device_list, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_action_button, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_ad_feed_qsb, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_app_lock_card, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_applock_success_dialog, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_auto_scan_setup_card, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_auto_scan_setup_card_new, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_av_pre_scan, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_av_push_app_scan, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_av_push_scan_result, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_connected_ip_card, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_default_card, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_draw_over_apps_permission_card, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_featured_content_view_home, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_featured_content_view_sms, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_iap_card, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_lockscreen_snippet, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_native_ad_settings, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_native_applovin_yahoo, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_native_applovin_yahoo_newsfeed, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_native_applovin_yahoo_settings, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_native_banner_applovin_yahoo, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_one_offer_standard, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_one_offer_standard_v2, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_pin_card, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_pwm_app_card, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_shield_apps_qsb, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_shield_feed_qsb, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_shield_main_view, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_sliding_drawer_view, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_stats_info_card, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_threat_info_card, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_vpn_trial_time_remaining_counter_card, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_default_launcher_shield_a, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_intro_default, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_intro_default_a, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_intro_default_b, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_intro_default_c, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_intro_default_shield, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_walkthrough_intro_swipeable, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_wifi_scan_card, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lockscreen_native_adp_ad, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.main_native_banner_ad, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.minus_one_fragment_search, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.native_sms_interstitial_item_43b, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_fragment_search, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.new_item_antivirus_result, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notification_permission_item, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.shield_native_adp, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.shield_native_al, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_native_adp, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_native_banner_adp, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_scanner_details_card, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_scanner_no_network_card, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_scanner_permission_card, 175);
  }

  /**
   * Single-root overload: looks up the layout, requires a tag on the root view, then hands off to
   * the helper for that index range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Index 0 is never assigned, so it
    // means the layout has no binding in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids skip the tag check and fall through to the null return instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any helper is called. The
        // exception is unchecked, so callers get no compile-time signal.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created by helper methods, each covering 50 consecutive layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers for the dispatch: index 1 gives (1 - 1) / 50 = 0, index 50 gives 49 / 50 =
      // 0, index 51 gives 50 / 50 = 1, and index 175 gives 174 / 50 = 3. So the four branches
      // cover 1–50, 51–100, 101–150 and 151–175.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        // Index 3 covers only 151–175, because the table stops at 175. Raising the table size past
        // 200 would need a fifth branch, or those layouts would fall through to null.
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids absent from the table. It is also reached if an index ever falls
    // outside the four helper ranges.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. For a known layout with a null tag on the
   * first view it throws. Every other path, including known layouts with a tag, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must run before views[0] is read. An empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not inspected
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
