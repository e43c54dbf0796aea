/*
 * Holds a flat table of named int values: each public static field maps a lowercase name to one
 * fixed number, and nothing in this class reads, combines or changes them. The 401 fields run in
 * character order by name, with the underscore sorting before letters. Their values rise strictly
 * with that order, from 2131558428 to 2131559043, so no two fields share a value. Values are
 * assigned in declaration order when the class is first initialised, which the first read of any
 * field triggers. No field is final, so none is a compile-time constant: every reader gets the
 * current value at run time, and any class may reassign it.
 */
package com.dravirio.home;

/**
 * Declared abstract but with no abstract methods, so it cannot be created with new directly. Every
 * member is static, so callers read values through the class name, as in LayoutIds.launcher, and
 * need no instance. A subclass would share these same static fields rather than get copies, so a
 * write made through any class name changes the one value that every reader sees.
 */
public abstract class LayoutIds {

    /**
     * Opens the 31 fields prefixed activity_. Their values climb by one per field from 2131558428
     * to 2131558459, apart from one skipped value noted below: the span holds 32 numbers, less the
     * one skipped, giving 31.
     */
    public static int activity_animation_settings = 2131558428;
    public static int activity_antivirus_scan = 2131558429;
    public static int activity_app_lock = 2131558430;
    /**
     * The value jumps from 2131558430 to 2131558432 here, leaving 2131558431 unused. Order and
     * uniqueness still hold, because each value only has to exceed the one before it.
     */
    public static int activity_app_usage = 2131558432;
    public static int activity_auto_lock = 2131558433;
    public static int activity_browser = 2131558434;
    public static int activity_compose_launcher = 2131558435;
    public static int activity_contacts = 2131558436;
    public static int activity_currency = 2131558437;
    public static int activity_customization_settings = 2131558438;
    public static int activity_default_launcher_guideline_blue = 2131558439;
    public static int activity_default_launcher_guideline_email = 2131558440;
    public static int activity_default_launcher_guideline_white = 2131558441;
    public static int activity_faq = 2131558442;
    public static int activity_full_screen_gallery = 2131558443;
    public static int activity_hidden_settings = 2131558444;
    public static int activity_hide_apps = 2131558445;
    public static int activity_icon_pack_chooser = 2131558446;
    public static int activity_launcher_settings = 2131558447;
    public static int activity_new_search = 2131558448;
    public static int activity_search = 2131558449;
    public static int activity_settings = 2131558450;
    public static int activity_shield_store = 2131558451;
    public static int activity_store = 2131558452;
    public static int activity_store_detail = 2131558453;
    public static int activity_tasks = 2131558454;
    public static int activity_test_ad_feed = 2131558455;
    public static int activity_uninstall_opt_out = 2131558456;
    public static int activity_web_view_interstitial = 2131558457;
    public static int activity_wifi_scan = 2131558458;
    public static int activity_yahoo_search = 2131558459;
    /**
     * From here the step of one continues unbroken: 2131558460 through 2131558487 cover the 28
     * fields up to and including the last app_view_interstitial entry. Within this run a field's
     * value is 2131558460 plus its zero-based place; adapter_header_layout, the third, is
     * 2131558460 + 2 = 2131558462.
     */
    public static int ad_attribution = 2131558460;
    public static int adapter_color_palette = 2131558461;
    public static int adapter_header_layout = 2131558462;
    public static int all_apps = 2131558463;
    public static int all_apps_button = 2131558464;
    public static int all_apps_divider = 2131558465;
    public static int all_apps_divider_dark = 2131558466;
    public static int all_apps_empty_search = 2131558467;
    public static int all_apps_icon = 2131558468;
    public static int all_apps_search_divider = 2131558469;
    public static int all_apps_search_divider_dark = 2131558470;
    public static int all_apps_search_market = 2131558471;
    public static int all_apps_search_market_dark = 2131558472;
    public static int all_apps_search_web = 2131558473;
    public static int all_apps_search_web_dark = 2131558474;
    public static int antivirus_scan_result_details = 2131558475;
    public static int antivirus_scanner_details_card = 2131558476;
    public static int antivirus_scanner_loading_card = 2131558477;
    public static int antivirus_scanner_walkthrough_details_card = 2131558478;
    public static int app_icon = 2131558479;
    public static int app_list_recycler_view_header = 2131558480;
    public static int app_view_interstitial_activity_36 = 2131558481;
    public static int app_view_interstitial_activity_36b = 2131558482;
    public static int app_view_interstitial_activity_36c = 2131558483;
    public static int app_view_interstitial_activity_36d = 2131558484;
    public static int app_view_interstitial_activity_36e = 2131558485;
    public static int app_view_interstitial_activity_41 = 2131558486;
    public static int app_view_interstitial_shield_all_blue = 2131558487;
    /**
     * Two values, 2131558488 and 2131558489, are skipped before this field, so the pair prefixed
     * appwidget_ takes 2131558490 and 2131558491.
     */
    public static int appwidget_error = 2131558490;
    public static int appwidget_not_ready = 2131558491;
    /**
     * Twelve values, 2131558492 through 2131558503, lie unused between appwidget_not_ready and
     * contact_widget, since 2131558504 − 2131558491 − 1 = 12.
     */
    public static int contact_widget = 2131558504;
    public static int contact_widget_container = 2131558505;
    /**
     * Two more values, 2131558506 and 2131558507, are skipped before custom_left_screen. The four
     * fields from here through deep_shortcuts_container then take 2131558508 to 2131558511 in
     * order.
     */
    public static int custom_left_screen = 2131558508;
    public static int custom_toast = 2131558509;
    public static int deep_shortcut = 2131558510;
    public static int deep_shortcuts_container = 2131558511;
    /**
     * Fifteen values lie unused before this field, because 2131558527 − 2131558511 − 1 = 15. The
     * seven fields from here through email_attachment then run one apart, ending at 2131558533.
     */
    public static int dialog_access_make_default = 2131558527;
    public static int dialog_app_usage_walkthru = 2131558528;
    public static int dialog_check_security_answer = 2131558529;
    public static int dialog_fragment_shield_right_swipe_default = 2131558530;
    public static int drop_target_bar_horz = 2131558531;
    public static int drop_target_bar_vert = 2131558532;
    public static int email_attachment = 2131558533;
    /**
     * A single value, 2131558534, is skipped before the float_ group. After it, values run
     * unbroken through the float_, folder_ and early fragment_ fields up to 2131558594.
     */
    public static int float_default_window_view = 2131558535;
    public static int float_dimiss_overlay = 2131558536;
    public static int float_inbox_window_view = 2131558537;
    public static int float_retargeting_window_view = 2131558538;
    public static int float_swipe_walkthrough_window_view = 2131558539;
    public static int folder_application = 2131558540;
    public static int folder_icon = 2131558541;
    /**
     * The fragment_ prefix holds 79 fields spanning 2131558542 to 2131558621. That span contains
     * 80 numbers; the one left out, 2131558595, falls between fragment_settings_launcher and
     * fragment_shield_control_center.
     */
    public static int fragment_ad_feed = 2131558542;
    public static int fragment_antivirus_quick_scan = 2131558543;
    public static int fragment_antivirus_result = 2131558544;
    public static int fragment_antivirus_scanner = 2131558545;
    public static int fragment_app_lock = 2131558546;
    public static int fragment_apps_with_permission_list = 2131558547;
    public static int fragment_av_auto_scan_setup = 2131558548;
    public static int fragment_av_rewarded_ad_request = 2131558549;
    public static int fragment_av_wt_consent = 2131558550;
    public static int fragment_control_center_table_guide = 2131558551;
    public static int fragment_data_safety_consent = 2131558552;
    public static int fragment_default_prompt_dialog = 2131558553;
    public static int fragment_default_prompt_dialog_test = 2131558554;
    public static int fragment_dialog_rate_us = 2131558555;
    public static int fragment_dialog_stickers = 2131558556;
    public static int fragment_faq = 2131558557;
    public static int fragment_faq_detail = 2131558558;
    public static int fragment_fingerprint_auth_dialog = 2131558559;
    public static int fragment_hide_apps = 2131558560;
    public static int fragment_home = 2131558561;
    public static int fragment_home_updated = 2131558562;
    public static int fragment_iap_prompt_alpha = 2131558563;
    public static int fragment_iap_prompt_alpha_discount = 2131558564;
    public static int fragment_iap_prompt_beta = 2131558565;
    public static int fragment_iap_prompt_charlie = 2131558566;
    public static int fragment_image_gallery = 2131558567;
    public static int fragment_intro_gdpr = 2131558568;
    public static int fragment_launcher_explanation = 2131558569;
    public static int fragment_launcher_tip_item = 2131558570;
    public static int fragment_limited_time_offer = 2131558571;
    public static int fragment_location_permission_consent = 2131558572;
    public static int fragment_lockscreen_default = 2131558573;
    public static int fragment_lockscreen_prompt_backup = 2131558574;
    public static int fragment_lockscreen_set_backup = 2131558575;
    public static int fragment_malware_list = 2131558576;
    public static int fragment_manage_subscription = 2131558577;
    public static int fragment_material_lockscreen = 2131558578;
    public static int fragment_multi_keyword_wt = 2131558579;
    public static int fragment_new_features_survey = 2131558580;
    public static int fragment_newsfeed = 2131558581;
    public static int fragment_notification_access = 2131558582;
    public static int fragment_notification_panel = 2131558583;
    public static int fragment_password_recovery = 2131558584;
    public static int fragment_permission_list = 2131558585;
    public static int fragment_pin_creation_exit = 2131558586;
    public static int fragment_private_mode_enabled_warning = 2131558587;
    public static int fragment_private_mode_info = 2131558588;
    public static int fragment_rewarded_ad_request = 2131558589;
    public static int fragment_rewarded_scan_and_data_consent = 2131558590;
    public static int fragment_search = 2131558591;
    public static int fragment_security_statistics = 2131558592;
    public static int fragment_settings_dialog_list = 2131558593;
    public static int fragment_settings_launcher = 2131558594;
    /**
     * Value 2131558595 is skipped here. From this field on, values again rise by one through
     * iap_pro_card at 2131558627, which is 32 fields counting both ends.
     */
    public static int fragment_shield_control_center = 2131558596;
    public static int fragment_shield_lockscreen = 2131558597;
    public static int fragment_shield_lockscreen_theme = 2131558598;
    public static int fragment_shield_main = 2131558599;
    public static int fragment_shield_main_view = 2131558600;
    public static int fragment_shield_walkthrough = 2131558601;
    public static int fragment_subscription = 2131558602;
    public static int fragment_theme_prompt = 2131558603;
    public static int fragment_threat_descriptions = 2131558604;
    public static int fragment_uninstall_survey = 2131558605;
    public static int fragment_unsubscribe_premium = 2131558606;
    public static int fragment_updated_iap = 2131558607;
    public static int fragment_vulnerability_list = 2131558608;
    public static int fragment_walkthrough_app_lock = 2131558609;
    public static int fragment_walkthrough_app_lock_a = 2131558610;
    public static int fragment_walkthrough_dialog = 2131558611;
    public static int fragment_walkthrough_dialog_shield = 2131558612;
    public static int fragment_walkthrough_dialog_shield_test = 2131558613;
    public static int fragment_walkthrough_info = 2131558614;
    public static int fragment_walkthrough_permissions = 2131558615;
    public static int fragment_walkthrough_right_swipe = 2131558616;
    public static int fragment_walkthrough_welcome_shield_a = 2131558617;
    public static int fragment_welcome_walkthrough = 2131558618;
    public static int fragment_wifi_connected_devices = 2131558619;
    public static int fragment_wifi_result_info = 2131558620;
    public static int fragment_wifi_scanner = 2131558621;
    /**
     * The two hotseat entries continue the unbroken run straight after the last fragment_ value,
     * taking 2131558622 and 2131558623.
     */
    public static int hotseat = 2131558622;
    public static int hotseat_modern = 2131558623;
    public static int iap_annual_discount_card = 2131558624;
    public static int iap_basic_card = 2131558625;
    public static int iap_monthly_discount_card = 2131558626;
    public static int iap_pro_card = 2131558627;
    /**
     * Four values, 2131558628 through 2131558631, go unused before installed_attribution. From
     * here the step of one holds across 168 fields, up to list_item_notification_search_bar_basic
     * at 2131558799.
     */
    public static int installed_attribution = 2131558632;
    /**
     * The item_ prefix covers 78 fields valued 2131558633 to 2131558710, which are exactly 78
     * consecutive numbers. Within this prefix a field's value minus 2131558633 therefore gives its
     * zero-based place; item_app_lock_view, for instance, is 2131558641, the ninth.
     */
    public static int item_adp_ad = 2131558633;
    public static int item_adp_banner_ad = 2131558634;
    public static int item_animation_option = 2131558635;
    public static int item_antivirus_result = 2131558636;
    public static int item_app_check_permission = 2131558637;
    public static int item_app_lock_adp_ad = 2131558638;
    public static int item_app_lock_rounded_view_a = 2131558639;
    public static int item_app_lock_rounded_view_b = 2131558640;
    public static int item_app_lock_view = 2131558641;
    public static int item_app_lock_view_a = 2131558642;
    public static int item_app_lock_view_b = 2131558643;
    public static int item_app_malware_status = 2131558644;
    public static int item_app_usage = 2131558645;
    public static int item_app_view_interstitial_36 = 2131558646;
    public static int item_app_view_interstitial_40 = 2131558647;
    public static int item_app_view_interstitial_41 = 2131558648;
    public static int item_app_view_interstitial_42 = 2131558649;
    public static int item_app_view_interstitial_shield_all_blue = 2131558650;
    public static int item_apps_header = 2131558651;
    public static int item_attachment = 2131558652;
    public static int item_background_selector = 2131558653;
    public static int item_banner_ad = 2131558654;
    public static int item_banner_ad_email = 2131558655;
    public static int item_blocked_contact = 2131558656;
    public static int item_blocked_sender = 2131558657;
    public static int item_contact_linear = 2131558658;
    public static int item_contact_regular = 2131558659;
    public static int item_country = 2131558660;
    public static int item_custom_launcher_app = 2131558661;
    public static int item_empty_state = 2131558662;
    public static int item_featured_content_view = 2131558663;
    public static int item_feed_ad = 2131558664;
    public static int item_feed_ad_material = 2131558665;
    public static int item_feed_apps = 2131558666;
    public static int item_feed_apps_material = 2131558667;
    public static int item_feed_buzz = 2131558668;
    public static int item_feed_buzz_material = 2131558669;
    public static int item_feed_recent_searches = 2131558670;
    public static int item_feed_yhs_suggestions = 2131558671;
    public static int item_gallery = 2131558672;
    public static int item_game_currency = 2131558673;
    public static int item_hide_app_view = 2131558674;
    public static int item_iap_inventory = 2131558675;
    public static int item_icon_pack = 2131558676;
    public static int item_ignore_all_button = 2131558677;
    public static int item_ignored_app_with_permission = 2131558678;
    public static int item_ignored_permission = 2131558679;
    public static int item_mobile_ad_all_apps = 2131558680;
    public static int item_mobile_ad_all_apps_dark = 2131558681;
    public static int item_mobile_ad_feed = 2131558682;
    public static int item_multi_keyword_variant_1 = 2131558683;
    public static int item_native_feed_adp_ad = 2131558684;
    public static int item_native_feed_mediated_ad = 2131558685;
    public static int item_new_search_app = 2131558686;
    public static int item_new_search_buzz = 2131558687;
    public static int item_new_search_feed_ad = 2131558688;
    public static int item_new_search_feed_apps = 2131558689;
    public static int item_new_search_header = 2131558690;
    public static int item_new_search_mobile_ad_feed = 2131558691;
    public static int item_new_search_suggestion = 2131558692;
    public static int item_notification_sponsored_cta = 2131558693;
    public static int item_notification_sponsored_cta_2 = 2131558694;
    public static int item_notification_sponsored_cta_3 = 2131558695;
    public static int item_notification_sponsored_cta_native_see_it = 2131558696;
    public static int item_permission_check = 2131558697;
    public static int item_reminder_task = 2131558698;
    public static int item_search_buzz = 2131558699;
    public static int item_search_text_row = 2131558700;
    public static int item_selected_calendar_date = 2131558701;
    public static int item_settings = 2131558702;
    public static int item_shield_background_theme_selector = 2131558703;
    public static int item_sticker = 2131558704;
    public static int item_suggested_text_row = 2131558705;
    public static int item_text_clock = 2131558706;
    public static int item_text_prediction = 2131558707;
    public static int item_vulnerability_list = 2131558708;
    public static int item_wifi_connected_device_details_list = 2131558709;
    public static int item_wifi_connected_device_list = 2131558710;
    /**
     * The three launcher fields take 2131558711 to 2131558713, following straight on from the last
     * item_ value with no gap.
     */
    public static int launcher = 2131558711;
    public static int launcher_modern = 2131558712;
    public static int launcher_overlay = 2131558713;
    /**
     * The layout_ prefix is the largest group: 83 fields valued 2131558714 to 2131558796 with no
     * gap, since 2131558796 − 2131558714 + 1 = 83. Names ending in _a, _b, _c or similar are
     * separate entries, each with its own distinct value.
     */
    public static int layout_action_button = 2131558714;
    public static int layout_ad_feed = 2131558715;
    public static int layout_ad_feed_qsb = 2131558716;
    public static int layout_app_lock_card = 2131558717;
    public static int layout_app_lock_onboard = 2131558718;
    public static int layout_applock_success_dialog = 2131558719;
    public static int layout_auto_scan_setup_card = 2131558720;
    public static int layout_auto_scan_setup_card_new = 2131558721;
    public static int layout_av_pre_scan = 2131558722;
    public static int layout_av_push_app_scan = 2131558723;
    public static int layout_av_push_scan_result = 2131558724;
    public static int layout_bottom_dialog = 2131558725;
    public static int layout_connected_ip_card = 2131558726;
    public static int layout_default_card = 2131558727;
    public static int layout_default_dialog = 2131558728;
    public static int layout_default_launcher_guideline_shield = 2131558729;
    public static int layout_default_launcher_shield_api_28 = 2131558730;
    public static int layout_default_notification_sdk31 = 2131558731;
    public static int layout_draw_over_apps_permission_card = 2131558732;
    public static int layout_emoji_missingcoins_dialog = 2131558733;
    public static int layout_featured_content_view = 2131558734;
    public static int layout_featured_content_view_home = 2131558735;
    public static int layout_featured_content_view_material = 2131558736;
    public static int layout_featured_content_view_small = 2131558737;
    public static int layout_featured_content_view_sms = 2131558738;
    public static int layout_feedback_dialog = 2131558739;
    public static int layout_fingerprint_auth_content = 2131558740;
    public static int layout_home_screen_alert_icon = 2131558741;
    public static int layout_iap_card = 2131558742;
    public static int layout_iap_prompt = 2131558743;
    public static int layout_item_forecast = 2131558744;
    public static int layout_launcher_loading_view = 2131558745;
    public static int layout_lockscreen_snippet = 2131558746;
    public static int layout_lockscreen_view_code = 2131558747;
    public static int layout_markview = 2131558748;
    public static int layout_native_ad_placeholder = 2131558749;
    public static int layout_native_ad_settings = 2131558750;
    public static int layout_native_admob = 2131558751;
    public static int layout_native_admob_newsfeed = 2131558752;
    public static int layout_native_admob_newsfeed_large_shimmer = 2131558753;
    public static int layout_native_applovin_yahoo = 2131558754;
    public static int layout_native_applovin_yahoo_newsfeed = 2131558755;
    public static int layout_native_applovin_yahoo_placeholder = 2131558756;
    public static int layout_native_applovin_yahoo_settings = 2131558757;
    public static int layout_native_banner_admob = 2131558758;
    public static int layout_native_banner_applovin_yahoo = 2131558759;
    public static int layout_native_yahoo = 2131558760;
    public static int layout_new_search_featured_content_view = 2131558761;
    public static int layout_new_walk_sms = 2131558762;
    public static int layout_newsview = 2131558763;
    public static int layout_one_offer_standard = 2131558764;
    public static int layout_one_offer_standard_v2 = 2131558765;
    public static int layout_pin_card = 2131558766;
    public static int layout_progress_bar = 2131558767;
    public static int layout_pwm_app_card = 2131558768;
    public static int layout_quick_shortcut_overlay = 2131558769;
    public static int layout_rating_dialog = 2131558770;
    public static int layout_rewarded_prompt = 2131558771;
    public static int layout_shield_apps_qsb = 2131558772;
    public static int layout_shield_base_notification = 2131558773;
    public static int layout_shield_base_notification_sdk31 = 2131558774;
    public static int layout_shield_feed_qsb = 2131558775;
    public static int layout_shield_main_view = 2131558776;
    public static int layout_slide_unlock = 2131558777;
    public static int layout_sliding_drawer_view = 2131558778;
    public static int layout_stats_info_card = 2131558779;
    public static int layout_threat_info_card = 2131558780;
    public static int layout_vpn_trial_time_remaining_counter_card = 2131558781;
    public static int layout_walk_gdpr = 2131558782;
    public static int layout_walk_interstitial = 2131558783;
    public static int layout_walk_lockscreen = 2131558784;
    public static int layout_walk_sms_a = 2131558785;
    public static int layout_walk_weather = 2131558786;
    public static int layout_walkthrough_app_lock = 2131558787;
    public static int layout_walkthrough_default_launcher_shield_a = 2131558788;
    public static int layout_walkthrough_intro_default = 2131558789;
    public static int layout_walkthrough_intro_default_a = 2131558790;
    public static int layout_walkthrough_intro_default_b = 2131558791;
    public static int layout_walkthrough_intro_default_c = 2131558792;
    public static int layout_walkthrough_intro_default_shield = 2131558793;
    public static int layout_walkthrough_intro_swipeable = 2131558794;
    public static int layout_walkthrough_shield_lockscreen = 2131558795;
    public static int layout_wifi_scan_card = 2131558796;
    public static int legacy_rm_tagview_item = 2131558797;
    public static int list_item_category_folder = 2131558798;
    public static int list_item_notification_search_bar_basic = 2131558799;
    /**
     * The value 2131558800 is skipped before loading_row, which takes 2131558801. The two
     * lockscreen_ fields follow at 2131558802 and 2131558803.
     */
    public static int loading_row = 2131558801;
    public static int lockscreen_code_checkbox = 2131558802;
    public static int lockscreen_native_adp_ad = 2131558803;
    /**
     * Four values, 2131558804 to 2131558807, go unused before main_native_banner_ad.
     */
    public static int main_native_banner_ad = 2131558808;
    /**
     * The largest jump in the table: 86 values, 2131558809 through 2131558894, lie between
     * main_native_banner_ad and this field, because 2131558895 − 2131558808 − 1 = 86. Neighbouring
     * names therefore do not always hold neighbouring values; across the whole table only the
     * rising order holds.
     */
    public static int minus_one_fragment_search = 2131558895;
    /**
     * Another 32 values, 2131558896 through 2131558927, are skipped. The 17 fields from here
     * through new_item_antivirus_result then run one apart, up to 2131558944.
     */
    public static int native_interstitial_activity = 2131558928;
    public static int native_interstitial_buzzword = 2131558929;
    public static int native_interstitial_content = 2131558930;
    public static int native_sms_interstial_activity = 2131558931;
    public static int native_sms_interstitial_activity_43 = 2131558932;
    public static int native_sms_interstitial_activity_43b = 2131558933;
    public static int native_sms_interstitial_activity_44 = 2131558934;
    public static int native_sms_interstitial_activity_46 = 2131558935;
    public static int native_sms_interstitial_activity_47 = 2131558936;
    public static int native_sms_interstitial_item = 2131558937;
    public static int native_sms_interstitial_item_43 = 2131558938;
    public static int native_sms_interstitial_item_43b = 2131558939;
    public static int native_sms_interstitial_item_44 = 2131558940;
    public static int native_sms_interstitial_item_46 = 2131558941;
    public static int native_sms_interstitial_item_47 = 2131558942;
    public static int new_fragment_search = 2131558943;
    public static int new_item_antivirus_result = 2131558944;
    /**
     * Values 2131558945 and 2131558946 are skipped before the notification_ group, which breaks
     * once more after its second field.
     */
    public static int notification_buzzword = 2131558947;
    public static int notification_default_button = 2131558948;
    /**
     * Two values, 2131558949 and 2131558950, are skipped between notification_default_button and
     * this field. The six fields from here through notification_search_bar_sdk31 take 2131558951
     * to 2131558956.
     */
    public static int notification_permission_item = 2131558951;
    public static int notification_quick_settings_basic = 2131558952;
    public static int notification_quick_settings_expanded = 2131558953;
    public static int notification_search_bar_basic = 2131558954;
    public static int notification_search_bar_expanded = 2131558955;
    public static int notification_search_bar_sdk31 = 2131558956;
    /**
     * Eleven values, 2131558957 through 2131558967, lie unused before overview_panel. It and the
     * next two fields take 2131558968 to 2131558970.
     */
    public static int overview_panel = 2131558968;
    public static int page_indicator = 2131558969;
    public static int page_walkthrough_intro_default = 2131558970;
    /**
     * Sixteen values are skipped here, since 2131558987 − 2131558970 − 1 = 16. The nine fields
     * from progress_bar through search_apps_icon then run one apart, up to 2131558995.
     */
    public static int progress_bar = 2131558987;
    public static int qsb_blocker_view = 2131558988;
    public static int qsb_container = 2131558989;
    public static int qsb_default_view = 2131558990;
    public static int request_setdefault_container = 2131558991;
    public static int request_setdefault_widget = 2131558992;
    public static int rm_tagview_item = 2131558993;
    public static int rocket_search_appwidget = 2131558994;
    public static int search_apps_icon = 2131558995;
    /**
     * Four values, 2131558996 through 2131558999, are skipped, so settings lands on 2131559000.
     * The seven fields through simple_spinner follow at 2131559000 to 2131559006.
     */
    public static int settings = 2131559000;
    public static int settings_native_ad = 2131559001;
    public static int shield_native_adp = 2131559002;
    public static int shield_native_al = 2131559003;
    public static int shield_post_walkthrough_loading = 2131559004;
    public static int shield_walkthrough_host = 2131559005;
    public static int simple_spinner = 2131559006;
    /**
     * Nineteen values, 2131559007 through 2131559025, go unused before two_line_autocomplete. The
     * last 18 fields then take 2131559026 through 2131559043 without a break.
     */
    public static int two_line_autocomplete = 2131559026;
    public static int user_folder = 2131559027;
    public static int user_folder_icon_normalized = 2131559028;
    public static int view_walk_wallpaper = 2131559029;
    public static int watchlist_widget = 2131559030;
    public static int widget_card = 2131559031;
    public static int widget_cell = 2131559032;
    public static int widgets_list_row_view = 2131559033;
    public static int widgets_view = 2131559034;
    public static int wifi_native_adp = 2131559035;
    public static int wifi_native_banner_adp = 2131559036;
    public static int wifi_scanner_details_card = 2131559037;
    public static int wifi_scanner_no_network_card = 2131559038;
    public static int wifi_scanner_permission_card = 2131559039;
    public static int window_alert_auto_lock = 2131559040;
    public static int window_alert_wifi_network = 2131559041;
    public static int workspace_screen = 2131559042;
    /**
     * Highest value in the table. The span from 2131558428 to 2131559043 covers 616 numbers, and
     * with 401 fields that leaves 215 unused. Those are exactly the skips noted above: 1 + 2 + 12
     * + 2 + 15 + 1 + 1 + 4 + 1 + 4 + 86 + 32 + 2 + 2 + 11 + 16 + 4 + 19 = 215. This value sits
     * 15,924,604 below Integer.MAX_VALUE, so every literal fits the int type.
     */
    public static int zzz_dummy_widget = 2131559043;
}
