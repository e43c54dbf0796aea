/*
 * Maps 704 names to int values through public static fields of an abstract holder, so other code
 * can name an entry such as app_name instead of writing the raw number 2131886188. No method here
 * reads or combines the values; each caller reads a field directly, and the first such read
 * initializes the class, running all 704 assignments in the order written. Names are sorted in
 * ascending character order and values rise strictly with them, from 2131886081 to 2131887079.
 * That span holds 999 numbers, of which 295 go unused, so no two names share a value.
 */
package com.dravirio.home;

/**
 * Declaring the class abstract blocks a direct new StringResourceIds(), yet its public constructor
 * still lets a subclass, or an anonymous one, be created; such an instance carries no state of its
 * own, since every field is static and any reference through it reaches the same class-level
 * storage.
 */
public abstract class StringResourceIds {
    /**
     * Every field here is static but not final, so none is a compile-time constant: the compiler
     * cannot inline these values, a field cannot serve as a case label in a switch, and an
     * assignment made at run time by any code replaces the value for every later reader. This
     * entry has the lowest value in the class, 2131886081.
     */
    public static int abandoned_clean_this = 2131886081;
    /**
     * abandoned_promise_explanation sorts ahead of abandoned_promises_title because the underscore
     * (code 95) ranks below the letter s (code 115); the same character comparison places every
     * name in this list, and values follow that order, here 2131886082 then 2131886083.
     */
    public static int abandoned_promise_explanation = 2131886082;
    public static int abandoned_promises_title = 2131886083;
    public static int abandoned_search = 2131886084;
    /**
     * From 2131886084 above to 2131886112 here, 27 values are skipped, so the numbers are not
     * dense: one entry's value cannot be derived from a neighbour's by adding an offset, and each
     * name must be read on its own.
     */
    public static int access_keyboard_enable_dialog_never_show = 2131886112;
    public static int access_keyboard_enable_dialog_remind_me_later = 2131886113;
    public static int access_switch_keyboard = 2131886114;
    public static int access_walk_through_negative_btn = 2131886115;
    public static int access_walk_through_skip_text_btn = 2131886116;
    /**
     * accessibility_action_overview follows the access_ entries because access_ with its
     * underscore sorts before accessi, and its value 2131886117 sits inside the unbroken run from
     * 2131886112 up to 2131886170 at allow_rotation_title, 59 consecutive values.
     */
    public static int accessibility_action_overview = 2131886117;
    public static int action_add_to_workspace = 2131886118;
    public static int action_cancel = 2131886119;
    public static int action_decrease_height = 2131886120;
    public static int action_decrease_width = 2131886121;
    public static int action_deep_shortcut = 2131886122;
    public static int action_go = 2131886123;
    public static int action_got_it = 2131886124;
    public static int action_increase_height = 2131886125;
    public static int action_increase_width = 2131886126;
    public static int action_move = 2131886127;
    public static int action_move_here = 2131886128;
    public static int action_move_screen_left = 2131886129;
    public static int action_move_screen_right = 2131886130;
    public static int action_move_to_workspace = 2131886131;
    public static int action_no = 2131886132;
    public static int action_ok = 2131886133;
    public static int action_resize = 2131886134;
    public static int action_show_me = 2131886135;
    public static int action_yes = 2131886136;
    /**
     * The activity_create_project_ names sort among themselves by their last words (create,
     * description, failed_to_create, fitness, insert_name_description, name, study, title, work)
     * and take the consecutive values 2131886137 through 2131886145 in that order.
     */
    public static int activity_create_project_create = 2131886137;
    public static int activity_create_project_description = 2131886138;
    public static int activity_create_project_failed_to_create = 2131886139;
    public static int activity_create_project_fitness = 2131886140;
    public static int activity_create_project_insert_name_description = 2131886141;
    public static int activity_create_project_name = 2131886142;
    public static int activity_create_project_study = 2131886143;
    public static int activity_create_project_title = 2131886144;
    public static int activity_create_project_work = 2131886145;
    public static int activity_not_available = 2131886146;
    public static int activity_not_found = 2131886147;
    public static int activity_project_detail_completed = 2131886148;
    public static int activity_project_detail_no_task = 2131886149;
    public static int activity_project_detail_not_completed = 2131886150;
    public static int ad_attribution = 2131886151;
    public static int add_contacts = 2131886152;
    public static int add_ellipsize_to_text = 2131886153;
    public static int add_favorites = 2131886154;
    public static int add_image = 2131886155;
    public static int add_sticker = 2131886156;
    public static int add_to_folder = 2131886157;
    public static int add_to_folder_with_app = 2131886158;
    public static int added_to_folder = 2131886159;
    public static int adware_description = 2131886160;
    public static int aeris_api = 2131886161;
    public static int all_apps_button_label = 2131886162;
    public static int all_apps_home_button_label = 2131886163;
    public static int all_apps_loading_message = 2131886164;
    public static int all_apps_no_search_results = 2131886165;
    public static int all_apps_search_bar_hint = 2131886166;
    public static int all_apps_search_market_message = 2131886167;
    public static int allow_rotation_blocked_desc = 2131886168;
    public static int allow_rotation_desc = 2131886169;
    public static int allow_rotation_title = 2131886170;
    /**
     * 2131886171 is unused between allow_rotation_title and annual_discount_description; nothing
     * in this class refers to it, as with every skipped value.
     */
    public static int annual_discount_description = 2131886172;
    public static int annual_discount_disclaimer = 2131886173;
    public static int annual_discount_shield_iap_title = 2131886174;
    public static int annual_price_without_discount = 2131886175;
    public static int annual_security_iap_title = 2131886176;
    public static int annual_shield_iap_title = 2131886177;
    public static int anti_virus_shortcut = 2131886178;
    public static int antivirus_label = 2131886179;
    public static int app_description = 2131886180;
    public static int app_downloading_title = 2131886181;
    public static int app_edit_drop_target_label = 2131886182;
    public static int app_filter_class = 2131886183;
    public static int app_info_drop_target_label = 2131886184;
    public static int app_lock_description_cta = 2131886185;
    public static int app_lock_description_cta_no_question = 2131886186;
    public static int app_lock_title_cta = 2131886187;
    public static int app_name = 2131886188;
    public static int app_usage_name = 2131886189;
    public static int app_waiting_download_title = 2131886190;
    /**
     * Two gaps meet around applock_label: 2131886191 is skipped before it, and 2131886193 and
     * 2131886194 after it, so this name sits alone between unused values.
     */
    public static int applock_label = 2131886192;
    public static int applovin_app_lock_list_view_native = 2131886195;
    public static int applovin_av_interstitial = 2131886196;
    public static int applovin_av_loading_native = 2131886197;
    public static int applovin_av_preview_native = 2131886198;
    public static int applovin_av_results_native_banner = 2131886199;
    public static int applovin_av_results_native_small = 2131886200;
    public static int applovin_av_rewarded = 2131886201;
    /**
     * 2131886202 is skipped before this entry and 2131886205 through 2131886207 after the next
     * one, so the run of names sharing this prefix is split into short stretches of values while
     * the names stay sorted across each break.
     */
    public static int applovin_control_center_banner = 2131886203;
    public static int applovin_control_center_native_small = 2131886204;
    public static int applovin_locked_app_interstitial = 2131886208;
    public static int applovin_lockscreen_native_small = 2131886209;
    public static int applovin_newstab_interstitial = 2131886210;
    public static int applovin_newstab_native_medium = 2131886211;
    public static int applovin_newstab_native_small = 2131886212;
    public static int applovin_notification_panel_interstitial = 2131886213;
    public static int applovin_notification_panel_mrec = 2131886214;
    public static int applovin_notification_panel_native_medium = 2131886215;
    public static int applovin_notification_panel_native_small = 2131886216;
    /**
     * Three values, 2131886217 through 2131886219, are skipped before this one. Whatever its name
     * suggests, this field holds only the int 2131886220, like every other field here.
     */
    public static int applovin_sdk_key = 2131886220;
    public static int applovin_search_bar_mrec = 2131886221;
    public static int applovin_search_view_interstitial = 2131886222;
    public static int applovin_search_view_native_medium = 2131886223;
    public static int applovin_search_view_native_small = 2131886224;
    public static int applovin_settings_native_small = 2131886225;
    public static int applovin_shield_main_view_native = 2131886226;
    /**
     * 2131886227 and 2131886228 go unused before this field.
     */
    public static int applovin_theme_rewarded = 2131886229;
    public static int applovin_walkthrough_interstitial = 2131886230;
    public static int applovin_wifi_interstitial = 2131886231;
    public static int applovin_wifi_loading_native_manual = 2131886232;
    public static int applovin_wifi_results_native_banner = 2131886233;
    public static int applovin_wifi_results_native_small = 2131886234;
    /**
     * apps_count follows the longer names that begin appl because at the fourth character l (108)
     * ranks below s (115).
     */
    public static int apps_count = 2131886235;
    public static int apps_protected = 2131886236;
    public static int apps_scanned = 2131886237;
    public static int apps_unprotected = 2131886238;
    /**
     * aps_ sorts after apps_ because at the third character p (112) ranks below s (115);
     * 2131886239 is skipped ahead of this value.
     */
    public static int aps_shield_app_id = 2131886240;
    public static int ask_later = 2131886241;
    public static int assign_security_question = 2131886242;
    public static int auto_lock_antivirus_scan = 2131886243;
    public static int auto_lock_description = 2131886244;
    public static int auto_lock_menu_item_ad_free = 2131886245;
    public static int auto_lock_menu_item_change_theme = 2131886246;
    public static int auto_lock_text = 2131886247;
    public static int auto_scanner_info_description = 2131886248;
    public static int auto_scanner_info_title = 2131886249;
    public static int automatic_scanner = 2131886250;
    public static int av_interstitial_uuid = 2131886251;
    /**
     * Singular and plural-looking variants such as av_last_day_scanned and av_last_days_scanned
     * are distinct fields with distinct values, 2131886252 and 2131886254; this class holds no
     * logic that picks one over the other.
     */
    public static int av_last_day_scanned = 2131886252;
    public static int av_last_day_scanned_app_name = 2131886253;
    public static int av_last_days_scanned = 2131886254;
    public static int av_last_days_scanned_app_name = 2131886255;
    public static int av_last_hour_scanned = 2131886256;
    public static int av_last_hour_scanned_app_name = 2131886257;
    public static int av_last_hours_scanned = 2131886258;
    public static int av_last_hours_scanned_app_name = 2131886259;
    public static int av_scan_text = 2131886260;
    public static int av_threats_prevented = 2131886261;
    public static int av_video_interstitial_uuid = 2131886262;
    public static int backdoor_description = 2131886263;
    public static int bigger_keys_that_you_can_see = 2131886264;
    public static int block_contact = 2131886265;
    public static int blocked_contact_message = 2131886266;
    public static int blurred_wallpaper = 2131886267;
    /**
     * 2131886268 and 2131886269 are skipped before this field.
     */
    public static int button_default_retarget = 2131886270;
    public static int button_keyboard_switch = 2131886271;
    public static int button_neg_lockscreen_backup_prompt = 2131886272;
    public static int button_neg_lockscreen_backup_set = 2131886273;
    public static int button_neg_lockscreen_default = 2131886274;
    public static int button_neg_theme_prompt = 2131886275;
    public static int button_neg_walkthrough_lockscreen = 2131886276;
    public static int button_neg_walkthrough_sms = 2131886277;
    public static int button_pos_lockscreen_backup_prompt = 2131886278;
    public static int button_pos_lockscreen_backup_set = 2131886279;
    public static int button_pos_lockscreen_default = 2131886280;
    public static int button_pos_theme_prompt = 2131886281;
    public static int button_pos_walkthrough_gdpr = 2131886282;
    public static int button_pos_walkthrough_lockscreen = 2131886283;
    public static int button_pos_walkthrough_sms = 2131886284;
    public static int button_walkthrough_keyboard_enable = 2131886285;
    public static int by_state = 2131886286;
    /**
     * Ten values, 2131886287 through 2131886296, are skipped between by_state and cancel.
     */
    public static int cancel = 2131886297;
    /**
     * Four values, 2131886298 through 2131886301, are skipped before this field.
     */
    public static int check_it_out = 2131886302;
    public static int check_other_vulnerabilities = 2131886303;
    public static int coins_disclaimer = 2131886307;
    /**
     * The name on this line sorts before complete_the_following_message because at the fourth
     * character the underscore (95) ranks below p (112).
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886308;
    /**
     * Forty-one values, 2131886309 through 2131886349, are skipped before this field, one of the
     * widest breaks in the sequence.
     */
    public static int complete_the_following_message = 2131886350;
    public static int contact_blocked = 2131886351;
    public static int contact_unblocked = 2131886352;
    public static int contacts = 2131886353;
    public static int coronavirus_tracker = 2131886356;
    /**
     * This name follows coronavirus_tracker because at the sixth character a (97) ranks below v
     * (118), giving it the next value, 2131886357.
     */
    public static int coronvirus_feed_title = 2131886357;
    public static int countries = 2131886358;
    public static int coupon_float_swipe_right_body = 2131886359;
    public static int coupon_header_text = 2131886360;
    public static int coupon_menu_title = 2131886361;
    public static int coupon_nav_button_stores = 2131886362;
    /**
     * coupons follows every coupon_ name and precedes coupons_bottom_nav_merchants: coupon_ loses
     * to coupons at the seventh character (95 against 115), and a name that is a prefix of another
     * sorts first.
     */
    public static int coupons = 2131886363;
    public static int coupons_bottom_nav_merchants = 2131886364;
    public static int coupons_bottom_nav_savings = 2131886365;
    public static int coupons_bottom_nav_search = 2131886366;
    public static int coupons_code_title = 2131886367;
    public static int coupons_nav_button_deals = 2131886368;
    public static int create_folder_with = 2131886369;
    public static int data_consent_dialog_ad_description = 2131886370;
    public static int data_consent_dialog_description = 2131886371;
    public static int data_consent_dialog_no_thanks = 2131886372;
    public static int data_consent_dialog_title = 2131886373;
    public static int data_consent_dialog_unlock_scan = 2131886374;
    public static int data_consent_video_starting = 2131886375;
    public static int deals_on_site_title = 2131886376;
    public static int default_answer = 2131886377;
    public static int default_browser = 2131886378;
    public static int default_button = 2131886379;
    public static int default_cancel_button = 2131886380;
    public static int default_coupon_header = 2131886381;
    public static int default_coupon_prompt_bottom = 2131886382;
    public static int default_description_cta = 2131886383;
    public static int default_keyboard_notif_channel_name = 2131886384;
    public static int default_keyboard_notif_description = 2131886385;
    public static int default_keyboard_notif_msg_name = 2131886386;
    public static int default_keyboard_notif_msg_text = 2131886387;
    public static int default_launcher_guideline_1 = 2131886388;
    /**
     * default_launcher_guideline_1_simple lands between the _1 and _2 names because a name sorts
     * after its own prefix, and after the shared text the digit 1 (49) ranks below 2 (50).
     */
    public static int default_launcher_guideline_1_simple = 2131886389;
    public static int default_launcher_guideline_2 = 2131886390;
    public static int default_notification_button_text = 2131886391;
    public static int default_notification_text = 2131886392;
    public static int default_notification_title = 2131886393;
    public static int default_prompt_description_messenger = 2131886394;
    public static int default_prompt_top = 2131886395;
    public static int default_question = 2131886396;
    public static int default_scroll_format = 2131886397;
    public static int default_subtext_1_shield = 2131886398;
    public static int default_subtext_2_shield = 2131886399;
    public static int default_text = 2131886400;
    public static int default_text_shield = 2131886401;
    public static int default_title_cta = 2131886402;
    public static int default_web_client_id = 2131886403;
    /**
     * 2131886404 is skipped between default_web_client_id and this field.
     */
    public static int delete_master_password = 2131886405;
    public static int derived_app_name = 2131886406;
    public static int details = 2131886407;
    public static int dialog_rate_us_desc = 2131886408;
    public static int dialog_rate_us_feedback_desc = 2131886409;
    public static int dialog_rate_us_feedback_title = 2131886410;
    public static int dialog_rate_us_negative = 2131886411;
    public static int dialog_rate_us_positive = 2131886412;
    public static int dialog_rate_us_rate_desc = 2131886413;
    public static int dialog_rate_us_rate_text = 2131886414;
    public static int dialog_rate_us_rate_title = 2131886415;
    public static int dialog_rate_us_title = 2131886416;
    public static int disabled_app_label = 2131886417;
    public static int drawer_close = 2131886418;
    public static int drawer_open = 2131886419;
    /**
     * Seventeen values, 2131886420 through 2131886436, are skipped between drawer_open and this
     * field.
     */
    public static int email_iap_strike_old_price = 2131886437;
    public static int enable_keyboard = 2131886438;
    /**
     * 2131886439 is skipped before this value, then 2131886441 before expired and 2131886443
     * through 2131886445 before fabric_key.
     */
    public static int error_mail_detail_fetching = 2131886440;
    public static int expired = 2131886442;
    public static int fabric_key = 2131886446;
    public static int facebook_app_id = 2131886447;
    public static int facebook_audience_network_unit_id = 2131886448;
    public static int facebook_client_token = 2131886449;
    public static int favorite_contacts = 2131886453;
    public static int favorite_list = 2131886454;
    public static int favorite_merchant_button = 2131886455;
    public static int favorite_merchant_title = 2131886456;
    public static int favorites = 2131886457;
    /**
     * fb_login_protocol_scheme follows the facebook_ and favorite names because fa ranks below fb;
     * 2131886459 is then skipped before the next field, and 2131886461 before the one after it.
     */
    public static int fb_login_protocol_scheme = 2131886458;
    public static int firebase_database_url = 2131886460;
    public static int fix = 2131886462;
    public static int float_swipe_right_body = 2131886463;
    public static int float_swipe_right_title = 2131886464;
    public static int folder_closed = 2131886465;
    public static int folder_created = 2131886466;
    public static int folder_hint_text = 2131886467;
    public static int folder_name = 2131886468;
    public static int folder_name_format = 2131886469;
    public static int folder_opened = 2131886470;
    public static int folder_renamed = 2131886471;
    public static int folder_tap_to_close = 2131886472;
    public static int folder_tap_to_rename = 2131886473;
    public static int fragment_add_project_task = 2131886474;
    public static int fragment_add_project_task_priority = 2131886475;
    public static int fragment_productivity_projects_no_projects = 2131886476;
    public static int fragment_productivity_projects_title = 2131886477;
    public static int function_default_prompt_list = 2131886478;
    public static int function_default_prompt_list_one = 2131886479;
    public static int function_default_prompt_list_three = 2131886480;
    public static int function_default_prompt_list_two = 2131886481;
    public static int gadget_error_text = 2131886482;
    public static int gadget_setup_text = 2131886483;
    /**
     * gcm_defaultSenderId is the only name with an uppercase letter; its S (83) would rank below
     * any lowercase letter, but the name already differs from its neighbours at the second
     * character, c against a and m, so the sort order is unaffected.
     */
    public static int gcm_defaultSenderId = 2131886484;
    public static int gmail_tips_email_label_menu_description = 2131886485;
    public static int gmail_tips_email_label_menu_title = 2131886486;
    public static int gmail_tips_home_screen_search_description = 2131886487;
    public static int gmail_tips_home_screen_search_title = 2131886488;
    public static int gmail_tips_personal_hub_description = 2131886489;
    public static int gmail_tips_personal_hub_title = 2131886490;
    public static int gmail_tips_read_receipt_description = 2131886491;
    public static int gmail_tips_read_receipt_title = 2131886492;
    public static int gmail_tips_reminder_description = 2131886493;
    public static int gmail_tips_reminder_title = 2131886494;
    public static int gmail_tips_search_email_description = 2131886495;
    public static int gmail_tips_search_email_title = 2131886496;
    public static int gmail_tips_swipedown_description = 2131886497;
    public static int gmail_tips_swipedown_title = 2131886498;
    public static int google_api_key = 2131886499;
    public static int google_app_id = 2131886500;
    public static int google_crash_reporting_api_key = 2131886501;
    public static int google_storage_bucket = 2131886502;
    public static int hacking_tool_description = 2131886503;
    public static int happy_emoji = 2131886504;
    public static int hello_blank_fragment = 2131886505;
    /**
     * 2131886506 and 2131886507 are skipped before hide_answer, and 2131886509 before
     * hide_home_icons.
     */
    public static int hide_answer = 2131886508;
    public static int hide_home_icons = 2131886510;
    public static int hide_question = 2131886511;
    public static int hint_password = 2131886512;
    public static int hint_username = 2131886513;
    public static int hotseat_out_of_space = 2131886514;
    public static int iap_description_cta = 2131886515;
    public static int iap_title_cta = 2131886516;
    /**
     * 2131886517 is skipped before this field.
     */
    public static int icon_pack_confirmation_title = 2131886518;
    public static int icon_pack_general_confirmation_message = 2131886519;
    public static int icon_pack_general_confirmation_toast = 2131886520;
    public static int icon_pack_general_default_confirmation_message = 2131886521;
    public static int icon_pack_general_default_confirmation_toast = 2131886522;
    public static int icon_pack_package_confirmation_message = 2131886523;
    public static int icon_pack_package_confirmation_toast = 2131886524;
    public static int icon_pack_package_default_confirmation_message = 2131886525;
    public static int icon_pack_package_default_confirmation_toast = 2131886526;
    public static int icon_pack_package_title = 2131886527;
    public static int icon_provider_class = 2131886528;
    public static int ignore = 2131886529;
    public static int installed_app_scanned_notification_description = 2131886530;
    public static int installed_app_scanned_notification_title = 2131886531;
    public static int intro_coupon_description = 2131886532;
    public static int intro_coupon_header = 2131886533;
    public static int intro_coupon_start_button = 2131886534;
    public static int intro_email_description = 2131886535;
    public static int intro_finished_button = 2131886536;
    public static int intro_loading = 2131886537;
    public static int intro_mail_permission_flavor = 2131886538;
    public static int intro_mail_permission_setup = 2131886539;
    public static int intro_mail_permission_skip = 2131886540;
    public static int intro_mail_permission_title_flavor = 2131886541;
    /**
     * intro_mailbox sorts after every intro_mail_permission_ name because at the eleventh
     * character the underscore (95) ranks below b (98).
     */
    public static int intro_mailbox = 2131886542;
    public static int intro_start_button = 2131886543;
    public static int item_added_to_workspace = 2131886544;
    public static int item_moved = 2131886545;
    public static int item_removed = 2131886546;
    /**
     * 2131886547 is skipped before this field, and 2131886549 before label_big_keyboard.
     */
    public static int just_one_more_thing_to_do = 2131886548;
    public static int label_big_keyboard = 2131886550;
    public static int large_text = 2131886551;
    public static int last_av_scan = 2131886552;
    public static int last_av_scan_lbl = 2131886553;
    public static int last_scan_under_one_minute_ago = 2131886554;
    public static int last_scan_under_one_minute_ago_app_name = 2131886555;
    public static int last_wifi_scan = 2131886556;
    public static int last_wifi_scan_lbl = 2131886557;
    public static int launcher_answer = 2131886558;
    public static int launcher_question = 2131886559;
    public static int launcher_settings_label = 2131886560;
    public static int launcher_tip_toolbar_text = 2131886561;
    public static int launcher_walkthrough_explainer = 2131886562;
    public static int like_our_app = 2131886563;
    public static int location_permission_consent_description = 2131886564;
    public static int lock_answer = 2131886565;
    public static int lock_question = 2131886566;
    public static int locks_apps_by_not_locked_apps = 2131886567;
    public static int lockscreen_video_interstitial_uuid = 2131886568;
    public static int long_accessible_way_to_add = 2131886569;
    public static int long_press_widget_to_add = 2131886570;
    public static int lorem_ipsum = 2131886571;
    /**
     * Twenty-one values, 2131886572 through 2131886592, are skipped between lorem_ipsum and
     * malware.
     */
    public static int malware = 2131886593;
    public static int mark_as_unread = 2131886594;
    /**
     * Twenty values, 2131886595 through 2131886614, are skipped before may_be_later, which
     * precedes maybe_later_lowercase because at the fourth character the underscore (95) ranks
     * below b (98).
     */
    public static int may_be_later = 2131886615;
    public static int maybe_later_lowercase = 2131886616;
    /**
     * Forty-seven values, 2131886617 through 2131886663, are skipped before this field, the widest
     * break in the whole sequence.
     */
    public static int message_access_contacts = 2131886664;
    public static int message_no_favorite_contacts = 2131886665;
    public static int message_pick_favorite_contacts = 2131886666;
    public static int message_remove_favorite = 2131886667;
    public static int message_share_app = 2131886668;
    public static int message_text_copied = 2131886669;
    public static int message_untrusted_certificate = 2131886670;
    public static int messenger_emoji_view_title = 2131886671;
    /**
     * 2131886672 through 2131886674 are skipped before this field.
     */
    public static int modify_security_question = 2131886675;
    public static int monthly_discount_description = 2131886676;
    public static int monthly_discount_shield_iap_title = 2131886677;
    public static int monthly_security_iap_title = 2131886678;
    public static int monthly_shield_iap_title = 2131886679;
    public static int mopub_interstitial_ad_unit_id = 2131886680;
    public static int move_to_empty_cell = 2131886681;
    public static int move_to_hotseat_position = 2131886682;
    public static int move_to_position = 2131886683;
    /**
     * Six values, 2131886684 through 2131886689, are skipped before the msg_ names begin.
     */
    public static int msg_default_failure = 2131886690;
    public static int msg_default_retarget = 2131886691;
    public static int msg_default_success = 2131886692;
    public static int msg_disabled_by_admin = 2131886693;
    public static int msg_lockscreen_backup_prompt = 2131886694;
    public static int msg_lockscreen_backup_set = 2131886695;
    public static int msg_lockscreen_default = 2131886696;
    public static int msg_lockscreen_incorrect_entry = 2131886697;
    public static int msg_lockscreen_message_prefix = 2131886698;
    public static int msg_lockscreen_set_error = 2131886699;
    public static int msg_lockscreen_set_victory = 2131886700;
    public static int msg_no_phone_permission = 2131886701;
    public static int msg_quick_settings_torch = 2131886702;
    public static int msg_setting_up_your_new_home = 2131886703;
    public static int msg_sms_make_default = 2131886704;
    public static int msg_theme_prompt = 2131886705;
    public static int msg_walkthrough_gdpr = 2131886706;
    public static int msg_walkthrough_instructions = 2131886707;
    public static int msg_walkthrough_keyboard_default = 2131886708;
    public static int msg_walkthrough_keyboard_enable = 2131886709;
    public static int msg_walkthrough_keyboard_error = 2131886710;
    public static int msg_walkthrough_lockscreen = 2131886711;
    public static int msg_walkthrough_msg_default = 2131886712;
    public static int msg_walkthrough_sms = 2131886713;
    public static int msg_walkthrough_sms_permissions = 2131886714;
    public static int msg_walkthrough_wallpaper = 2131886715;
    /**
     * Forty-one values, 2131886716 through 2131886756, are skipped between
     * msg_walkthrough_wallpaper and this field, equal in size to the break before
     * complete_the_following_message.
     */
    public static int network_detected_description = 2131886757;
    public static int networks_scanned = 2131886758;
    public static int new_number = 2131886759;
    public static int news = 2131886760;
    /**
     * 2131886761 is skipped before this field.
     */
    public static int no_application_found = 2131886762;
    public static int no_av_scan_found = 2131886763;
    public static int no_big_keyboard = 2131886764;
    public static int no_restrictions = 2131886765;
    /**
     * no_threads_detected and no_threats_detected differ only at their ninth character, d (100)
     * against t (116), which sets their order; they are separate fields holding 2131886766 and
     * 2131886767.
     */
    public static int no_threads_detected = 2131886766;
    public static int no_threats_detected = 2131886767;
    public static int no_wifi_description_cta = 2131886768;
    public static int no_wifi_scan_found = 2131886769;
    /**
     * notif_action_search follows every no_ name because at the third character the underscore
     * ranks below t, and it precedes the notification_ names because at the sixth character the
     * underscore ranks below i.
     */
    public static int notif_action_search = 2131886771;
    public static int notif_search_title = 2131886772;
    public static int notification_access_description = 2131886773;
    public static int notification_buzzword_click_url = 2131886774;
    public static int notification_buzzword_impression_url = 2131886775;
    public static int notification_event_adid = 2131886776;
    public static int notification_event_source = 2131886777;
    public static int notification_event_tag = 2131886778;
    public static int notification_listener_receiver = 2131886779;
    public static int notification_listener_service = 2131886780;
    public static int notification_panel_video_interstitial_uuid = 2131886781;
    public static int notification_quick_setting_click = 2131886782;
    public static int notification_weather_alert_name = 2131886783;
    public static int notification_weather_alert_time = 2131886784;
    public static int notification_weather_event = 2131886785;
    /**
     * notifications_settings_more follows all notification_ names: they share the word
     * notification, and then the underscore (95) ranks below s (115).
     */
    public static int notifications_settings_more = 2131886786;
    public static int now = 2131886787;
    public static int ok = 2131886788;
    public static int out_of_coins = 2131886789;
    public static int out_of_space = 2131886790;
    public static int package_state_unknown = 2131886791;
    /**
     * Five values, 2131886792 through 2131886796, are skipped before this field.
     */
    public static int payware_description = 2131886797;
    public static int permdesc_install_shortcut = 2131886798;
    public static int permdesc_read_settings = 2131886799;
    public static int permdesc_write_secure_settings = 2131886800;
    public static int permdesc_write_settings = 2131886801;
    public static int permission_accessibility_setting_description = 2131886802;
    public static int permlab_install_shortcut = 2131886803;
    public static int permlab_read_settings = 2131886804;
    public static int permlab_write_secure_settings = 2131886805;
    public static int permlab_write_settings = 2131886806;
    public static int phone_is_protected = 2131886807;
    public static int phone_not_protected = 2131886808;
    public static int pin_description_cta = 2131886809;
    public static int pin_title_cta = 2131886810;
    /**
     * 2131886811 and 2131886812 are skipped before this field.
     */
    public static int privacy_policy_link = 2131886813;
    public static int privacy_threat = 2131886814;
    public static int productivity_widget_inbox_icon = 2131886815;
    public static int productivity_widget_rems_icon = 2131886816;
    public static int productivity_widget_tasks_icon = 2131886817;
    public static int profile_changed_to = 2131886818;
    /**
     * project_id sorts after profile_changed_to and the productivity_ names: all share pro, and at
     * the fourth character j (106) outranks both d (100) and f (102).
     */
    public static int project_id = 2131886819;
    public static int pwm_app_description = 2131886820;
    public static int ransomware_description = 2131886821;
    public static int rating_button_bad = 2131886822;
    public static int rating_button_good = 2131886823;
    public static int rating_dialog_title = 2131886824;
    public static int rating_feedback_experience = 2131886825;
    public static int rating_feedback_hint = 2131886826;
    public static int rating_feedback_title = 2131886827;
    /**
     * The rating star fields are ordered by the spelled-out number, not by count, so five
     * (2131886828) comes first and two (2131886832) last; adding a star count to a base value
     * would not reach the matching field.
     */
    public static int rating_five_stars = 2131886828;
    public static int rating_four_stars = 2131886829;
    public static int rating_one_star = 2131886830;
    public static int rating_three_stars = 2131886831;
    public static int rating_two_star = 2131886832;
    /**
     * 2131886833 and 2131886834 are skipped before this field.
     */
    public static int remove_drop_target_label = 2131886835;
    public static int remove_favorite_contact = 2131886836;
    public static int reset_master_password = 2131886837;
    public static int reset_pin_answer = 2131886838;
    public static int reset_pin_question = 2131886839;
    public static int resolve = 2131886840;
    public static int risks_count = 2131886841;
    public static int risks_found = 2131886842;
    /**
     * riskware_description follows risks_count and risks_found because at the fifth character s
     * (115) ranks below w (119).
     */
    public static int riskware_description = 2131886843;
    public static int sad_emoji = 2131886844;
    public static int safe = 2131886845;
    public static int safemode_shortcut_error = 2131886846;
    public static int safemode_widget_error = 2131886847;
    public static int scan_for_threats = 2131886848;
    public static int scan_for_virus_malware_message = 2131886849;
    public static int scan_for_viruses_and_malware_message = 2131886850;
    public static int scan_overview = 2131886851;
    public static int scan_overview_app_name = 2131886852;
    public static int scanned_by_lorlebex = 2131886853;
    public static int screen_moved = 2131886854;
    public static int search_activity_browser_hint = 2131886855;
    public static int search_activity_open_source_extra_key = 2131886856;
    public static int search_for_contacts_messages_and_the_web = 2131886857;
    /**
     * 2131886858 is skipped before search_result, and 2131886861 before secure.
     */
    public static int search_result = 2131886859;
    public static int search_view_video_interstitial_uuid = 2131886860;
    public static int secure = 2131886862;
    public static int select_as_home = 2131886863;
    public static int set_as_default = 2131886864;
    public static int set_default = 2131886865;
    public static int set_new_keyboard = 2131886866;
    /**
     * settings_ names follow set_new_keyboard because at the fourth character the underscore (95)
     * ranks below t (116); the run of values from here, 2131886867, through 2131886939 skips only
     * 2131886929 and 2131886936.
     */
    public static int settings_app_info = 2131886867;
    public static int settings_app_settings = 2131886868;
    public static int settings_button_airplane_mode = 2131886869;
    public static int settings_button_auto_bright = 2131886870;
    public static int settings_button_bluetooth = 2131886871;
    public static int settings_button_cellular = 2131886872;
    public static int settings_button_data = 2131886873;
    public static int settings_button_flashlight = 2131886874;
    public static int settings_button_help_center = 2131886875;
    public static int settings_button_launcher_app = 2131886876;
    public static int settings_button_location = 2131886877;
    public static int settings_button_more = 2131886878;
    public static int settings_button_ringer_off = 2131886879;
    public static int settings_button_ringer_on = 2131886880;
    public static int settings_button_search = 2131886881;
    public static int settings_button_system_app = 2131886882;
    public static int settings_button_text = 2131886883;
    public static int settings_button_theme_app = 2131886884;
    public static int settings_button_vibrate_off = 2131886885;
    public static int settings_button_vibrate_on = 2131886886;
    public static int settings_button_wifi = 2131886887;
    public static int settings_faq = 2131886888;
    public static int settings_force_stop = 2131886889;
    public static int settings_launch = 2131886890;
    public static int settings_launcher_animations = 2131886891;
    public static int settings_pref = 2131886892;
    public static int settings_pref_confirmation = 2131886893;
    public static int settings_pref_email_overlay = 2131886894;
    public static int settings_pref_feedback = 2131886895;
    public static int settings_pref_gdpr_consent_grant = 2131886896;
    public static int settings_pref_gdpr_consent_revoke = 2131886897;
    public static int settings_pref_lockscreen = 2131886898;
    public static int settings_pref_news = 2131886899;
    public static int settings_pref_quick_shortcut = 2131886900;
    public static int settings_pref_ratings = 2131886901;
    public static int settings_pref_right_swipe = 2131886902;
    public static int settings_pref_search_engine = 2131886903;
    public static int settings_pref_theme_prompt = 2131886904;
    public static int settings_pref_weather_animation = 2131886905;
    public static int settings_privacy_terms = 2131886906;
    public static int settings_room_database_viewer = 2131886907;
    public static int settings_search_engine = 2131886908;
    public static int settings_switch_default_home = 2131886909;
    public static int settings_system_settings = 2131886910;
    public static int settings_title = 2131886911;
    public static int settings_uninstall = 2131886912;
    /**
     * setup_favorite_contacts sorts after every settings_ name because at the fourth character t
     * (116) ranks below u (117).
     */
    public static int setup_favorite_contacts = 2131886913;
    public static int share = 2131886914;
    public static int share_using = 2131886915;
    public static int share_with_a_friend = 2131886916;
    public static int shield_app_lock_error_loading = 2131886917;
    public static int shield_app_lock_reload = 2131886918;
    public static int shield_store_description = 2131886919;
    public static int shortcut_not_available = 2131886920;
    public static int shortcuts_menu_description = 2131886921;
    public static int special_use_app_check = 2131886922;
    public static int spyware_description = 2131886923;
    public static int start_scan = 2131886924;
    public static int states = 2131886925;
    public static int stats = 2131886926;
    public static int stats_description_cta = 2131886927;
    public static int stats_title_cta = 2131886928;
    public static int store_generic_error = 2131886930;
    public static int store_name = 2131886931;
    public static int subscription_cancel_description = 2131886932;
    public static int success_msg_mail_detail_status_read = 2131886933;
    public static int success_msg_mail_detail_status_unread = 2131886934;
    public static int suggestion = 2131886935;
    public static int task_reminder = 2131886937;
    public static int terms_long = 2131886938;
    public static int terms_short = 2131886939;
    /**
     * 2131886940 is skipped before this field.
     */
    public static int theme_rewarded_uuid = 2131886941;
    public static int threat_found = 2131886942;
    public static int threat_type = 2131886943;
    public static int threats_description_cta = 2131886944;
    public static int threats_found_with_count = 2131886945;
    public static int threats_title_cta = 2131886946;
    public static int title_activity_app_usage = 2131886947;
    public static int title_activity_reminders = 2131886948;
    /**
     * 2131886949 is skipped between title_activity_reminders and title_activity_tasks.
     */
    public static int title_activity_tasks = 2131886950;
    public static int title_default_failure = 2131886951;
    public static int title_default_retarget = 2131886952;
    public static int title_default_success = 2131886953;
    public static int title_delete_launcher_profile = 2131886954;
    public static int title_lockscreen_backup_prompt = 2131886955;
    public static int title_lockscreen_backup_set = 2131886956;
    public static int title_lockscreen_default = 2131886957;
    public static int title_lockscreen_set_confirm = 2131886958;
    /**
     * 2131886959 is skipped before this field.
     */
    public static int title_settings_list_dialog = 2131886960;
    public static int title_share_app = 2131886961;
    public static int title_sign_in = 2131886962;
    public static int title_theme_prompt = 2131886963;
    public static int title_walkthrough_gdpr = 2131886964;
    public static int title_walkthrough_keyboard_enable = 2131886965;
    public static int title_walkthrough_lockscreen = 2131886966;
    public static int title_walkthrough_sms = 2131886967;
    public static int title_warning = 2131886968;
    public static int tool_description = 2131886969;
    /**
     * top_20_countries precedes topic because at the fourth character the underscore (95) ranks
     * below i (105); the digits later in the name play no part in that comparison.
     */
    public static int top_20_countries = 2131886970;
    public static int topic = 2131886971;
    public static int total_case = 2131886972;
    public static int total_death = 2131886973;
    public static int total_recover = 2131886974;
    public static int total_scanned = 2131886975;
    public static int total_time_detail = 2131886976;
    public static int trojan_description = 2131886977;
    public static int unblock_contact = 2131886978;
    public static int undefault_answer = 2131886979;
    public static int undefault_button_verbiage = 2131886980;
    public static int undefault_question = 2131886981;
    public static int undefault_secondary_answer = 2131886982;
    public static int uninstall_answer = 2131886983;
    public static int uninstall_button_verbiage = 2131886984;
    public static int uninstall_drop_target_label = 2131886985;
    public static int uninstall_question = 2131886986;
    public static int uninstall_secondary_answer = 2131886987;
    public static int uninstall_survey_cancel = 2131886988;
    public static int uninstall_survey_instruction_title = 2131886989;
    public static int uninstall_survey_manual_entry_hint = 2131886990;
    /**
     * The five numbered uninstall_survey_question_ fields hold 2131886991 through 2131886995 in
     * digit order, so question n holds 2131886990 plus n, for example question 3 holds 2131886993;
     * that holds only because this stretch has no gaps, which the sequence elsewhere does not.
     */
    public static int uninstall_survey_question_1 = 2131886991;
    public static int uninstall_survey_question_2 = 2131886992;
    public static int uninstall_survey_question_3 = 2131886993;
    public static int uninstall_survey_question_4 = 2131886994;
    public static int uninstall_survey_question_5 = 2131886995;
    public static int uninstall_survey_sub_title = 2131886996;
    public static int uninstall_survey_submit = 2131886997;
    public static int uninstall_survey_title = 2131886998;
    public static int uninstall_system_app_text = 2131886999;
    public static int uninstall_tertiary_answer = 2131887000;
    public static int unknown_risk = 2131887001;
    public static int unlock_instructions = 2131887002;
    public static int unlock_locked = 2131887003;
    public static int unlock_thumb = 2131887004;
    public static int unlock_unlocked = 2131887005;
    public static int unsubscribe_survey_cancel = 2131887006;
    public static int unsubscribe_survey_instruction_title = 2131887007;
    public static int unsubscribe_survey_manual_entry_hint = 2131887008;
    /**
     * The unsubscribe questions follow the same pattern with base 2131887008, so question 3 holds
     * 2131887011; again this rests only on the stretch being gap-free.
     */
    public static int unsubscribe_survey_question_1 = 2131887009;
    public static int unsubscribe_survey_question_2 = 2131887010;
    public static int unsubscribe_survey_question_3 = 2131887011;
    public static int unsubscribe_survey_question_4 = 2131887012;
    public static int unsubscribe_survey_question_5 = 2131887013;
    public static int unsubscribe_survey_sub_title = 2131887014;
    public static int unsubscribe_survey_submit = 2131887015;
    public static int unsubscribe_survey_title = 2131887016;
    public static int upgrade = 2131887017;
    public static int upgrade_price = 2131887018;
    public static int upgrade_price_discounted_month = 2131887019;
    public static int upgrade_price_discounted_year = 2131887020;
    public static int upgrade_price_month = 2131887021;
    public static int upgrade_price_year = 2131887022;
    public static int usa = 2131887023;
    /**
     * 2131887024 and 2131887025 are skipped before this field; from here to the end the values run
     * without a break, 54 fields over 54 consecutive numbers.
     */
    public static int view_results = 2131887026;
    public static int voice_search = 2131887027;
    public static int vulnerabilities = 2131887028;
    public static int walk_sms_permission = 2131887029;
    public static int walkthrough_feature_antivirus_subtitle = 2131887030;
    public static int walkthrough_feature_antivirus_title = 2131887031;
    public static int walkthrough_feature_home_subtitle = 2131887032;
    public static int walkthrough_feature_home_title = 2131887033;
    public static int walkthrough_feature_shortcuts_subtitle = 2131887034;
    public static int walkthrough_feature_shortcuts_title = 2131887035;
    public static int walkthrough_info_description = 2131887036;
    public static int walkthrough_video_interstitial_uuid = 2131887037;
    /**
     * wallpaper_ names follow every walk_ and walkthrough_ name because at the fourth character k
     * (107) ranks below l (108).
     */
    public static int wallpaper_button_text = 2131887038;
    public static int wallpaper_picker_package = 2131887039;
    public static int welcome_default_tutorial = 2131887040;
    public static int why_is_this_bad = 2131887041;
    public static int widget_accessible_dims_format = 2131887042;
    public static int widget_button_text = 2131887043;
    public static int widget_dims_format = 2131887044;
    public static int widget_resized = 2131887045;
    public static int wifi_description_cta = 2131887046;
    public static int wifi_description_cta_no_question = 2131887047;
    public static int wifi_interstitial_uuid = 2131887048;
    public static int wifi_label = 2131887049;
    public static int wifi_scan_text = 2131887050;
    public static int wifi_scanner_arp_spoofing_text = 2131887051;
    public static int wifi_scanner_dns_spoofing_text = 2131887052;
    public static int wifi_scanner_loading_description = 2131887053;
    public static int wifi_scanner_loading_title = 2131887054;
    public static int wifi_scanner_permission_description = 2131887055;
    public static int wifi_scanner_safe_result_description = 2131887056;
    public static int wifi_scanner_safe_result_title = 2131887057;
    public static int wifi_scanner_ssl_split_text = 2131887058;
    public static int wifi_scanner_ssl_strip_text = 2131887059;
    public static int wifi_scanner_start_description = 2131887060;
    public static int wifi_scanner_start_title = 2131887061;
    public static int wifi_scanner_threat_result_description = 2131887062;
    public static int wifi_scanner_threat_result_title = 2131887063;
    public static int wifi_scanner_trusted_result_description = 2131887064;
    public static int wifi_scanner_wifi_auth_text = 2131887065;
    public static int wifi_scanner_working_description = 2131887066;
    public static int wifi_scanner_working_subtitle = 2131887067;
    public static int wifi_scanner_working_title = 2131887068;
    public static int wifi_shortcut = 2131887069;
    public static int wifi_threats_prevented = 2131887070;
    public static int wifi_title_cta = 2131887071;
    public static int wifi_video_interstitial_uuid = 2131887072;
    /**
     * The order work_folder_name, workspace_ names, world, worm comes from three comparisons: at
     * the fifth character the underscore ranks below s; at the fourth, k ranks below l; and at the
     * fourth again, l ranks below m.
     */
    public static int work_folder_name = 2131887073;
    public static int workspace_new_page = 2131887074;
    public static int workspace_scroll_format = 2131887075;
    public static int world = 2131887076;
    public static int worm_description = 2131887077;
    public static int your_coins = 2131887078;
    /**
     * This last field holds the highest value, 2131887079; keeping values rising with names means
     * any name that sorts after this one needs a larger value.
     */
    public static int your_phone_is_not_protected = 2131887079;

    /**
     * The constructor assigns nothing, because there are no instance fields; the static values are
     * already set by class initialization, which completes before any constructor of this class
     * can run.
     */
    public StringResourceIds() {
    }
}
