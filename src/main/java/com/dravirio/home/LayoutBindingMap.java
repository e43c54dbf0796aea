/*
 * Builds a static lookup table that maps data-binding layout tag strings to layout resource ids
 * read from LayoutIds. The static block fills the map with 175 entries, in alphabetical key order,
 * when the class is initialized. The class has no other members and cannot be instantiated
 * directly, so callers use only the public field. A caller passes a tag to get and receives the
 * boxed id, or null for any tag not listed. Every key follows one pattern, "layout/" + layout name
 * + "_0", so callers must build the full tag rather than pass a bare layout name.
 */
package com.dravirio.home;

import java.util.HashMap;

/**
 * Because the class is abstract and holds only static members, nothing needs an instance of it.
 * Class initialization runs the static block once, on the first read of layoutIdsByName, and the
 * JVM finishes that block before the read returns, so readers never see a partly filled map.
 */
public abstract class LayoutBindingMap {

  // Maps data-binding layout tags to their layout resource ids.
  public static final HashMap<String, Integer> layoutIdsByName;

  static {
    // The initial capacity of 175 equals the number of put calls below. HashMap rounds it up to
    // 256 buckets, and with the default load factor of 0.75 the resize threshold is 256 × 0.75 =
    // 192, so all 175 entries fit without a rehash. Adding more than 17 further entries would
    // trigger one.
    layoutIdsByName = new HashMap<>(175);
    // Each value is the LayoutIds field that has the same name as the layout inside its key. For
    // example, get("layout/activity_animation_settings_0") returns
    // LayoutIds.activity_animation_settings, while get("activity_animation_settings") returns null
    // because keys must match exactly.
    layoutIdsByName.put("layout/activity_animation_settings_0", Integer.valueOf(LayoutIds.activity_animation_settings));
    layoutIdsByName.put("layout/activity_app_usage_0", Integer.valueOf(LayoutIds.activity_app_usage));
    layoutIdsByName.put("layout/activity_auto_lock_0", Integer.valueOf(LayoutIds.activity_auto_lock));
    layoutIdsByName.put("layout/activity_customization_settings_0", Integer.valueOf(LayoutIds.activity_customization_settings));
    layoutIdsByName.put("layout/activity_full_screen_gallery_0", Integer.valueOf(LayoutIds.activity_full_screen_gallery));
    layoutIdsByName.put("layout/activity_hide_apps_0", Integer.valueOf(LayoutIds.activity_hide_apps));
    // Matching is whole-string equality, so "layout/activity_settings_0" and
    // "layout/activity_customization_settings_0" are independent keys even though one name ends
    // with the other.
    layoutIdsByName.put("layout/activity_settings_0", Integer.valueOf(LayoutIds.activity_settings));
    layoutIdsByName.put("layout/activity_test_ad_feed_0", Integer.valueOf(LayoutIds.activity_test_ad_feed));
    layoutIdsByName.put("layout/activity_uninstall_opt_out_0", Integer.valueOf(LayoutIds.activity_uninstall_opt_out));
    layoutIdsByName.put("layout/activity_web_view_interstitial_0", Integer.valueOf(LayoutIds.activity_web_view_interstitial));
    // Alphabetical insertion only keeps this list easy to scan. HashMap iterates in bucket order,
    // so keySet() will not return the keys in this sequence.
    layoutIdsByName.put("layout/adapter_color_palette_0", Integer.valueOf(LayoutIds.adapter_color_palette));
    layoutIdsByName.put("layout/adapter_header_layout_0", Integer.valueOf(LayoutIds.adapter_header_layout));
    layoutIdsByName.put("layout/antivirus_scan_result_details_0", Integer.valueOf(LayoutIds.antivirus_scan_result_details));
    layoutIdsByName.put("layout/antivirus_scanner_details_card_0", Integer.valueOf(LayoutIds.antivirus_scanner_details_card));
    layoutIdsByName.put("layout/antivirus_scanner_loading_card_0", Integer.valueOf(LayoutIds.antivirus_scanner_loading_card));
    layoutIdsByName.put("layout/antivirus_scanner_walkthrough_details_card_0", Integer.valueOf(LayoutIds.antivirus_scanner_walkthrough_details_card));
    layoutIdsByName.put("layout/app_list_recycler_view_header_0", Integer.valueOf(LayoutIds.app_list_recycler_view_header));
    layoutIdsByName.put("layout/dialog_app_usage_walkthru_0", Integer.valueOf(LayoutIds.dialog_app_usage_walkthru));
    layoutIdsByName.put("layout/dialog_check_security_answer_0", Integer.valueOf(LayoutIds.dialog_check_security_answer));
    layoutIdsByName.put("layout/dialog_fragment_shield_right_swipe_default_0", Integer.valueOf(LayoutIds.dialog_fragment_shield_right_swipe_default));
    layoutIdsByName.put("layout/email_attachment_0", Integer.valueOf(LayoutIds.email_attachment));
    // The fragment_ keys from here through fragment_wifi_scanner form the largest run. A tag for a
    // fragment layout missing from this run makes get return null, and unboxing that null into an
    // int throws NullPointerException.
    layoutIdsByName.put("layout/fragment_ad_feed_0", Integer.valueOf(LayoutIds.fragment_ad_feed));
    layoutIdsByName.put("layout/fragment_antivirus_quick_scan_0", Integer.valueOf(LayoutIds.fragment_antivirus_quick_scan));
    layoutIdsByName.put("layout/fragment_antivirus_result_0", Integer.valueOf(LayoutIds.fragment_antivirus_result));
    layoutIdsByName.put("layout/fragment_antivirus_scanner_0", Integer.valueOf(LayoutIds.fragment_antivirus_scanner));
    layoutIdsByName.put("layout/fragment_app_lock_0", Integer.valueOf(LayoutIds.fragment_app_lock));
    layoutIdsByName.put("layout/fragment_apps_with_permission_list_0", Integer.valueOf(LayoutIds.fragment_apps_with_permission_list));
    layoutIdsByName.put("layout/fragment_av_auto_scan_setup_0", Integer.valueOf(LayoutIds.fragment_av_auto_scan_setup));
    layoutIdsByName.put("layout/fragment_av_rewarded_ad_request_0", Integer.valueOf(LayoutIds.fragment_av_rewarded_ad_request));
    layoutIdsByName.put("layout/fragment_av_wt_consent_0", Integer.valueOf(LayoutIds.fragment_av_wt_consent));
    layoutIdsByName.put("layout/fragment_control_center_table_guide_0", Integer.valueOf(LayoutIds.fragment_control_center_table_guide));
    layoutIdsByName.put("layout/fragment_data_safety_consent_0", Integer.valueOf(LayoutIds.fragment_data_safety_consent));
    layoutIdsByName.put("layout/fragment_default_prompt_dialog_0", Integer.valueOf(LayoutIds.fragment_default_prompt_dialog));
    // The "_test" layout has its own key and id. Because "_0" always comes last, removing it from
    // "layout/fragment_default_prompt_dialog_test_0" gives back
    // fragment_default_prompt_dialog_test, not fragment_default_prompt_dialog.
    layoutIdsByName.put("layout/fragment_default_prompt_dialog_test_0", Integer.valueOf(LayoutIds.fragment_default_prompt_dialog_test));
    layoutIdsByName.put("layout/fragment_dialog_rate_us_0", Integer.valueOf(LayoutIds.fragment_dialog_rate_us));
    layoutIdsByName.put("layout/fragment_dialog_stickers_0", Integer.valueOf(LayoutIds.fragment_dialog_stickers));
    layoutIdsByName.put("layout/fragment_faq_0", Integer.valueOf(LayoutIds.fragment_faq));
    layoutIdsByName.put("layout/fragment_faq_detail_0", Integer.valueOf(LayoutIds.fragment_faq_detail));
    layoutIdsByName.put("layout/fragment_hide_apps_0", Integer.valueOf(LayoutIds.fragment_hide_apps));
    layoutIdsByName.put("layout/fragment_home_0", Integer.valueOf(LayoutIds.fragment_home));
    layoutIdsByName.put("layout/fragment_home_updated_0", Integer.valueOf(LayoutIds.fragment_home_updated));
    layoutIdsByName.put("layout/fragment_iap_prompt_alpha_0", Integer.valueOf(LayoutIds.fragment_iap_prompt_alpha));
    layoutIdsByName.put("layout/fragment_iap_prompt_alpha_discount_0", Integer.valueOf(LayoutIds.fragment_iap_prompt_alpha_discount));
    layoutIdsByName.put("layout/fragment_iap_prompt_beta_0", Integer.valueOf(LayoutIds.fragment_iap_prompt_beta));
    layoutIdsByName.put("layout/fragment_iap_prompt_charlie_0", Integer.valueOf(LayoutIds.fragment_iap_prompt_charlie));
    layoutIdsByName.put("layout/fragment_image_gallery_0", Integer.valueOf(LayoutIds.fragment_image_gallery));
    layoutIdsByName.put("layout/fragment_launcher_explanation_0", Integer.valueOf(LayoutIds.fragment_launcher_explanation));
    layoutIdsByName.put("layout/fragment_launcher_tip_item_0", Integer.valueOf(LayoutIds.fragment_launcher_tip_item));
    layoutIdsByName.put("layout/fragment_limited_time_offer_0", Integer.valueOf(LayoutIds.fragment_limited_time_offer));
    layoutIdsByName.put("layout/fragment_location_permission_consent_0", Integer.valueOf(LayoutIds.fragment_location_permission_consent));
    layoutIdsByName.put("layout/fragment_malware_list_0", Integer.valueOf(LayoutIds.fragment_malware_list));
    layoutIdsByName.put("layout/fragment_manage_subscription_0", Integer.valueOf(LayoutIds.fragment_manage_subscription));
    layoutIdsByName.put("layout/fragment_material_lockscreen_0", Integer.valueOf(LayoutIds.fragment_material_lockscreen));
    layoutIdsByName.put("layout/fragment_multi_keyword_wt_0", Integer.valueOf(LayoutIds.fragment_multi_keyword_wt));
    layoutIdsByName.put("layout/fragment_new_features_survey_0", Integer.valueOf(LayoutIds.fragment_new_features_survey));
    layoutIdsByName.put("layout/fragment_newsfeed_0", Integer.valueOf(LayoutIds.fragment_newsfeed));
    layoutIdsByName.put("layout/fragment_notification_access_0", Integer.valueOf(LayoutIds.fragment_notification_access));
    layoutIdsByName.put("layout/fragment_notification_panel_0", Integer.valueOf(LayoutIds.fragment_notification_panel));
    // Integer.valueOf never returns null, so none of these entries stores a null value. As long as
    // only this block has written to the map, a null from get means the tag is absent.
    layoutIdsByName.put("layout/fragment_password_recovery_0", Integer.valueOf(LayoutIds.fragment_password_recovery));
    layoutIdsByName.put("layout/fragment_permission_list_0", Integer.valueOf(LayoutIds.fragment_permission_list));
    layoutIdsByName.put("layout/fragment_pin_creation_exit_0", Integer.valueOf(LayoutIds.fragment_pin_creation_exit));
    layoutIdsByName.put("layout/fragment_private_mode_enabled_warning_0", Integer.valueOf(LayoutIds.fragment_private_mode_enabled_warning));
    layoutIdsByName.put("layout/fragment_private_mode_info_0", Integer.valueOf(LayoutIds.fragment_private_mode_info));
    layoutIdsByName.put("layout/fragment_rewarded_ad_request_0", Integer.valueOf(LayoutIds.fragment_rewarded_ad_request));
    layoutIdsByName.put("layout/fragment_rewarded_scan_and_data_consent_0", Integer.valueOf(LayoutIds.fragment_rewarded_scan_and_data_consent));
    layoutIdsByName.put("layout/fragment_search_0", Integer.valueOf(LayoutIds.fragment_search));
    layoutIdsByName.put("layout/fragment_security_statistics_0", Integer.valueOf(LayoutIds.fragment_security_statistics));
    layoutIdsByName.put("layout/fragment_shield_control_center_0", Integer.valueOf(LayoutIds.fragment_shield_control_center));
    layoutIdsByName.put("layout/fragment_shield_lockscreen_0", Integer.valueOf(LayoutIds.fragment_shield_lockscreen));
    layoutIdsByName.put("layout/fragment_shield_lockscreen_theme_0", Integer.valueOf(LayoutIds.fragment_shield_lockscreen_theme));
    layoutIdsByName.put("layout/fragment_shield_main_0", Integer.valueOf(LayoutIds.fragment_shield_main));
    // This entry and layout_shield_main_view further down share the ending shield_main_view. Their
    // keys still differ in the name's prefix, so they map to separate LayoutIds fields and never
    // collide.
    layoutIdsByName.put("layout/fragment_shield_main_view_0", Integer.valueOf(LayoutIds.fragment_shield_main_view));
    layoutIdsByName.put("layout/fragment_shield_walkthrough_0", Integer.valueOf(LayoutIds.fragment_shield_walkthrough));
    layoutIdsByName.put("layout/fragment_subscription_0", Integer.valueOf(LayoutIds.fragment_subscription));
    layoutIdsByName.put("layout/fragment_threat_descriptions_0", Integer.valueOf(LayoutIds.fragment_threat_descriptions));
    layoutIdsByName.put("layout/fragment_uninstall_survey_0", Integer.valueOf(LayoutIds.fragment_uninstall_survey));
    layoutIdsByName.put("layout/fragment_unsubscribe_premium_0", Integer.valueOf(LayoutIds.fragment_unsubscribe_premium));
    layoutIdsByName.put("layout/fragment_updated_iap_0", Integer.valueOf(LayoutIds.fragment_updated_iap));
    layoutIdsByName.put("layout/fragment_vulnerability_list_0", Integer.valueOf(LayoutIds.fragment_vulnerability_list));
    layoutIdsByName.put("layout/fragment_walkthrough_app_lock_0", Integer.valueOf(LayoutIds.fragment_walkthrough_app_lock));
    // A letter variant sits between the base name and "_0":
    // "layout/fragment_walkthrough_app_lock_a_0" finds the fragment_walkthrough_app_lock_a field,
    // not the one on the line above.
    layoutIdsByName.put("layout/fragment_walkthrough_app_lock_a_0", Integer.valueOf(LayoutIds.fragment_walkthrough_app_lock_a));
    layoutIdsByName.put("layout/fragment_walkthrough_permissions_0", Integer.valueOf(LayoutIds.fragment_walkthrough_permissions));
    layoutIdsByName.put("layout/fragment_walkthrough_right_swipe_0", Integer.valueOf(LayoutIds.fragment_walkthrough_right_swipe));
    layoutIdsByName.put("layout/fragment_walkthrough_welcome_shield_a_0", Integer.valueOf(LayoutIds.fragment_walkthrough_welcome_shield_a));
    layoutIdsByName.put("layout/fragment_welcome_walkthrough_0", Integer.valueOf(LayoutIds.fragment_welcome_walkthrough));
    layoutIdsByName.put("layout/fragment_wifi_connected_devices_0", Integer.valueOf(LayoutIds.fragment_wifi_connected_devices));
    layoutIdsByName.put("layout/fragment_wifi_result_info_0", Integer.valueOf(LayoutIds.fragment_wifi_result_info));
    layoutIdsByName.put("layout/fragment_wifi_scanner_0", Integer.valueOf(LayoutIds.fragment_wifi_scanner));
    layoutIdsByName.put("layout/iap_annual_discount_card_0", Integer.valueOf(LayoutIds.iap_annual_discount_card));
    layoutIdsByName.put("layout/iap_basic_card_0", Integer.valueOf(LayoutIds.iap_basic_card));
    layoutIdsByName.put("layout/iap_monthly_discount_card_0", Integer.valueOf(LayoutIds.iap_monthly_discount_card));
    layoutIdsByName.put("layout/item_adp_ad_0", Integer.valueOf(LayoutIds.item_adp_ad));
    layoutIdsByName.put("layout/item_adp_banner_ad_0", Integer.valueOf(LayoutIds.item_adp_banner_ad));
    layoutIdsByName.put("layout/item_antivirus_result_0", Integer.valueOf(LayoutIds.item_antivirus_result));
    layoutIdsByName.put("layout/item_app_check_permission_0", Integer.valueOf(LayoutIds.item_app_check_permission));
    layoutIdsByName.put("layout/item_app_lock_adp_ad_0", Integer.valueOf(LayoutIds.item_app_lock_adp_ad));
    // Each key appears once in this block. A second put with a key already present would silently
    // replace the earlier id, leaving size() one lower than the number of put calls.
    layoutIdsByName.put("layout/item_app_lock_rounded_view_a_0", Integer.valueOf(LayoutIds.item_app_lock_rounded_view_a));
    layoutIdsByName.put("layout/item_app_lock_rounded_view_b_0", Integer.valueOf(LayoutIds.item_app_lock_rounded_view_b));
    layoutIdsByName.put("layout/item_app_lock_view_0", Integer.valueOf(LayoutIds.item_app_lock_view));
    layoutIdsByName.put("layout/item_app_lock_view_a_0", Integer.valueOf(LayoutIds.item_app_lock_view_a));
    layoutIdsByName.put("layout/item_app_lock_view_b_0", Integer.valueOf(LayoutIds.item_app_lock_view_b));
    layoutIdsByName.put("layout/item_apps_header_0", Integer.valueOf(LayoutIds.item_apps_header));
    layoutIdsByName.put("layout/item_banner_ad_0", Integer.valueOf(LayoutIds.item_banner_ad));
    // The "_email" variant is its own key. Looking up "layout/item_banner_ad_0" never returns the
    // id of item_banner_ad_email, because no prefix matching takes place.
    layoutIdsByName.put("layout/item_banner_ad_email_0", Integer.valueOf(LayoutIds.item_banner_ad_email));
    layoutIdsByName.put("layout/item_blocked_sender_0", Integer.valueOf(LayoutIds.item_blocked_sender));
    layoutIdsByName.put("layout/item_country_0", Integer.valueOf(LayoutIds.item_country));
    layoutIdsByName.put("layout/item_empty_state_0", Integer.valueOf(LayoutIds.item_empty_state));
    layoutIdsByName.put("layout/item_featured_content_view_0", Integer.valueOf(LayoutIds.item_featured_content_view));
    layoutIdsByName.put("layout/item_hide_app_view_0", Integer.valueOf(LayoutIds.item_hide_app_view));
    layoutIdsByName.put("layout/item_ignore_all_button_0", Integer.valueOf(LayoutIds.item_ignore_all_button));
    layoutIdsByName.put("layout/item_ignored_app_with_permission_0", Integer.valueOf(LayoutIds.item_ignored_app_with_permission));
    layoutIdsByName.put("layout/item_ignored_permission_0", Integer.valueOf(LayoutIds.item_ignored_permission));
    layoutIdsByName.put("layout/item_native_feed_adp_ad_0", Integer.valueOf(LayoutIds.item_native_feed_adp_ad));
    layoutIdsByName.put("layout/item_native_feed_mediated_ad_0", Integer.valueOf(LayoutIds.item_native_feed_mediated_ad));
    layoutIdsByName.put("layout/item_permission_check_0", Integer.valueOf(LayoutIds.item_permission_check));
    layoutIdsByName.put("layout/item_reminder_task_0", Integer.valueOf(LayoutIds.item_reminder_task));
    layoutIdsByName.put("layout/item_shield_background_theme_selector_0", Integer.valueOf(LayoutIds.item_shield_background_theme_selector));
    layoutIdsByName.put("layout/item_sticker_0", Integer.valueOf(LayoutIds.item_sticker));
    layoutIdsByName.put("layout/item_vulnerability_list_0", Integer.valueOf(LayoutIds.item_vulnerability_list));
    layoutIdsByName.put("layout/item_wifi_connected_device_details_list_0", Integer.valueOf(LayoutIds.item_wifi_connected_device_details_list));
    layoutIdsByName.put("layout/item_wifi_connected_device_list_0", Integer.valueOf(LayoutIds.item_wifi_connected_device_list));
    // For layout_ names the word "layout" appears twice in the key, once as the fixed prefix
    // before the slash and once in the name itself. The tag for layout_action_button is therefore
    // "layout/layout_action_button_0".
    layoutIdsByName.put("layout/layout_action_button_0", Integer.valueOf(LayoutIds.layout_action_button));
    layoutIdsByName.put("layout/layout_ad_feed_qsb_0", Integer.valueOf(LayoutIds.layout_ad_feed_qsb));
    layoutIdsByName.put("layout/layout_app_lock_card_0", Integer.valueOf(LayoutIds.layout_app_lock_card));
    layoutIdsByName.put("layout/layout_applock_success_dialog_0", Integer.valueOf(LayoutIds.layout_applock_success_dialog));
    layoutIdsByName.put("layout/layout_auto_scan_setup_card_0", Integer.valueOf(LayoutIds.layout_auto_scan_setup_card));
    // Both the base card and its "_new" variant need entries, since the map offers no fallback
    // from one name to the other.
    layoutIdsByName.put("layout/layout_auto_scan_setup_card_new_0", Integer.valueOf(LayoutIds.layout_auto_scan_setup_card_new));
    layoutIdsByName.put("layout/layout_av_pre_scan_0", Integer.valueOf(LayoutIds.layout_av_pre_scan));
    layoutIdsByName.put("layout/layout_av_push_app_scan_0", Integer.valueOf(LayoutIds.layout_av_push_app_scan));
    layoutIdsByName.put("layout/layout_av_push_scan_result_0", Integer.valueOf(LayoutIds.layout_av_push_scan_result));
    layoutIdsByName.put("layout/layout_connected_ip_card_0", Integer.valueOf(LayoutIds.layout_connected_ip_card));
    layoutIdsByName.put("layout/layout_default_card_0", Integer.valueOf(LayoutIds.layout_default_card));
    layoutIdsByName.put("layout/layout_draw_over_apps_permission_card_0", Integer.valueOf(LayoutIds.layout_draw_over_apps_permission_card));
    layoutIdsByName.put("layout/layout_featured_content_view_home_0", Integer.valueOf(LayoutIds.layout_featured_content_view_home));
    layoutIdsByName.put("layout/layout_featured_content_view_sms_0", Integer.valueOf(LayoutIds.layout_featured_content_view_sms));
    layoutIdsByName.put("layout/layout_iap_card_0", Integer.valueOf(LayoutIds.layout_iap_card));
    layoutIdsByName.put("layout/layout_lockscreen_snippet_0", Integer.valueOf(LayoutIds.layout_lockscreen_snippet));
    layoutIdsByName.put("layout/layout_native_ad_settings_0", Integer.valueOf(LayoutIds.layout_native_ad_settings));
    layoutIdsByName.put("layout/layout_native_applovin_yahoo_0", Integer.valueOf(LayoutIds.layout_native_applovin_yahoo));
    layoutIdsByName.put("layout/layout_native_applovin_yahoo_newsfeed_0", Integer.valueOf(LayoutIds.layout_native_applovin_yahoo_newsfeed));
    layoutIdsByName.put("layout/layout_native_applovin_yahoo_settings_0", Integer.valueOf(LayoutIds.layout_native_applovin_yahoo_settings));
    layoutIdsByName.put("layout/layout_native_banner_applovin_yahoo_0", Integer.valueOf(LayoutIds.layout_native_banner_applovin_yahoo));
    layoutIdsByName.put("layout/layout_one_offer_standard_0", Integer.valueOf(LayoutIds.layout_one_offer_standard));
    // "_v2" is part of the layout name, so "layout/layout_one_offer_standard_v2_0" finds
    // layout_one_offer_standard_v2 and the base name keeps its own line above.
    layoutIdsByName.put("layout/layout_one_offer_standard_v2_0", Integer.valueOf(LayoutIds.layout_one_offer_standard_v2));
    layoutIdsByName.put("layout/layout_pin_card_0", Integer.valueOf(LayoutIds.layout_pin_card));
    layoutIdsByName.put("layout/layout_pwm_app_card_0", Integer.valueOf(LayoutIds.layout_pwm_app_card));
    layoutIdsByName.put("layout/layout_shield_apps_qsb_0", Integer.valueOf(LayoutIds.layout_shield_apps_qsb));
    layoutIdsByName.put("layout/layout_shield_feed_qsb_0", Integer.valueOf(LayoutIds.layout_shield_feed_qsb));
    layoutIdsByName.put("layout/layout_shield_main_view_0", Integer.valueOf(LayoutIds.layout_shield_main_view));
    layoutIdsByName.put("layout/layout_sliding_drawer_view_0", Integer.valueOf(LayoutIds.layout_sliding_drawer_view));
    layoutIdsByName.put("layout/layout_stats_info_card_0", Integer.valueOf(LayoutIds.layout_stats_info_card));
    layoutIdsByName.put("layout/layout_threat_info_card_0", Integer.valueOf(LayoutIds.layout_threat_info_card));
    layoutIdsByName.put("layout/layout_vpn_trial_time_remaining_counter_card_0", Integer.valueOf(LayoutIds.layout_vpn_trial_time_remaining_counter_card));
    layoutIdsByName.put("layout/layout_walkthrough_default_launcher_shield_a_0", Integer.valueOf(LayoutIds.layout_walkthrough_default_launcher_shield_a));
    layoutIdsByName.put("layout/layout_walkthrough_intro_default_0", Integer.valueOf(LayoutIds.layout_walkthrough_intro_default));
    layoutIdsByName.put("layout/layout_walkthrough_intro_default_a_0", Integer.valueOf(LayoutIds.layout_walkthrough_intro_default_a));
    layoutIdsByName.put("layout/layout_walkthrough_intro_default_b_0", Integer.valueOf(LayoutIds.layout_walkthrough_intro_default_b));
    layoutIdsByName.put("layout/layout_walkthrough_intro_default_c_0", Integer.valueOf(LayoutIds.layout_walkthrough_intro_default_c));
    layoutIdsByName.put("layout/layout_walkthrough_intro_default_shield_0", Integer.valueOf(LayoutIds.layout_walkthrough_intro_default_shield));
    layoutIdsByName.put("layout/layout_walkthrough_intro_swipeable_0", Integer.valueOf(LayoutIds.layout_walkthrough_intro_swipeable));
    layoutIdsByName.put("layout/layout_wifi_scan_card_0", Integer.valueOf(LayoutIds.layout_wifi_scan_card));
    layoutIdsByName.put("layout/lockscreen_native_adp_ad_0", Integer.valueOf(LayoutIds.lockscreen_native_adp_ad));
    layoutIdsByName.put("layout/main_native_banner_ad_0", Integer.valueOf(LayoutIds.main_native_banner_ad));
    layoutIdsByName.put("layout/minus_one_fragment_search_0", Integer.valueOf(LayoutIds.minus_one_fragment_search));
    // Digits inside a name do not change the pattern; the key still ends in "_0", giving
    // "layout/native_sms_interstitial_item_43b_0".
    layoutIdsByName.put("layout/native_sms_interstitial_item_43b_0", Integer.valueOf(LayoutIds.native_sms_interstitial_item_43b));
    layoutIdsByName.put("layout/new_fragment_search_0", Integer.valueOf(LayoutIds.new_fragment_search));
    // new_item_antivirus_result has its own key, separate from item_antivirus_result. A tag
    // differing only in a leading word is a different entry, so each variant has to be listed.
    layoutIdsByName.put("layout/new_item_antivirus_result_0", Integer.valueOf(LayoutIds.new_item_antivirus_result));
    layoutIdsByName.put("layout/notification_permission_item_0", Integer.valueOf(LayoutIds.notification_permission_item));
    layoutIdsByName.put("layout/shield_native_adp_0", Integer.valueOf(LayoutIds.shield_native_adp));
    layoutIdsByName.put("layout/shield_native_al_0", Integer.valueOf(LayoutIds.shield_native_al));
    layoutIdsByName.put("layout/wifi_native_adp_0", Integer.valueOf(LayoutIds.wifi_native_adp));
    layoutIdsByName.put("layout/wifi_native_banner_adp_0", Integer.valueOf(LayoutIds.wifi_native_banner_adp));
    layoutIdsByName.put("layout/wifi_scanner_details_card_0", Integer.valueOf(LayoutIds.wifi_scanner_details_card));
    layoutIdsByName.put("layout/wifi_scanner_no_network_card_0", Integer.valueOf(LayoutIds.wifi_scanner_no_network_card));
    // This is the last of the 175 puts, and the map is complete once the static block ends. The
    // field is final, but that fixes only the reference, so any caller can still put or remove
    // entries afterwards and change what every other reader sees.
    layoutIdsByName.put("layout/wifi_scanner_permission_card_0", Integer.valueOf(LayoutIds.wifi_scanner_permission_card));
  }
}
