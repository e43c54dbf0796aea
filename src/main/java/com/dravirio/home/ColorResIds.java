/*
 * Holds color resource identifiers as public static int fields that other code reads by name.
 * Names run in ASCII order and values rise strictly with them, so every field has its own value.
 * The fields are not final, so a reassignment anywhere is seen by every later reader.
 */
package com.dravirio.home;

/**
 * The class is abstract with only static members, so its fields are read through the class name
 * and it is never instantiated.
 */
public abstract class ColorResIds {
    public static int accent = 2131099673;
    public static int all_apps_caret_color = 2131099676;
    public static int all_apps_caret_shadow_color = 2131099677;
    public static int all_apps_container_color = 2131099678;
    public static int all_apps_divider_color = 2131099679;
    public static int all_apps_navbar_color = 2131099680;
    public static int amber_400 = 2131099681;
    public static int app_usage_button_text = 2131099684;
    public static int baby_blue = 2131099706;
    /**
     * AttrIds has a field named background with a different value, so the class name decides which
     * identifier is meant.
     */
    public static int background = 2131099707;
    public static int black = 2131099712;
    public static int black_alpha_12 = 2131099713;
    public static int black_alpha_13 = 2131099714;
    public static int black_alpha_16 = 2131099715;
    public static int blue = 2131099716;
    public static int blue_800 = 2131099717;
    public static int blue_800_alpha_100 = 2131099718;
    public static int blue_a400 = 2131099719;
    public static int blue_a400_alpha_87 = 2131099720;
    public static int blue_grey = 2131099721;
    public static int blue_grey_600 = 2131099722;
    public static int blue_grey_800 = 2131099723;
    public static int blue_grey_800_alpha_100 = 2131099724;
    public static int button_tint = 2131099737;
    public static int card_background = 2131099740;
    public static int card_detailing = 2131099741;
    public static int card_shadow_1 = 2131099742;
    public static int card_shadow_2 = 2131099743;
    public static int card_shadow_3 = 2131099744;
    public static int colorBackground = 2131099751;
    public static int colorBottomNavigationView = 2131099752;
    public static int colorError = 2131099753;
    public static int colorHint = 2131099754;
    public static int colorLightBlue = 2131099755;
    public static int colorOnBackground = 2131099756;
    public static int colorOnError = 2131099757;
    public static int colorOnPrimary = 2131099758;
    public static int colorOnSecondary = 2131099759;
    public static int colorOnSurface = 2131099760;
    public static int colorPink = 2131099761;
    /**
     * colorPrimary, primary, shield_primary and storePrimary are four separate fields with four
     * separate values; one cannot stand in for another.
     */
    public static int colorPrimary = 2131099762;
    public static int colorPrimaryDark = 2131099763;
    public static int colorPrimaryVariant = 2131099764;
    /**
     * AttrIds also declares colorSecondary with its own value, so the two must not be mixed up.
     */
    public static int colorSecondary = 2131099765;
    public static int colorSecondaryDark = 2131099766;
    public static int colorSecondaryVariant = 2131099767;
    public static int colorSurface = 2131099768;
    public static int colorTextListItem = 2131099769;
    public static int colorTutorialGold = 2131099770;
    public static int colorTutorialPurple = 2131099771;
    public static int cta_color = 2131099800;
    public static int cyan_400 = 2131099802;
    public static int dark_grey = 2131099803;
    public static int dark_white = 2131099804;
    public static int deep_orange_600_alpha_100 = 2131099805;
    public static int delete_target_hover_tint = 2131099806;
    public static int dialog_blue = 2131099845;
    public static int dialog_grey = 2131099846;
    public static int dialog_light_blue = 2131099847;
    public static int emoji_tab_diselected = 2131099852;
    public static int emoji_tab_selected = 2131099853;
    public static int fallback_secondary_color = 2131099856;
    public static int favorite_emoji_list_background = 2131099857;
    public static int focused_background = 2131099858;
    public static int folder_edge_effect_color = 2131099859;
    public static int font_color = 2131099860;
    public static int gray = 2131099863;
    public static int green_500 = 2131099864;
    public static int green_600 = 2131099865;
    public static int green_a400 = 2131099866;
    public static int green_a500 = 2131099867;
    public static int grey_100 = 2131099868;
    public static int grey_100_alpha_100 = 2131099869;
    public static int grey_200 = 2131099870;
    public static int grey_300 = 2131099871;
    public static int grey_300_alpha_100 = 2131099872;
    public static int grey_400_alpha_100 = 2131099873;
    public static int grey_400_alpha_50 = 2131099874;
    public static int grey_500 = 2131099875;
    public static int grey_600 = 2131099876;
    public static int grey_600_alpha_100 = 2131099877;
    public static int grey_700_alpha_100 = 2131099878;
    public static int grey_800 = 2131099879;
    public static int grey_900 = 2131099880;
    public static int greyish = 2131099881;
    public static int iap_yellow = 2131099884;
    public static int ic_launcher_background = 2131099885;
    public static int ic_shield_settings_background = 2131099886;
    public static int ic_wifi_background = 2131099887;
    public static int indigo_100 = 2131099888;
    public static int indigo_50 = 2131099889;
    public static int interstitial_background = 2131099890;
    public static int interstitial_text = 2131099891;
    /**
     * The kwb_ fields, including the kwb_updated_color_ ones, hold one run of consecutive values.
     */
    public static int kwb_1 = 2131099892;
    public static int kwb_2 = 2131099893;
    public static int kwb_3 = 2131099894;
    public static int kwb_4 = 2131099895;
    public static int kwb_5 = 2131099896;
    public static int kwb_6 = 2131099897;
    public static int kwb_dark_blue = 2131099898;
    public static int kwb_light_blue = 2131099899;
    public static int kwb_updated_color_1 = 2131099900;
    public static int kwb_updated_color_2 = 2131099901;
    public static int kwb_updated_color_3 = 2131099902;
    public static int kwb_updated_color_4 = 2131099903;
    public static int kwb_updated_color_5 = 2131099904;
    public static int light_blue = 2131099905;
    public static int light_blue_700 = 2131099906;
    public static int light_blue_a100 = 2131099907;
    public static int light_blue_a700_alpha_100 = 2131099908;
    public static int light_green = 2131099909;
    public static int light_red = 2131099910;
    public static int light_sky_blue = 2131099911;
    public static int light_yellow = 2131099912;
    public static int lima = 2131099913;
    public static int lime_400 = 2131099914;
    public static int limeade = 2131099915;
    /**
     * Values jump here from the light and lime group to message_sent, but the order still rises,
     * and the jump changes nothing in how the fields are read.
     */
    public static int message_sent = 2131100398;
    public static int messenger_iap_walkthrough_bg = 2131100399;
    public static int messenger_iap_walkthrough_gold = 2131100400;
    public static int messenger_iap_walkthrough_purple = 2131100401;
    public static int messenger_iap_walkthrough_selected = 2131100402;
    public static int messenger_iap_walkthrough_yellow = 2131100403;
    public static int mtrl_btn_ripple_color = 2131100406;
    public static int mtrl_card_view_ripple = 2131100416;
    public static int mtrl_tabs_ripple_color = 2131100449;
    public static int notification_icon_default_color = 2131100458;
    public static int notification_quick_settings_background = 2131100460;
    public static int notification_quick_settings_search_bg = 2131100461;
    public static int orange = 2131100462;
    public static int outline_color = 2131100463;
    public static int page_indicator_dot_color = 2131100464;
    public static int pink = 2131100465;
    public static int pink_900 = 2131100466;
    public static int premium_navy_color = 2131100468;
    public static int premium_peach_color = 2131100469;
    public static int pressed_background = 2131100470;
    public static int primary = 2131100471;
    public static int primaryDark = 2131100472;
    public static int primaryLight = 2131100473;
    public static int primary_alpha_87 = 2131100474;
    public static int purple = 2131100483;
    public static int purple_300 = 2131100484;
    public static int purple_500 = 2131100485;
    public static int purple_a400 = 2131100486;
    public static int quantum_panel_bg_color = 2131100487;
    public static int quantum_panel_text_color = 2131100488;
    public static int red = 2131100490;
    public static int red_500 = 2131100491;
    public static int red_a400 = 2131100492;
    public static int reply_bar = 2131100493;
    /**
     * The shield_ fields hold one run of consecutive values from shield_accent to
     * shield_white_background.
     */
    public static int shield_accent = 2131100500;
    public static int shield_android_green = 2131100501;
    public static int shield_aqua = 2131100502;
    public static int shield_blackish_blue = 2131100503;
    /**
     * AttrIds also has a shield_blue, with a different value from this one.
     */
    public static int shield_blue = 2131100504;
    public static int shield_blueish_white = 2131100505;
    public static int shield_cancel_grey = 2131100506;
    public static int shield_cta_blue = 2131100507;
    public static int shield_dark_grey = 2131100508;
    public static int shield_dark_red = 2131100509;
    public static int shield_faint_grey = 2131100510;
    public static int shield_faint_red = 2131100511;
    public static int shield_hint_color = 2131100512;
    public static int shield_light_blue = 2131100513;
    public static int shield_light_grey = 2131100514;
    public static int shield_light_red = 2131100515;
    public static int shield_lock = 2131100516;
    public static int shield_lock_background = 2131100517;
    public static int shield_panel = 2131100518;
    public static int shield_primary = 2131100519;
    public static int shield_primaryDark = 2131100520;
    public static int shield_purple = 2131100521;
    public static int shield_red = 2131100522;
    public static int shield_success_color = 2131100523;
    public static int shield_warning_color = 2131100524;
    public static int shield_white_background = 2131100525;
    public static int shimmerColor = 2131100526;
    public static int spring_loaded_highlighted_panel_border_color = 2131100527;
    public static int spring_loaded_panel_color = 2131100528;
    /**
     * The stepview_ fields hold consecutive values, and the store fields come right after them.
     */
    public static int stepview_circle_done = 2131100529;
    public static int stepview_circle_selected = 2131100530;
    public static int stepview_line_done = 2131100531;
    public static int stepview_line_next = 2131100532;
    public static int stepview_mark = 2131100533;
    public static int stepview_selected_number = 2131100534;
    public static int stepview_text_done = 2131100535;
    public static int stepview_text_next = 2131100536;
    public static int stepview_text_selected = 2131100537;
    public static int storeAccent = 2131100538;
    public static int storePrimary = 2131100539;
    public static int storePrimaryDark = 2131100540;
    public static int teal_300 = 2131100547;
    public static int teal_900 = 2131100548;
    public static int threat_red = 2131100552;
    public static int transparent = 2131100555;
    public static int transparent_grey = 2131100556;
    public static int transparent_white = 2131100557;
    /**
     * AttrIds declares a turmeric_yellow of its own; the value here is a different one.
     */
    public static int turmeric_yellow = 2131100558;
    public static int uninstall_target_hover_tint = 2131100559;
    public static int walkthrough_button = 2131100560;
    public static int walkthrough_keyboard_button = 2131100561;
    public static int walkthrough_status_bar = 2131100562;
    public static int walkthrough_text = 2131100563;
    /**
     * white, white64op and the white_alpha_ fields are distinct identifiers, each with its own
     * number.
     */
    public static int white = 2131100564;
    public static int white64op = 2131100565;
    public static int white_alpha_100 = 2131100566;
    public static int white_alpha_15 = 2131100567;
    public static int white_alpha_25 = 2131100568;
    public static int white_alpha_64 = 2131100569;
    public static int widgets_view_item_text_color = 2131100570;
    public static int widgets_view_section_text_color = 2131100571;
    public static int workspace_edge_effect_color = 2131100572;
    public static int workspace_icon_text_color = 2131100573;
    public static int yellow = 2131100574;
    public static int yellow_900 = 2131100575;
    public static int yellow_a700 = 2131100576;
    public static int yellow_background = 2131100577;
    /**
     * yellowish is the last field and has the largest value in the class.
     */
    public static int yellowish = 2131100578;
}
