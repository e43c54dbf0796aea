/*
 * Holds a flat table of 913 public static int fields on one abstract class, each set to a numeric
 * id for a drawable and read by other code directly through the class name; no method here
 * computes or checks them. The values rise strictly from the first field to the last, spanning
 * 2131231158 to 2131232437 with skipped numbers in between, so no two names share an id. The class
 * initializer assigns them in listing order on first use, and because none is final, a later
 * assignment from elsewhere replaces the value for all subsequent readers.
 */
package com.dravirio.home;

/**
 * Typed references to resources in drawable/
 */
public abstract class DrawableResources {
    /**
     * None of these fields is final, so none is a constant variable in the Java sense. Callers
     * load the current value at run time instead of having 2131231158 copied into their own code.
     * The field cannot appear as a switch case label or an annotation argument, and writing to it
     * changes what every later read returns. As the smallest value in the table, it marks the
     * bottom of the range the listing covers.
     */
    public static int ad_badge_blue = 2131231158;

    /**
     * The step from 2131231158 to 2131231162 skips three numbers, 2131231159 through 2131231161,
     * that no field in this class holds. A value added between ad_badge_blue and adp_ad_image
     * stays in ascending order only if it comes from that small range.
     */
    public static int adp_ad_image = 2131231162;

    /**
     * The numbers written by the class initializer are visible to every thread once initialization
     * completes, because completing it happens-before any other thread's use of the class. A later
     * plain write to one of these fields, which are not volatile, carries no such guarantee, so a
     * thread that does not synchronize with the writer may keep reading the older id.
     */
    public static int all_apps_button_icon = 2131231163;

    /**
     * The enclosing class is abstract yet declares no abstract method, so its only effect is that
     * new DrawableResources() does not compile. The table is reached through its static fields. A
     * subclass would see these same fields rather than copies, so a write through either class
     * name changes the value seen through both.
     */
    public static int all_apps_divider = 2131231164;

    /**
     * Until the class initializer reaches a field, it holds the int default of 0. A read from
     * inside a cycle of static initializers on the same thread can therefore observe 0 instead of
     * the listed number, such as 2131231165 here.
     */
    public static int all_apps_divider_access = 2131231165;

    /**
     * The int type accepts any number, so nothing in this class rejects a value outside the range
     * the table covers or one already used by another field. An id written into one of these
     * fields is only checked where some caller uses it.
     */
    public static int all_apps_divider_dark = 2131231166;

    public static int all_apps_search_divider = 2131231167;

    public static int all_apps_search_divider_dark = 2131231168;

    public static int all_apps_search_hint = 2131231169;

    /**
     * Between 2131231169 and 2131231219 lie 49 numbers, 2131231170 through 2131231218, that no
     * field here holds; this is the second largest skip in the table. A new field placed between
     * all_apps_search_hint and arrow_forward_ios keeps the values ascending if it takes one of
     * those numbers.
     */
    public static int arrow_forward_ios = 2131231219;

    public static int arrow_left = 2131231220;

    public static int arrow_outward = 2131231221;

    public static int arrow_right = 2131231222;

    /**
     * Only 2131231223 is skipped before this value. Otherwise the numbers run in steps of one from
     * arrow_forward_ios at 2131231219.
     */
    public static int avd_progress_done_anim = 2131231224;

    /**
     * A second single skip, 2131231225, follows the one just above. From arrow_right onward the
     * values therefore go 2131231222, 2131231224, 2131231226, and steps of one resume at
     * background_thin_outer_layer with 2131231227.
     */
    public static int background_rounded_corners = 2131231226;

    public static int background_thin_outer_layer = 2131231227;

    public static int background_with_shadow = 2131231228;

    public static int badge_background = 2131231229;

    public static int baseline_aspect_ratio_24 = 2131231230;

    public static int baseline_aspect_ratio_black_18 = 2131231231;

    public static int baseline_aspect_ratio_black_36 = 2131231232;

    public static int baseline_aspect_ratio_black_48 = 2131231233;

    public static int baseline_check_circle_24 = 2131231234;

    public static int baseline_check_circle_black_18 = 2131231235;

    public static int baseline_check_circle_black_24 = 2131231236;

    public static int baseline_check_circle_black_36 = 2131231237;

    public static int baseline_check_circle_black_48 = 2131231238;

    public static int baseline_check_circle_white_18 = 2131231239;

    public static int baseline_check_circle_white_24 = 2131231240;

    public static int baseline_check_circle_white_36 = 2131231241;

    public static int baseline_check_circle_white_48 = 2131231242;

    public static int baseline_color_lens_24 = 2131231243;

    public static int baseline_color_lens_black_18 = 2131231244;

    public static int baseline_color_lens_black_24 = 2131231245;

    public static int baseline_color_lens_black_36 = 2131231246;

    public static int baseline_color_lens_black_48 = 2131231247;

    public static int baseline_info_outline = 2131231248;

    public static int baseline_keyboard_arrow_right_24 = 2131231249;

    public static int baseline_keyboard_arrow_right_black_24 = 2131231250;

    public static int baseline_keyboard_arrow_right_black_36 = 2131231251;

    public static int baseline_keyboard_arrow_right_black_48 = 2131231252;

    public static int baseline_sync_24 = 2131231253;

    /**
     * Thirteen numbers, 2131231254 through 2131231266, are skipped after baseline_sync_24. A long
     * run starts here in which each field is exactly one above the one before it, so within the
     * run a field's value equals 2131231267 plus its position counted from bg_alert_read at 0.
     */
    public static int bg_alert_read = 2131231267;

    public static int bg_alert_white = 2131231268;

    public static int bg_appview_43_50dp = 2131231269;

    public static int bg_appview_44 = 2131231270;

    public static int bg_appview_44_top = 2131231271;

    public static int bg_appview_purple_43 = 2131231272;

    public static int bg_blue = 2131231273;

    public static int bg_blue_circle = 2131231274;

    public static int bg_blue_gradient = 2131231275;

    public static int bg_border_bottom_left = 2131231276;

    public static int bg_border_thick = 2131231277;

    public static int bg_button_border = 2131231278;

    public static int bg_button_walk_start = 2131231279;

    public static int bg_button_white = 2131231280;

    public static int bg_buzzword_notif = 2131231281;

    public static int bg_card = 2131231282;

    public static int bg_card_12dp = 2131231283;

    public static int bg_celllayout = 2131231284;

    public static int bg_chip_state_list = 2131231285;

    public static int bg_circle_border = 2131231286;

    public static int bg_circle_border_black = 2131231287;

    public static int bg_circle_button = 2131231288;

    public static int bg_coupon_item_border = 2131231289;

    public static int bg_cyan = 2131231290;

    public static int bg_deals_on_site = 2131231291;

    public static int bg_dismiss_zone_gradient = 2131231292;

    public static int bg_drawable_blue_rounded = 2131231293;

    public static int bg_drawable_border_rounded = 2131231294;

    public static int bg_drawable_border_rounded_red = 2131231295;

    public static int bg_drawable_dark_gray_rounded = 2131231296;

    public static int bg_drawable_email_wt_ad_blue_left_rounded = 2131231297;

    public static int bg_drawable_email_wt_ad_white_left_rounded = 2131231298;

    public static int bg_drawable_grey_rounded = 2131231299;

    public static int bg_drawable_list_circle = 2131231300;

    public static int bg_drawable_navy_rounded = 2131231301;

    public static int bg_drawable_peach_rounded = 2131231302;

    public static int bg_drawable_red_round = 2131231303;

    public static int bg_drawable_red_rounded = 2131231304;

    public static int bg_email_iap_blue_gradient = 2131231305;

    public static int bg_email_iap_button = 2131231306;

    public static int bg_email_iap_rounded_corners_white = 2131231307;

    public static int bg_gold_gradient_left = 2131231308;

    public static int bg_gold_gradient_right = 2131231309;

    public static int bg_gradient_silver = 2131231310;

    public static int bg_gray_gradient = 2131231311;

    public static int bg_inbox_default_prompt = 2131231312;

    public static int bg_indicator_dot = 2131231313;

    public static int bg_item_text_prediction = 2131231314;

    public static int bg_keyboard_button = 2131231315;

    public static int bg_learn_more = 2131231316;

    public static int bg_light_ad_gold_gradient_left = 2131231317;

    public static int bg_lockscreen = 2131231318;

    public static int bg_lockscreen_blue = 2131231319;

    public static int bg_lockscreen_border = 2131231320;

    public static int bg_lockscreen_border_blue = 2131231321;

    public static int bg_lockscreen_border_dark = 2131231322;

    public static int bg_lockscreen_dark = 2131231323;

    public static int bg_lockscreen_pressed = 2131231324;

    public static int bg_material_2_card = 2131231325;

    public static int bg_messenger_btn = 2131231326;

    public static int bg_messenger_walkthrough = 2131231327;

    public static int bg_messenger_walkthrough_layers_purple = 2131231328;

    public static int bg_messenger_walkthrough_purple = 2131231329;

    public static int bg_monthly_offer = 2131231330;

    public static int bg_multi_keyword_variant_1_blue = 2131231331;

    public static int bg_native_interstitial = 2131231332;

    public static int bg_native_interstitial_bottom = 2131231333;

    public static int bg_native_interstitial_top = 2131231334;

    public static int bg_native_sms_interstitial = 2131231335;

    public static int bg_notification_blue = 2131231336;

    public static int bg_notification_bubble = 2131231337;

    public static int bg_notification_dark = 2131231338;

    public static int bg_notification_panel_item = 2131231339;

    public static int bg_notification_panel_item_delete = 2131231340;

    public static int bg_notification_ring = 2131231341;

    public static int bg_pill_focused = 2131231342;

    public static int bg_profile_picture = 2131231343;

    public static int bg_quick_shortcut_content = 2131231344;

    public static int bg_quick_shortcut_tab = 2131231345;

    public static int bg_quickreply_border = 2131231346;

    public static int bg_quickreply_btn = 2131231347;

    public static int bg_radial_gradient = 2131231348;

    public static int bg_rectangle_321 = 2131231349;

    public static int bg_rectangle_blue = 2131231350;

    public static int bg_rectangle_white = 2131231351;

    public static int bg_rectangle_white_32 = 2131231352;

    public static int bg_recycler_item_activated = 2131231353;

    public static int bg_ripple_clear_notification = 2131231354;

    public static int bg_round_black = 2131231355;

    public static int bg_round_black_opposite_corners = 2131231356;

    public static int bg_round_blue_gradient = 2131231357;

    public static int bg_round_center = 2131231358;

    public static int bg_round_green_buy = 2131231359;

    public static int bg_round_green_up = 2131231360;

    public static int bg_round_left = 2131231361;

    public static int bg_round_middle = 2131231362;

    public static int bg_round_red_down = 2131231363;

    public static int bg_round_red_sell = 2131231364;

    public static int bg_round_right = 2131231365;

    public static int bg_round_sms_received = 2131231366;

    public static int bg_round_sms_sent = 2131231367;

    public static int bg_round_white = 2131231368;

    public static int bg_round_yellow_border = 2131231369;

    public static int bg_rounded_button = 2131231370;

    public static int bg_rounded_corner_shimmer = 2131231371;

    public static int bg_rounded_corners_all = 2131231372;

    public static int bg_rounded_corners_bottom = 2131231373;

    public static int bg_rounded_corners_top = 2131231374;

    public static int bg_rounded_light_blue = 2131231375;

    public static int bg_rounded_overlay_white = 2131231376;

    public static int bg_rounded_rectangle_gradient = 2131231377;

    public static int bg_rounded_rectangle_search = 2131231378;

    public static int bg_rounded_shield_blue = 2131231379;

    public static int bg_rounded_sms_contact_permission = 2131231380;

    public static int bg_screenpanel = 2131231381;

    public static int bg_search_bar = 2131231382;

    public static int bg_shield_blue_gradient = 2131231383;

    public static int bg_shield_green_gradient = 2131231384;

    public static int bg_shield_search_bar_rounded = 2131231385;

    public static int bg_sms_interstitial_gradient_46 = 2131231386;

    public static int bg_sms_person = 2131231387;

    public static int bg_solid_border = 2131231388;

    public static int bg_solid_selected = 2131231389;

    public static int bg_solid_selected_border = 2131231390;

    public static int bg_solid_unselected = 2131231391;

    public static int bg_top_black_fade_gradient = 2131231392;

    public static int bg_transparent_round = 2131231393;

    public static int bg_triangle_blue = 2131231394;

    public static int bg_triangle_white = 2131231395;

    public static int bg_vpn_earth_view = 2131231396;

    public static int bg_vpn_new = 2131231397;

    public static int bg_walk_btn = 2131231398;

    public static int bg_walk_empty_btn = 2131231399;

    public static int bg_walkthrough_gradient = 2131231400;

    public static int bg_walkthrough_intro = 2131231401;

    public static int bg_walkthrough_shield = 2131231402;

    public static int bg_weather_gradient = 2131231403;

    public static int bg_white_pill = 2131231404;

    public static int bg_white_round = 2131231405;

    public static int bg_white_round_default = 2131231406;

    public static int bg_white_selected_border = 2131231407;

    public static int bg_widget_button_center = 2131231408;

    public static int bg_widget_button_left = 2131231409;

    public static int bg_widget_button_right = 2131231410;

    public static int bg_widget_card = 2131231411;

    public static int bg_wt_welcome_btn_variant_test = 2131231412;

    public static int bg_yahoo_native_blue_green_gradient = 2131231413;

    public static int bg_yearly_offer = 2131231414;

    public static int bigblade = 2131231415;

    public static int bigpole = 2131231416;

    public static int blade_big_blur = 2131231417;

    public static int blade_s_blur = 2131231418;

    public static int blue_green_gradient = 2131231419;

    /**
     * The run that began at bg_alert_read ends here. This field comes 153 fields after it and
     * holds 2131231267 + 153 = 2131231420, which confirms that no number is skipped between them.
     */
    public static int blue_right_corners = 2131231420;

    /**
     * The five numbers 2131231421 through 2131231425 are skipped. As a result, btn_email_iap_blue
     * at 2131231426 is not the next number after blue_right_corners, even though it follows it in
     * the listing.
     */
    public static int btn_email_iap_blue = 2131231426;

    public static int btn_email_iap_blue_edge = 2131231427;

    public static int btn_play_media = 2131231428;

    /**
     * Four numbers, 2131231429 through 2131231432, have no field between btn_play_media at
     * 2131231428 and this one.
     */
    public static int btn_yahoo_cta_blue = 2131231433;

    public static int btn_yahoo_cta_white = 2131231434;

    public static int calendar_item_background = 2131231435;

    public static int card_drawable = 2131231436;

    public static int chart_round_point = 2131231437;

    public static int check = 2131231438;

    public static int checkbox_rounded_selector = 2131231439;

    public static int circle_green_fill = 2131231440;

    public static int circle_progress_av = 2131231441;

    public static int circle_transparent = 2131231442;

    /**
     * 2131231443 is skipped here, so after circle_transparent at 2131231442 the next value held is
     * 2131231444.
     */
    public static int coins_130 = 2131231444;

    public static int coins_3100 = 2131231445;

    public static int coins_850 = 2131231446;

    /**
     * Another single skip, 2131231447, separates coins_850 at 2131231446 from this field.
     */
    public static int color_selector_applied_black = 2131231448;

    public static int color_selector_applied_white = 2131231449;

    public static int color_selector_check_overlay_black = 2131231450;

    public static int color_selector_check_overlay_white = 2131231451;

    public static int color_selector_intermediate = 2131231452;

    public static int color_selector_premium_overlay = 2131231453;

    public static int color_selector_premium_overlay_darkest = 2131231454;

    /**
     * Forty-four numbers, 2131231455 through 2131231498, are skipped after
     * color_selector_premium_overlay_darkest; this is the third largest skip. The 2131231499 here
     * is 45 above the 2131231454 just before it.
     */
    public static int container_fastscroll_popup_bg = 2131231499;

    public static int crown_black = 2131231500;

    public static int crown_dark = 2131231501;

    public static int crown_icon = 2131231502;

    public static int crown_with_check = 2131231503;

    public static int cs_theme = 2131231504;

    public static int current_time_indicator_calendar = 2131231505;

    public static int current_time_indicator_timeline = 2131231506;

    public static int customize_icon = 2131231507;

    public static int deep_shortcuts_drag_handle = 2131231508;

    public static int default_dot = 2131231509;

    /**
     * The five numbers 2131231510 through 2131231514 are skipped after default_dot at 2131231509.
     */
    public static int divider_with_shadow = 2131231515;

    public static int dotted = 2131231516;

    public static int edittext_background = 2131231517;

    public static int email_rate_us_feedback_bg = 2131231518;

    public static int emoji_currency_premium_btn = 2131231519;

    /**
     * 2131231520 has no field, so emoji_currency_premium_btn at 2131231519 is followed directly by
     * 2131231521.
     */
    public static int favicon_default = 2131231521;

    public static int favicon_espn = 2131231522;

    public static int favicon_yahoo = 2131231523;

    public static int fb_icon = 2131231524;

    public static int focussed = 2131231525;

    /**
     * Two numbers, 2131231526 and 2131231527, are skipped after focussed at 2131231525.
     */
    public static int gray_white_gradient = 2131231528;

    public static int group_49461 = 2131231529;

    public static int history_2 = 2131231530;

    public static int iap_image_feature_no_vpn = 2131231531;

    public static int ic_5_contacts_no_shadow_2 = 2131231532;

    public static int ic_access_notification_enable_alert = 2131231533;

    public static int ic_access_notification_enable_alert_extra = 2131231534;

    public static int ic_accessible = 2131231535;

    public static int ic_action_hearing = 2131231536;

    public static int ic_action_mic = 2131231537;

    public static int ic_action_mic_finance = 2131231538;

    public static int ic_action_share = 2131231539;

    public static int ic_ad_badge = 2131231540;

    public static int ic_ad_free_checked_icn = 2131231541;

    public static int ic_ad_free_icn = 2131231542;

    public static int ic_ad_free_x_icn = 2131231543;

    public static int ic_add_black_24dp = 2131231544;

    public static int ic_add_circle = 2131231545;

    public static int ic_add_circle_no_bg = 2131231546;

    public static int ic_add_free_experience = 2131231547;

    public static int ic_add_user = 2131231548;

    public static int ic_admin = 2131231549;

    public static int ic_ads_label = 2131231550;

    public static int ic_alarm_circle = 2131231551;

    public static int ic_alarm_circle_no_bg = 2131231552;

    public static int ic_all_apps_bg_hand = 2131231553;

    public static int ic_all_apps_bg_icon_1 = 2131231554;

    public static int ic_all_apps_bg_icon_2 = 2131231555;

    public static int ic_all_apps_bg_icon_3 = 2131231556;

    public static int ic_all_apps_bg_icon_4 = 2131231557;

    public static int ic_allapps = 2131231558;

    public static int ic_allapps_pressed = 2131231559;

    public static int ic_allapps_search = 2131231560;

    public static int ic_anti_virus_shortcut_background = 2131231561;

    public static int ic_anti_virus_shortcut_foreground = 2131231562;

    public static int ic_antivirus_scan = 2131231563;

    public static int ic_app_email = 2131231564;

    public static int ic_app_help_center = 2131231565;

    public static int ic_app_lock_cta_icon = 2131231566;

    public static int ic_app_lock_with_pin = 2131231567;

    public static int ic_arrow_back_black_24dp = 2131231568;

    public static int ic_arrow_back_blue_24dp = 2131231569;

    public static int ic_arrow_back_white_24dp = 2131231570;

    /**
     * 2131231571 is skipped; it is the only number missing between ic_arrow_back_white_24dp and
     * ic_arrow_forward_white_24dp.
     */
    public static int ic_arrow_forward_white_24dp = 2131231572;

    public static int ic_arrow_left = 2131231573;

    public static int ic_arrow_right = 2131231574;

    public static int ic_arrow_shield = 2131231575;

    public static int ic_arrow_upward_24dp = 2131231576;

    public static int ic_article = 2131231577;

    public static int ic_assign_security_q = 2131231578;

    public static int ic_assignment_turned = 2131231579;

    public static int ic_attach_file_white_24dp = 2131231580;

    public static int ic_attachment_24dp = 2131231581;

    public static int ic_auto_read_play = 2131231582;

    public static int ic_auto_renew = 2131231583;

    public static int ic_automated_av_scan = 2131231584;

    public static int ic_autorenew = 2131231585;

    public static int ic_autoscan_settings = 2131231586;

    public static int ic_av_new_background = 2131231587;

    public static int ic_av_new_foreground = 2131231588;

    public static int ic_av_virus = 2131231589;

    public static int ic_awesome_question_circle = 2131231590;

    public static int ic_back_button_new = 2131231591;

    public static int ic_back_in_time = 2131231592;

    /**
     * 2131231593 is skipped after ic_back_in_time. The run from ic_arrow_left at 2131231573 up to
     * 2131231592 has no gaps.
     */
    public static int ic_bar_chart = 2131231594;

    public static int ic_baseline_flip_camera_24dp = 2131231595;

    public static int ic_baseline_forward_24 = 2131231596;

    public static int ic_baseline_keyboard_arrow_down_24 = 2131231597;

    public static int ic_baseline_keyboard_arrow_up_24 = 2131231598;

    public static int ic_baseline_notifications_off_24 = 2131231599;

    public static int ic_baseline_priority_high_24 = 2131231600;

    public static int ic_baseline_save_24 = 2131231601;

    public static int ic_baseline_share = 2131231602;

    public static int ic_basic_not_selected = 2131231603;

    public static int ic_basic_selected = 2131231604;

    public static int ic_bell_30dp = 2131231605;

    public static int ic_blind_blue = 2131231606;

    public static int ic_blocked = 2131231607;

    public static int ic_blocked_contact = 2131231608;

    public static int ic_blue_emoji = 2131231609;

    public static int ic_bookmark_border = 2131231610;

    public static int ic_bottom_sheet_cancel = 2131231611;

    public static int ic_brightness_alert = 2131231612;

    public static int ic_browser = 2131231613;

    public static int ic_brush_24dp = 2131231614;

    public static int ic_calendar = 2131231615;

    public static int ic_call = 2131231616;

    /**
     * Six numbers, 2131231617 through 2131231622, are skipped after ic_call at 2131231616.
     */
    public static int ic_camera = 2131231623;

    public static int ic_camera_24 = 2131231624;

    public static int ic_camera_solid = 2131231625;

    public static int ic_camera_swap = 2131231626;

    public static int ic_check = 2131231627;

    public static int ic_check_double_solid = 2131231628;

    public static int ic_check_green = 2131231629;

    public static int ic_check_mark_circle = 2131231630;

    public static int ic_check_solid = 2131231631;

    public static int ic_check_solid_fontawesome = 2131231632;

    public static int ic_check_white_24dp = 2131231633;

    public static int ic_checkmark_blue = 2131231634;

    public static int ic_checkmark_no_bg = 2131231635;

    public static int ic_chevron_left_white_24dp = 2131231636;

    public static int ic_chevron_right_white_24dp = 2131231637;

    public static int ic_circle_close = 2131231638;

    public static int ic_circle_hollow = 2131231639;

    public static int ic_circle_solid = 2131231640;

    /**
     * 2131231641 is skipped between ic_circle_solid and ic_close_black_24dp.
     */
    public static int ic_close_black_24dp = 2131231642;

    public static int ic_close_black_36dp = 2131231643;

    public static int ic_close_white = 2131231644;

    public static int ic_close_white_24dp = 2131231645;

    public static int ic_cloud_download_alt_solid = 2131231646;

    public static int ic_coin = 2131231647;

    public static int ic_contacts = 2131231648;

    public static int ic_control_center_level_high = 2131231649;

    public static int ic_control_center_level_low = 2131231650;

    public static int ic_control_center_level_medium = 2131231651;

    /**
     * 2131231652 is skipped before ic_cross_circle, the only gap between ic_close_black_24dp and
     * this field.
     */
    public static int ic_cross_circle = 2131231653;

    public static int ic_crown = 2131231654;

    public static int ic_crown_coin = 2131231655;

    public static int ic_crown_email_setting = 2131231656;

    public static int ic_crown_for_button = 2131231657;

    public static int ic_crown_white = 2131231658;

    public static int ic_cta_interstitial_forward = 2131231659;

    public static int ic_danger = 2131231660;

    public static int ic_dash_line = 2131231661;

    public static int ic_data_safety = 2131231662;

    public static int ic_default_launcher_cta_icon = 2131231663;

    public static int ic_defaultoverlay = 2131231664;

    public static int ic_delete_app = 2131231665;

    public static int ic_delete_blue = 2131231666;

    public static int ic_delete_red = 2131231667;

    public static int ic_delete_white = 2131231668;

    public static int ic_description = 2131231669;

    public static int ic_devices = 2131231670;

    public static int ic_dialpad_white_24dp = 2131231671;

    public static int ic_dismiss_zone = 2131231672;

    public static int ic_display_over_apps = 2131231673;

    public static int ic_do_not_disturb = 2131231674;

    public static int ic_done_all_22 = 2131231675;

    public static int ic_download_apps = 2131231676;

    public static int ic_download_arrow = 2131231677;

    public static int ic_download_speed__down = 2131231678;

    public static int ic_drag_handle = 2131231679;

    public static int ic_drag_handle_24dp = 2131231680;

    public static int ic_draw_brush_24 = 2131231681;

    public static int ic_draw_over_app_permission = 2131231682;

    public static int ic_edit_white_24dp = 2131231683;

    public static int ic_email_drawer_nav_generic = 2131231684;

    public static int ic_email_drawer_nav_send = 2131231685;

    public static int ic_email_hotseat_icon = 2131231686;

    public static int ic_email_metro_vector = 2131231687;

    public static int ic_email_overlay_icon = 2131231688;

    public static int ic_emoji_icon = 2131231689;

    public static int ic_emoji_star_eyes = 2131231690;

    public static int ic_encrypted = 2131231691;

    public static int ic_expand_circle_right = 2131231692;

    public static int ic_expand_less_24px = 2131231693;

    public static int ic_expand_more_24px = 2131231694;

    public static int ic_facebook = 2131231695;

    public static int ic_fallback_image = 2131231696;

    public static int ic_feed_black_24dp = 2131231697;

    public static int ic_feelslike = 2131231698;

    public static int ic_filter_list_black_48dp = 2131231699;

    public static int ic_filter_list_white_48dp = 2131231700;

    public static int ic_fingerprint = 2131231701;

    public static int ic_fingerprint_scan = 2131231702;

    public static int ic_flash_off_24 = 2131231703;

    public static int ic_flash_on_24 = 2131231704;

    public static int ic_force_stop = 2131231705;

    public static int ic_gallery = 2131231706;

    public static int ic_gear_circle = 2131231707;

    public static int ic_gear_circle_no_bg = 2131231708;

    public static int ic_gift_box = 2131231709;

    public static int ic_global_vpn = 2131231710;

    public static int ic_globe_lock = 2131231711;

    public static int ic_google = 2131231712;

    public static int ic_gps_fixed_black_24dp = 2131231713;

    public static int ic_gray_gif = 2131231714;

    public static int ic_gray_rounded_with_bar = 2131231715;

    public static int ic_green_check_circled = 2131231716;

    public static int ic_hand_emoji = 2131231717;

    public static int ic_happy = 2131231718;

    public static int ic_help_center = 2131231719;

    public static int ic_help_outline = 2131231720;

    public static int ic_hide_source_black_24dp = 2131231721;

    public static int ic_history = 2131231722;

    public static int ic_home_24 = 2131231723;

    public static int ic_home_checked_icn = 2131231724;

    public static int ic_home_icn = 2131231725;

    public static int ic_home_screen_protection = 2131231726;

    public static int ic_home_x_icn = 2131231727;

    public static int ic_humidity = 2131231728;

    public static int ic_iap_crown = 2131231729;

    public static int ic_iap_shield_plus = 2131231730;

    public static int ic_icon_feather_arrow_right_circle = 2131231731;

    public static int ic_icon_news_selected = 2131231732;

    public static int ic_icon_stats_selected = 2131231733;

    public static int ic_iconly_bold_arrow___left_2 = 2131231734;

    public static int ic_image_white_24dp = 2131231735;

    public static int ic_inbox_black_24dp = 2131231736;

    public static int ic_info = 2131231737;

    public static int ic_info_black_24dp = 2131231738;

    public static int ic_info_launcher = 2131231739;

    public static int ic_information = 2131231740;

    public static int ic_insert_drive_file_white_24dp = 2131231741;

    public static int ic_insert_emoji_icon_lookup = 2131231742;

    public static int ic_insert_emoticon = 2131231743;

    public static int ic_keyboard = 2131231744;

    public static int ic_keyboard_96dp = 2131231745;

    public static int ic_keyboard_arrow_left_32 = 2131231746;

    /**
     * 2131231747 is skipped here. Before it, the fields from ic_crown at 2131231654 to
     * ic_keyboard_arrow_left_32 at 2131231746 form an unbroken run of 93, since 2131231746 −
     * 2131231654 + 1 = 93.
     */
    public static int ic_kitty_happy = 2131231748;

    public static int ic_kitty_sad = 2131231749;

    public static int ic_kwb_ad_label = 2131231750;

    public static int ic_label_outline_black_24dp = 2131231751;

    public static int ic_launcher_app_lock_foreground = 2131231752;

    public static int ic_launcher_background = 2131231753;

    public static int ic_launcher_email_inbox_foreground = 2131231754;

    public static int ic_launcher_foreground = 2131231755;

    public static int ic_launcher_hide_apps_foreground = 2131231756;

    public static int ic_launcher_reminders_foreground = 2131231757;

    public static int ic_launcher_shield_apps_foreground = 2131231758;

    public static int ic_launcher_shield_faq_foreground = 2131231759;

    public static int ic_launcher_tasks_foreground = 2131231760;

    public static int ic_launcher_wallpapers_icon_background = 2131231761;

    public static int ic_launcher_white = 2131231762;

    public static int ic_line_chart = 2131231763;

    public static int ic_location_on = 2131231764;

    public static int ic_location_permission = 2131231765;

    public static int ic_location_permission_like_google = 2131231766;

    public static int ic_location_permission_router = 2131231767;

    public static int ic_lock = 2131231768;

    public static int ic_lock_black_24dp = 2131231769;

    public static int ic_lock_blue_24dp = 2131231770;

    public static int ic_lock_blue_outline = 2131231771;

    public static int ic_lock_checked_icn = 2131231772;

    public static int ic_lock_icn = 2131231773;

    public static int ic_lock_open_24dp = 2131231774;

    public static int ic_lock_outline_24dp = 2131231775;

    public static int ic_lock_reset = 2131231776;

    public static int ic_lock_x_icn = 2131231777;

    public static int ic_lockscreen_pattern = 2131231778;

    public static int ic_lockscreen_pin = 2131231779;

    public static int ic_lockscreen_preview = 2131231780;

    public static int ic_lockscreen_swipe = 2131231781;

    /**
     * Three numbers, 2131231782 through 2131231784, are skipped after ic_lockscreen_swipe at
     * 2131231781.
     */
    public static int ic_malware_found_icon = 2131231785;

    public static int ic_malware_found_icon_22dp = 2131231786;

    public static int ic_malware_updated = 2131231787;

    public static int ic_markunread_mailbox_white_24dp = 2131231788;

    public static int ic_material_lock = 2131231789;

    public static int ic_material_lock_black = 2131231790;

    public static int ic_material_lock_red = 2131231791;

    public static int ic_material_lock_white = 2131231792;

    public static int ic_material_wifi_lock = 2131231793;

    public static int ic_material_wifi_lock_red = 2131231794;

    public static int ic_menu_white_24dp = 2131231795;

    public static int ic_message = 2131231796;

    public static int ic_mic = 2131231797;

    public static int ic_mic_access = 2131231798;

    public static int ic_mic_new = 2131231799;

    public static int ic_more_coin = 2131231800;

    public static int ic_more_horiz_24 = 2131231801;

    public static int ic_more_vert_black_24dp = 2131231802;

    public static int ic_movie_white_24dp = 2131231803;

    /**
     * Four numbers, 2131231804 through 2131231807, are skipped after ic_movie_white_24dp. The
     * unbroken run that begins with this field is the longest in the table.
     */
    public static int ic_music_note_white_24dp = 2131231808;

    public static int ic_myday_24px = 2131231809;

    public static int ic_myhub_24px = 2131231810;

    public static int ic_mymail_24px = 2131231811;

    public static int ic_nav_deals_black_48dp = 2131231812;

    public static int ic_nav_merchants_black_48dp = 2131231813;

    public static int ic_nav_savings_black_48dp = 2131231814;

    public static int ic_nav_search_black_48dp = 2131231815;

    public static int ic_navigation_back = 2131231816;

    public static int ic_network_check = 2131231817;

    public static int ic_new = 2131231818;

    public static int ic_new_install_settings = 2131231819;

    public static int ic_next = 2131231820;

    public static int ic_no_wifi_connected = 2131231821;

    public static int ic_notif_panel_back = 2131231822;

    public static int ic_notif_panel_down = 2131231823;

    public static int ic_notif_panel_up = 2131231824;

    public static int ic_notif_panel_up_finance = 2131231825;

    public static int ic_notif_search = 2131231826;

    public static int ic_notification_access = 2131231827;

    public static int ic_notification_bar = 2131231828;

    public static int ic_notification_cellular_off = 2131231829;

    public static int ic_notification_cellular_on = 2131231830;

    public static int ic_notification_flashlight_off = 2131231831;

    public static int ic_notification_flashlight_on = 2131231832;

    public static int ic_notification_mail = 2131231833;

    public static int ic_notification_more = 2131231834;

    public static int ic_notification_news = 2131231835;

    public static int ic_notification_search = 2131231836;

    public static int ic_notification_settings = 2131231837;

    public static int ic_notification_sms = 2131231838;

    public static int ic_notification_social = 2131231839;

    public static int ic_notification_weather = 2131231840;

    public static int ic_notification_wifi_off = 2131231841;

    public static int ic_notification_wifi_on = 2131231842;

    public static int ic_notifications = 2131231843;

    public static int ic_online_shopping = 2131231844;

    public static int ic_open_app = 2131231845;

    public static int ic_orange = 2131231846;

    public static int ic_organnized_home_ws = 2131231847;

    public static int ic_paint_palette_and_brush = 2131231848;

    public static int ic_palette = 2131231849;

    public static int ic_password = 2131231850;

    public static int ic_password_black = 2131231851;

    public static int ic_pause = 2131231852;

    public static int ic_permission_granted_check = 2131231853;

    public static int ic_person_gray_24dp = 2131231854;

    public static int ic_person_white_24dp = 2131231855;

    public static int ic_phone = 2131231856;

    public static int ic_photo_camera = 2131231857;

    public static int ic_pin_creation = 2131231858;

    public static int ic_placeholder_email_contact = 2131231859;

    public static int ic_play = 2131231860;

    public static int ic_play_24dp = 2131231861;

    public static int ic_play_outlined = 2131231862;

    public static int ic_plus_solid = 2131231863;

    public static int ic_premium_crown = 2131231864;

    public static int ic_premium_cta = 2131231865;

    public static int ic_premiumiap = 2131231866;

    public static int ic_present = 2131231867;

    public static int ic_present_box = 2131231868;

    public static int ic_privacy_and_tos = 2131231869;

    public static int ic_privacy_risk_updated = 2131231870;

    public static int ic_pro_not_selected = 2131231871;

    public static int ic_pro_plan_features = 2131231872;

    public static int ic_pro_selected = 2131231873;

    public static int ic_projects_fitness = 2131231874;

    public static int ic_projects_study = 2131231875;

    public static int ic_projects_work = 2131231876;

    public static int ic_pwm_key = 2131231877;

    public static int ic_qr_scanner = 2131231878;

    public static int ic_question = 2131231879;

    public static int ic_question_mark = 2131231880;

    public static int ic_quick_reply_lightning = 2131231881;

    public static int ic_rate_us_close = 2131231882;

    public static int ic_rate_us_dog_happy = 2131231883;

    public static int ic_rate_us_dog_sad = 2131231884;

    public static int ic_rate_us_happy = 2131231885;

    public static int ic_rate_us_sad = 2131231886;

    public static int ic_read_receipt = 2131231887;

    public static int ic_rectangle_281 = 2131231888;

    public static int ic_rectangle_cornertop_gray = 2131231889;

    public static int ic_rectangle_cornertop_green = 2131231890;

    public static int ic_rectangle_cornertop_red = 2131231891;

    public static int ic_rectangle_gray_with_white = 2131231892;

    public static int ic_rectangle_gray_without_white = 2131231893;

    public static int ic_rectangle_green_with_white = 2131231894;

    public static int ic_rectangle_green_without_white = 2131231895;

    public static int ic_rectangle_red_with_white = 2131231896;

    public static int ic_rectangle_red_without_white = 2131231897;

    public static int ic_recurrent_reminder = 2131231898;

    public static int ic_red_x_circled = 2131231899;

    public static int ic_reminder_bot_nav = 2131231900;

    public static int ic_remove_launcher = 2131231901;

    public static int ic_replay_ws = 2131231902;

    public static int ic_reply_white_24dp = 2131231903;

    public static int ic_reset_password_blue = 2131231904;

    public static int ic_review = 2131231905;

    public static int ic_rewarded_video = 2131231906;

    public static int ic_right_swipe = 2131231907;

    public static int ic_sad = 2131231908;

    public static int ic_scan = 2131231909;

    public static int ic_search = 2131231910;

    public static int ic_search_black = 2131231911;

    public static int ic_search_blue = 2131231912;

    public static int ic_search_yahoo = 2131231913;

    public static int ic_security_level_high = 2131231914;

    public static int ic_security_level_low = 2131231915;

    public static int ic_security_level_medium = 2131231916;

    public static int ic_security_question = 2131231917;

    public static int ic_see_it_rounded_rectangle = 2131231918;

    public static int ic_send_black_24dp = 2131231919;

    public static int ic_send_white_24dp = 2131231920;

    public static int ic_setting = 2131231921;

    public static int ic_setting_info = 2131231922;

    public static int ic_setting_uninstall = 2131231923;

    public static int ic_settings_airplane_off = 2131231924;

    public static int ic_settings_airplane_on = 2131231925;

    public static int ic_settings_airplane_toggle = 2131231926;

    public static int ic_settings_airplane_toggle_bg = 2131231927;

    public static int ic_settings_app_settings = 2131231928;

    public static int ic_settings_black = 2131231929;

    public static int ic_settings_bluetooth_off = 2131231930;

    public static int ic_settings_bluetooth_on = 2131231931;

    public static int ic_settings_bluetooth_toggle = 2131231932;

    public static int ic_settings_bluetooth_toggle_bg = 2131231933;

    public static int ic_settings_brightness_off = 2131231934;

    public static int ic_settings_brightness_on = 2131231935;

    public static int ic_settings_brightness_toggle = 2131231936;

    public static int ic_settings_brightness_toggle_bg = 2131231937;

    public static int ic_settings_cellular_off = 2131231938;

    public static int ic_settings_cellular_on = 2131231939;

    public static int ic_settings_cellular_toggle = 2131231940;

    public static int ic_settings_cellular_toggle_bg = 2131231941;

    public static int ic_settings_continue_arrow = 2131231942;

    public static int ic_settings_email_overlay_off = 2131231943;

    public static int ic_settings_email_overlay_on = 2131231944;

    public static int ic_settings_flashlight_off = 2131231945;

    public static int ic_settings_flashlight_on = 2131231946;

    public static int ic_settings_flashlight_toggle = 2131231947;

    public static int ic_settings_flashlight_toggle_bg = 2131231948;

    public static int ic_settings_launcher_app_default = 2131231949;

    public static int ic_settings_launcher_app_pressed = 2131231950;

    public static int ic_settings_launcher_app_selector = 2131231951;

    public static int ic_settings_location_off = 2131231952;

    public static int ic_settings_location_on = 2131231953;

    public static int ic_settings_location_toggle = 2131231954;

    public static int ic_settings_location_toggle_bg = 2131231955;

    public static int ic_settings_lockscreen_off = 2131231956;

    public static int ic_settings_lockscreen_on = 2131231957;

    public static int ic_settings_news_off = 2131231958;

    public static int ic_settings_news_on = 2131231959;

    public static int ic_settings_newspaper_off = 2131231960;

    public static int ic_settings_newspaper_on = 2131231961;

    public static int ic_settings_ringer_off = 2131231962;

    public static int ic_settings_ringer_on = 2131231963;

    public static int ic_settings_ringer_toggle = 2131231964;

    public static int ic_settings_ringer_toggle_bg = 2131231965;

    public static int ic_settings_search_engine = 2131231966;

    public static int ic_settings_storage_48dp = 2131231967;

    public static int ic_settings_system_app_default = 2131231968;

    public static int ic_settings_system_app_pressed = 2131231969;

    public static int ic_settings_system_app_selector = 2131231970;

    public static int ic_settings_theme_app_default = 2131231971;

    public static int ic_settings_theme_app_pressed = 2131231972;

    public static int ic_settings_theme_app_selector = 2131231973;

    public static int ic_settings_vibrate_off = 2131231974;

    public static int ic_settings_vibrate_on = 2131231975;

    public static int ic_settings_vibrate_toggle = 2131231976;

    public static int ic_settings_vibrate_toggle_bg = 2131231977;

    public static int ic_settings_weather_animation = 2131231978;

    public static int ic_settings_wifi_off = 2131231979;

    public static int ic_settings_wifi_on = 2131231980;

    public static int ic_settings_wifi_toggle = 2131231981;

    public static int ic_settings_wifi_toggle_bg = 2131231982;

    public static int ic_shield = 2131231983;

    public static int ic_shield_app_icon = 2131231984;

    public static int ic_shield_app_lock_background = 2131231985;

    public static int ic_shield_app_lock_foreground = 2131231986;

    public static int ic_shield_apps = 2131231987;

    public static int ic_shield_bell = 2131231988;

    public static int ic_shield_border = 2131231989;

    public static int ic_shield_faq = 2131231990;

    public static int ic_shield_fingerprint = 2131231991;

    public static int ic_shield_green_panel = 2131231992;

    public static int ic_shield_logo_no_bg = 2131231993;

    public static int ic_shield_menu_settings = 2131231994;

    public static int ic_shield_native_ad = 2131231995;

    public static int ic_shield_notifications_loading = 2131231996;

    public static int ic_shield_pro_label = 2131231997;

    public static int ic_shield_reset = 2131231998;

    public static int ic_shield_settings_foreground = 2131231999;

    public static int ic_shield_store_background = 2131232000;

    public static int ic_shield_store_foreground = 2131232001;

    public static int ic_shield_store_new_background = 2131232002;

    public static int ic_shield_store_new_foreground = 2131232003;

    public static int ic_shield_walkthrough = 2131232004;

    public static int ic_shieldlauncher_permission_toggles = 2131232005;

    public static int ic_shopping_selected = 2131232006;

    public static int ic_shopping_unselected = 2131232007;

    public static int ic_slide_drawer_right_off = 2131232008;

    public static int ic_slide_drawer_right_on = 2131232009;

    public static int ic_smiling_cat_face_with_heart_eyes = 2131232010;

    public static int ic_sms = 2131232011;

    public static int ic_sms_custom_notification = 2131232012;

    public static int ic_sms_group = 2131232013;

    public static int ic_sms_hotseat_icon = 2131232014;

    public static int ic_sms_keyboard_foreground = 2131232015;

    public static int ic_sms_notif_crown = 2131232016;

    public static int ic_sms_notification_warning = 2131232017;

    public static int ic_sms_walkthrough = 2131232018;

    public static int ic_star_ws = 2131232019;

    public static int ic_stat_email_notification = 2131232020;

    public static int ic_stat_launcher = 2131232021;

    public static int ic_stat_notification = 2131232022;

    public static int ic_stat_search = 2131232023;

    public static int ic_stat_sms = 2131232024;

    public static int ic_stat_warning = 2131232025;

    public static int ic_sticker = 2131232026;

    public static int ic_stop = 2131232027;

    public static int ic_store_shop = 2131232028;

    public static int ic_subscription = 2131232029;

    public static int ic_sweeping = 2131232030;

    public static int ic_swipe_right_ws = 2131232031;

    public static int ic_switch_launcher = 2131232032;

    public static int ic_system_settings = 2131232033;

    public static int ic_tasks_bot_nav = 2131232034;

    public static int ic_temperature_celsius = 2131232035;

    public static int ic_temperature_fahrenheit = 2131232036;

    public static int ic_text_24 = 2131232037;

    public static int ic_text_field = 2131232038;

    public static int ic_times_solid_fontawesome = 2131232039;

    public static int ic_total_scanned_dots_icon = 2131232040;

    public static int ic_total_scanned_dots_icon_22 = 2131232041;

    public static int ic_trade_arrows = 2131232042;

    public static int ic_trash_solid = 2131232043;

    public static int ic_trending_up_black_24dp = 2131232044;

    public static int ic_tune_black_24dp = 2131232045;

    public static int ic_unblocked_contact = 2131232046;

    public static int ic_uninstall_launcher = 2131232047;

    public static int ic_united_states_vpn = 2131232048;

    public static int ic_unlimited_vpn = 2131232049;

    public static int ic_upload_speed_up = 2131232050;

    public static int ic_usage_permission = 2131232051;

    public static int ic_user_account = 2131232052;

    public static int ic_user_cog_solid = 2131232053;

    public static int ic_virus_checked_icn = 2131232054;

    public static int ic_virus_icn = 2131232055;

    public static int ic_virus_x_icn = 2131232056;

    public static int ic_visibility = 2131232057;

    public static int ic_visibility_off = 2131232058;

    public static int ic_visibility_off_green = 2131232059;

    public static int ic_voice_button = 2131232060;

    public static int ic_volume_up = 2131232061;

    public static int ic_vpn_home_background = 2131232062;

    public static int ic_vpn_home_foreground = 2131232063;

    public static int ic_vulnerabilities_found_icon = 2131232064;

    public static int ic_vulnerabilities_found_icon_white = 2131232065;

    public static int ic_vulnerabilities_updated = 2131232066;

    public static int ic_walkthrough_gdpr = 2131232067;

    public static int ic_walkthrough_lockscreen = 2131232068;

    public static int ic_walkthrough_messenger = 2131232069;

    public static int ic_wallpaper = 2131232070;

    public static int ic_warning_red = 2131232071;

    public static int ic_warning_stop_white = 2131232072;

    public static int ic_warning_white_24dp = 2131232073;

    public static int ic_wb_sunny_white_24dp = 2131232074;

    public static int ic_web_search = 2131232075;

    public static int ic_whatsapp = 2131232076;

    public static int ic_white_corner_shade = 2131232077;

    public static int ic_widget = 2131232078;

    public static int ic_widget_resize_handle = 2131232079;

    public static int ic_widget_tools = 2131232080;

    public static int ic_wifi_checked_icn = 2131232081;

    public static int ic_wifi_foreground = 2131232082;

    public static int ic_wifi_icn = 2131232083;

    public static int ic_wifi_new_background = 2131232084;

    public static int ic_wifi_new_foreground = 2131232085;

    public static int ic_wifi_off = 2131232086;

    public static int ic_wifi_password = 2131232087;

    public static int ic_wifi_scan = 2131232088;

    public static int ic_wifi_scan_and_security = 2131232089;

    public static int ic_wifi_scan_black = 2131232090;

    public static int ic_wifi_scan_cta_icon = 2131232091;

    public static int ic_wifi_start_count = 2131232092;

    public static int ic_wifi_working = 2131232093;

    public static int ic_wifi_x_icn = 2131232094;

    public static int ic_yahoo_search = 2131232095;

    public static int ic_yahoo_white = 2131232096;

    public static int ic_yahoo_y = 2131232097;

    public static int ic_yellow_question_mark_circled = 2131232098;

    /**
     * The longest unbroken run ends here. From ic_music_note_white_24dp at 2131231808 to this
     * field at 2131232099 it covers 292 fields, as 2131232099 − 2131231808 + 1 = 292, each one
     * above its predecessor.
     */
    public static int ic_your_coins = 2131232099;

    /**
     * 2131232100 is skipped, which ends that long run.
     */
    public static int icon_tools_pressure = 2131232101;

    public static int icon_tools_wind = 2131232102;

    /**
     * 2131232103 is skipped between icon_tools_wind at 2131232102 and img_av_scan_green.
     */
    public static int img_av_scan_green = 2131232104;

    public static int img_av_scan_red = 2131232105;

    public static int img_choose_default_shield = 2131232106;

    public static int img_notification_access = 2131232107;

    public static int img_notification_permission_wt = 2131232108;

    public static int img_safety_disclosure_static = 2131232109;

    public static int img_static_image_first_scan_screen = 2131232110;

    public static int img_swipe_right_wt = 2131232111;

    public static int img_welcome_screen_features = 2131232112;

    public static int intro_background = 2131232113;

    public static int kebab_menu = 2131232114;

    public static int label_iap_bg = 2131232115;

    public static int label_iap_bg1 = 2131232116;

    public static int label_iap_bg2 = 2131232117;

    public static int label_iap_bg3 = 2131232118;

    public static int label_normal_bg = 2131232119;

    public static int label_selected_bg = 2131232120;

    public static int lockscreen_code_selector = 2131232121;

    /**
     * This is the largest skip in the table. The 173 numbers from 2131232122 through 2131232294
     * lie between lockscreen_code_selector at 2131232121 and megaphone_yellow at 2131232295, and
     * no field here holds any of them.
     */
    public static int megaphone_yellow = 2131232295;

    public static int messages_icon = 2131232296;

    /**
     * Nine numbers, 2131232297 through 2131232305, are skipped after messages_icon at 2131232296.
     */
    public static int mic_button_background = 2131232306;

    public static int moving = 2131232307;

    /**
     * Twenty-five numbers, 2131232308 through 2131232332, are skipped after moving at 2131232307.
     */
    public static int page_hover_left = 2131232333;

    public static int page_hover_left_active = 2131232334;

    public static int page_hover_right = 2131232335;

    public static int page_hover_right_active = 2131232336;

    public static int png_cta_1_b = 2131232337;

    public static int png_cta_1_c = 2131232338;

    public static int png_cta_2_b = 2131232339;

    public static int png_cta_2_c = 2131232340;

    public static int png_default_b = 2131232341;

    public static int png_default_bb = 2131232342;

    public static int png_default_btn_ac = 2131232343;

    public static int png_default_btn_b = 2131232344;

    public static int png_default_c = 2131232345;

    public static int png_default_d = 2131232346;

    /**
     * 2131232347 is skipped after png_default_d at 2131232346.
     */
    public static int primary_selectable = 2131232348;

    public static int productivity_create_project_field_bg = 2131232349;

    public static int pwm_background = 2131232350;

    public static int quantum_panel = 2131232351;

    public static int quantum_panel_bitmap = 2131232352;

    public static int quantum_panel_dark = 2131232353;

    public static int quantum_panel_dark_bitmap = 2131232354;

    public static int quantum_panel_shape_dark = 2131232355;

    public static int quantum_panel_shape_rounded = 2131232356;

    public static int quantum_panel_shape_rounded_modern = 2131232357;

    public static int quantum_panel_shape_squared = 2131232358;

    public static int radio_button_color_selector = 2131232359;

    public static int radio_rounded_selector = 2131232360;

    public static int rainy_wallpaper = 2131232361;

    public static int rate_us_dialog_bg = 2131232362;

    public static int recomm_wallpaper = 2131232363;

    public static int reminder_day_of_week_bg_unselected = 2131232364;

    public static int right_arrow_rewarded = 2131232365;

    public static int round_button = 2131232366;

    public static int round_corners_blue_outline = 2131232367;

    public static int round_corners_green_outline = 2131232368;

    public static int round_corners_grey = 2131232369;

    public static int round_corners_red_outline = 2131232370;

    public static int round_corners_with_green_dot = 2131232371;

    public static int rounded_ad_text_ctn = 2131232372;

    public static int rounded_arrow = 2131232373;

    public static int rounded_button_shield = 2131232374;

    public static int rounded_buzzword_ctn = 2131232375;

    /**
     * 2131232376 is skipped after rounded_buzzword_ctn at 2131232375.
     */
    public static int rounder_corner_grey_background = 2131232377;

    public static int screenpanel = 2131232378;

    public static int screenpanel_hover = 2131232379;

    public static int search_bar_border = 2131232380;

    public static int search_notification_bg = 2131232381;

    public static int selected_calendar_item_background = 2131232382;

    public static int selected_dot = 2131232383;

    public static int selector_ripple_close = 2131232384;

    /**
     * Four numbers, 2131232385 through 2131232388, are skipped after selector_ripple_close at
     * 2131232384.
     */
    public static int shadow = 2131232389;

    public static int shape_bg_make_default = 2131232390;

    public static int shape_bg_notification_item = 2131232391;

    public static int shape_bg_notification_item_search_item = 2131232392;

    public static int shape_bg_remind_me_later = 2131232393;

    public static int shape_indicator_unselected = 2131232394;

    public static int shield_botification_v1 = 2131232395;

    public static int shield_botification_v2 = 2131232396;

    public static int shield_bottom_nav_selector = 2131232397;

    public static int shield_bottom_nav_selector_v2 = 2131232398;

    public static int shield_circular_progress = 2131232399;

    public static int shield_handoff_loader_card = 2131232400;

    public static int shield_iap_offer_20 = 2131232401;

    public static int shield_iap_offer_60 = 2131232402;

    public static int sms_msg_received = 2131232403;

    public static int sms_msg_sent = 2131232404;

    public static int snowy_wallpaper = 2131232405;

    public static int social_color_selector = 2131232406;

    public static int strikethrough_red = 2131232407;

    public static int sunny_clear_wallpaper = 2131232408;

    public static int tab_selector = 2131232409;

    /**
     * Two numbers, 2131232410 and 2131232411, are skipped after tab_selector at 2131232409.
     */
    public static int text_cursor = 2131232412;

    public static int tips_tab_indicator_selected = 2131232413;

    public static int tips_tab_indicator_unselected = 2131232414;

    public static int tips_tab_selector = 2131232415;

    /**
     * Two numbers, 2131232416 and 2131232417, are skipped after tips_tab_selector at 2131232415.
     */
    public static int trend_falling = 2131232418;

    public static int trend_rising = 2131232419;

    public static int twitter_icon = 2131232420;

    public static int uninstall_survey_phone = 2131232421;

    public static int unlock_left = 2131232422;

    public static int unlock_right = 2131232423;

    public static int unlock_thumb = 2131232424;

    public static int virtual_preload = 2131232425;

    public static int virtual_preload_folder = 2131232426;

    public static int vpn_list_divider = 2131232427;

    public static int walkthrough_background = 2131232428;

    public static int welcome_image = 2131232429;

    public static int welcome_screen_features = 2131232430;

    public static int widget_internal_focus_bg = 2131232431;

    public static int widget_resize_frame = 2131232432;

    public static int widget_resize_shadow = 2131232433;

    public static int widget_tile = 2131232434;

    public static int widgets_row_divider = 2131232435;

    public static int workspace_bg = 2131232436;

    /**
     * This field holds the last and largest value. Of the 1280 numbers from 2131231158 to
     * 2131232437, 913 are held by fields and the skips account for the other 367. The value lies
     * 16251210 below Integer.MAX_VALUE (2147483647), so adding an offset larger than that to it
     * wraps to a negative int. A field appended after this one keeps the order only if its value
     * is above 2131232437.
     */
    public static int wt_bg_abc_c = 2131232437;
}
