/*
 * Holds a flat table of named int identifiers as public static fields on one abstract class, with
 * no methods, no constructors and no logic, so the only path through it is a caller reading a
 * field by its name. Names that share a prefix sit together and usually carry neighbouring values,
 * so groups such as digit keys or per-section guidelines show up as runs of consecutive numbers.
 * No field is final, so none is a compile-time constant: each read goes to the class at run time,
 * the first read triggers class initialization, and any assignment changes the value for every
 * later reader in the same class loader.
 */
package com.dravirio.home;

/**
 * Declared abstract, so `new ResourceIds()` is a compile error; nothing needs an instance because
 * every member is a static field reached as ResourceIds.name. A subclass can still be declared but
 * gets no copies: a read or write through SubType.All touches the same single field as
 * ResourceIds.All. The JVM runs the initializers below once, top to bottom, when the class is
 * first initialized; none of them reads another field, so that order changes no value.
 */
public abstract class ResourceIds {
   /**
    * Without final, All is not a constant variable under the Java Language Specification, which
    * has three effects on callers. A `case ResourceIds.All:` label does not compile, so code that
    * dispatches on these ids needs if-else chains or a map built from the current values. The
    * number is not copied into calling classes at compile time, so each read fetches the current
    * value from here. And that read, like a read of any field below, is an active use that
    * initializes this class first.
    */
   public static int All = 2131361793;
   /**
    * Circle is 2131361797, four above All at 2131361793, so 2131361794 through 2131361796 match no
    * field here. A reverse lookup from an int back to a name has to report such in-between values
    * as unknown rather than pick the nearest field; if it is built with reflection,
    * getDeclaredFields promises no order, so it cannot rely on the listing order either.
    */
   public static int Circle = 2131361797;
   public static int Line = 2131361799;
   /**
    * Despite its name, None holds an ordinary positive value, 2131361802, like the fields around
    * it; it is neither zero nor negative. A check for "no id" that compares with 0 and one that
    * compares with None are different tests: for an input of 0 the first matches and the second
    * does not.
    */
   public static int None = 2131361802;
   /**
    * UNIT_DIP through UNIT_SP form an unbroken run from 2131361810 to 2131361815, ordered by
    * suffix spelling: DIP, IN, MM, PT, PX, SP. Any member can be reached from UNIT_DIP by adding
    * its position, for example 2131361810 + 3 = 2131361813 for UNIT_PT, but only while none of the
    * six has been reassigned, because the arithmetic does not consult the fields. The numeric
    * order here carries nothing beyond spelling.
    */
   public static int UNIT_DIP = 2131361810;
   public static int UNIT_IN = 2131361811;
   public static int UNIT_MM = 2131361812;
   public static int UNIT_PT = 2131361813;
   public static int UNIT_PX = 2131361814;
   public static int UNIT_SP = 2131361815;
   /**
    * The action_ names hold 12 values spread over 30 possible ones, from 2131361854 for
    * action_add_to_workspace to 2131361883 for action_uninstall. The very first step, 2131361854
    * to 2131361862, skips seven values, so neither the size of a group nor the value of a member
    * can be worked out from its first and last entries.
    */
   public static int action_add_to_workspace = 2131361854;
   public static int action_button_ignore = 2131361862;
   public static int action_button_resolve = 2131361863;
   public static int action_deep_shortcuts = 2131361866;
   public static int action_info = 2131361869;
   public static int action_move = 2131361875;
   /**
    * move_screen_backwards (2131361876) and move_screen_forwards (2131361877) are neighbours only
    * because the names part at 'b' against 'f'; the numbers follow spelling, so stepping between
    * them by one reflects naming and nothing else.
    */
   public static int action_move_screen_backwards = 2131361876;
   public static int action_move_screen_forwards = 2131361877;
   public static int action_move_to_workspace = 2131361878;
   public static int action_remove = 2131361879;
   public static int action_resize = 2131361880;
   public static int action_uninstall = 2131361883;
   public static int activity_search_scrollv = 2131361886;
   /**
    * adOverlay, 2131361887, comes before ad_adchoices_container, 2131361888, because the listing
    * orders by character code: upper-case 'O' is 79 and '_' is 95. The same rule puts camelCase
    * names ahead of underscore names that share a stem, as with appAvatarImageView at 2131361959
    * ahead of app_bar_layout at 2131361974, so finding a name by eye needs that order, not
    * dictionary order.
    */
   public static int adOverlay = 2131361887;
   public static int ad_adchoices_container = 2131361888;
   public static int ad_advertiser_all_apps = 2131361889;
   public static int ad_attribution_card_view = 2131361890;
   public static int ad_body_all_apps = 2131361891;
   public static int ad_call_to_action_ad_feed = 2131361892;
   public static int ad_container = 2131361893;
   public static int ad_headline_all_apps = 2131361896;
   public static int ad_horiz_guideline = 2131361897;
   public static int ad_options_view = 2131361898;
   public static int ad_overlay_card_view = 2131361899;
   public static int ad_overlay_start_vertical_guideline = 2131361900;
   public static int ad_overlay_top_horizontal_guideline = 2131361901;
   public static int ad_placeholder = 2131361902;
   public static int ad_placeholder_container = 2131361903;
   public static int ad_price_all_apps = 2131361905;
   public static int ad_section = 2131361906;
   public static int ad_store_all_apps = 2131361907;
   /**
    * addressTextView, 2131361910, follows all the ad_ names because after the shared "ad" the '_'
    * at 95 sorts before 'd' at 100. Its value is three above ad_store_all_apps (2131361907),
    * leaving 2131361908 and 2131361909 matched by nothing here.
    */
   public static int addressTextView = 2131361910;
   /**
    * adpAdContentGroup (2131361913) and adp_ad (2131361914) differ only in spelling style, yet are
    * separate ids one apart. Passing one where the other is meant yields a valid-looking number
    * that this class has no way to reject, so look-alike names must be chosen by exact spelling.
    */
   public static int adpAdContentGroup = 2131361913;
   public static int adp_ad = 2131361914;
   public static int adp_image_container = 2131361915;
   public static int adp_native_ad_container = 2131361916;
   public static int advertiser_textView = 2131361917;
   public static int adware_description_textview = 2131361918;
   public static int adware_imageview = 2131361919;
   public static int adware_linear_layout = 2131361920;
   /**
    * all_apps at 2131361925 precedes all_apps_ads_container at 2131361926 because a name that is a
    * prefix of another sorts first. They are distinct ids, so the bare all_apps never stands in
    * for any all_apps_* value.
    */
   public static int all_apps = 2131361925;
   public static int all_apps_ads_container = 2131361926;
   public static int all_apps_buzzword_tagview = 2131361927;
   public static int all_apps_divider_ads = 2131361928;
   public static int all_apps_divider_search = 2131361929;
   public static int all_apps_handle = 2131361930;
   public static int all_apps_search_recyclerView = 2131361931;
   /**
    * The antivirus_ group fills 2131361938 to 2131361958 with no hole: 21 names, one value each,
    * in spelling order. A new antivirus_ field given a hand-picked value inside that span would
    * duplicate an existing id, because every number in it is already used.
    */
   public static int antivirus_btn = 2131361938;
   public static int antivirus_container = 2131361939;
   public static int antivirus_description_tv = 2131361940;
   public static int antivirus_icon = 2131361941;
   public static int antivirus_loading_container = 2131361942;
   public static int antivirus_native_ad = 2131361943;
   public static int antivirus_progress_tv = 2131361944;
   public static int antivirus_result_tv = 2131361945;
   public static int antivirus_results_guideline1 = 2131361946;
   public static int antivirus_results_guideline2 = 2131361947;
   public static int antivirus_start_btn = 2131361948;
   public static int antivirus_start_container = 2131361949;
   public static int antivirus_start_description = 2131361950;
   public static int antivirus_start_guideline = 2131361951;
   public static int antivirus_start_scan_bg = 2131361952;
   public static int antivirus_start_step = 2131361953;
   public static int antivirus_start_text_container = 2131361954;
   public static int antivirus_start_title = 2131361955;
   public static int antivirus_status = 2131361956;
   public static int antivirus_status_line = 2131361957;
   public static int antivirus_view_results_btn = 2131361958;
   /**
    * appContainers (2131361960) and app_containers (2131361979) are two fields nineteen apart; the
    * compiler accepts either spelling, and the one written at the call site decides which number
    * is read.
    */
   public static int appAvatarImageView = 2131361959;
   public static int appContainers = 2131361960;
   public static int appNameTextView = 2131361961;
   public static int appScreenshotsRecyclerView = 2131361962;
   public static int appUsageCollapsingToolbar = 2131361963;
   public static int appUsageItemIcon = 2131361964;
   public static int appUsageItemLast = 2131361965;
   public static int appUsageItemLaunches = 2131361966;
   public static int appUsageItemName = 2131361967;
   public static int appUsageItemUsage = 2131361968;
   public static int appUsageItemVersion = 2131361969;
   public static int appUsageRangeSpinner = 2131361970;
   public static int appUsageRecyclerView = 2131361971;
   public static int appUsageSwipeRefresh = 2131361972;
   public static int appUsageToolbar = 2131361973;
   public static int app_bar_layout = 2131361974;
   public static int app_constraint_root = 2131361978;
   public static int app_containers = 2131361979;
   public static int app_icon = 2131361980;
   public static int app_icon_lock = 2131361981;
   public static int app_list_mock = 2131361982;
   /**
    * The app_lock_ group runs without a gap from app_lock_btn at 2131361983 to app_lock_toolbar at
    * 2131361999, 17 names on 17 values, and the next value, 2131362000, is already app_name.
    */
   public static int app_lock_btn = 2131361983;
   public static int app_lock_card_view = 2131361984;
   public static int app_lock_card_view_constraint_layout = 2131361985;
   public static int app_lock_container = 2131361986;
   public static int app_lock_description_text_view = 2131361987;
   public static int app_lock_ignore_btn = 2131361988;
   public static int app_lock_image_view = 2131361989;
   public static int app_lock_iv = 2131361990;
   public static int app_lock_layout = 2131361991;
   public static int app_lock_loading_indicator = 2131361992;
   public static int app_lock_main_text_view = 2131361993;
   public static int app_lock_pb = 2131361994;
   public static int app_lock_reload_btn = 2131361995;
   public static int app_lock_resolve_btn = 2131361996;
   public static int app_lock_row_card_view = 2131361997;
   public static int app_lock_swipe_refresh = 2131361998;
   public static int app_lock_toolbar = 2131361999;
   /**
    * app_name (2131362000) and app_name_text_view (2131362002) leave 2131362001 unmatched, and the
    * step to app_view_interstitial_container (2131362007) skips four more, 2131362003 to
    * 2131362006. Gaps like these mean the distance between two values says nothing about how many
    * names lie between them.
    */
   public static int app_name = 2131362000;
   public static int app_name_text_view = 2131362002;
   public static int app_view_interstitial_container = 2131362007;
   public static int applock_container = 2131362008;
   public static int applock_success_animation = 2131362009;
   public static int applock_success_btn = 2131362010;
   public static int applock_success_description = 2131362011;
   public static int applock_success_description2 = 2131362012;
   public static int applock_success_title = 2131362013;
   /**
    * applovin_native_ad_container ends at 2131362015 and apply_changes sits at 2131362032, a step
    * of 17 with no field for the sixteen values between; "applovin" sorts before "apply" because
    * 'o' (111) is below 'y' (121).
    */
   public static int applovin_main_native_ad_view = 2131362014;
   public static int applovin_native_ad_container = 2131362015;
   public static int apply_changes = 2131362032;
   public static int apps_drawer_banner_ad_container = 2131362033;
   public static int apps_header_title = 2131362034;
   public static int apps_list_view = 2131362035;
   public static int apps_ll = 2131362036;
   public static int apps_locked_container = 2131362037;
   public static int apps_locked_count = 2131362038;
   public static int apps_locked_status_line = 2131362039;
   public static int apps_protected_textview = 2131362040;
   public static int apps_rv = 2131362041;
   public static int apps_scanned_textview = 2131362042;
   public static int apps_scanned_time_textview = 2131362043;
   public static int apps_unprotected_textview = 2131362044;
   public static int apps_view = 2131362045;
   public static int apps_view_stub = 2131362046;
   public static int arrowImage = 2131362048;
   public static int auto_lock_item = 2131362055;
   public static int auto_lock_switch = 2131362056;
   public static int auto_lock_text = 2131362057;
   public static int auto_scan_item = 2131362058;
   public static int auto_scan_setup_card_view = 2131362059;
   public static int auto_scan_setup_iv = 2131362060;
   public static int auto_scan_setup_resolve_btn = 2131362061;
   public static int auto_scan_setup_row_card_view = 2131362062;
   public static int auto_scan_switch = 2131362063;
   public static int auto_scan_text = 2131362064;
   /**
    * autolock_app_icon (2131362065) follows auto_scan_text (2131362064) although both start
    * "auto": the next characters are 'l' at 108 and '_' at 95, so every auto_ name sorts ahead of
    * every autolock_ name and the two groups meet on consecutive values.
    */
   public static int autolock_app_icon = 2131362065;
   public static int autolock_description = 2131362066;
   public static int autolock_no_btn = 2131362067;
   public static int autolock_yes_btn = 2131362068;
   public static int av_call_to_action_text = 2131362070;
   public static int av_scan_shortcut_switch = 2131362071;
   public static int av_threats_prevented_textview = 2131362072;
   public static int back_arrow_image_button = 2131362073;
   public static int back_buzzwords_view = 2131362074;
   /**
    * backdoor_ follows a three-name shape shared by several prefixes: description_textview at n,
    * imageview at n + 1 and linear_layout at n + 2, here 2131362075, 2131362076 and 2131362077.
    * The same holds for adware_ (2131361918 to 2131361920), hacking_tool_, payware_, riskware_,
    * spyware_, tool_, trojan_ and worm_. Code that derives the image or layout id from the
    * description id by adding 1 or 2 depends on that shape, and the ransomeware_ names do not
    * follow it.
    */
   public static int backdoor_description_textview = 2131362075;
   public static int backdoor_imageview = 2131362076;
   public static int backdoor_linear_layout = 2131362077;
   public static int background_check = 2131362078;
   public static int background_selected_border = 2131362079;
   public static int background_selector_rv = 2131362080;
   public static int background_solid = 2131362081;
   public static int background_solid_selected = 2131362082;
   public static int background_solid_selected_border = 2131362083;
   public static int background_solid_unselected = 2131362084;
   public static int background_white_border = 2131362085;
   public static int background_white_selected_border = 2131362086;
   public static int bg_theme_iv = 2131362101;
   public static int blocked_avatar = 2131362102;
   public static int blocked_list = 2131362103;
   public static int blocked_sender = 2131362104;
   public static int blocked_snippet = 2131362105;
   public static int body_text_view = 2131362108;
   public static int bottomDownloadButton = 2131362110;
   public static int bottomGuideline = 2131362111;
   public static int bottom_dialog_content = 2131362112;
   /**
    * Each guideline family shares one offset scheme from its bare name: _app_lock +1, _default +2,
    * _iap +3, _pin +4, _stats +5, _threats +6, _wifi +7, because the suffixes sort in that order.
    * Here the base is 2131362113, so _stats is 2131362113 + 5 = 2131362118. The scheme also holds,
    * value by value, for center_vertical_, description_horizontal_, end_vertical_, start_vertical_
    * and top_horizontal_.
    */
   public static int bottom_horizontal_guideline = 2131362113;
   public static int bottom_horizontal_guideline_app_lock = 2131362114;
   public static int bottom_horizontal_guideline_default = 2131362115;
   public static int bottom_horizontal_guideline_iap = 2131362116;
   public static int bottom_horizontal_guideline_pin = 2131362117;
   public static int bottom_horizontal_guideline_stats = 2131362118;
   public static int bottom_horizontal_guideline_threats = 2131362119;
   public static int bottom_horizontal_guideline_wifi = 2131362120;
   public static int bottom_section = 2131362121;
   public static int bottom_vert_end_guide = 2131362123;
   public static int bottom_vert_start_guide = 2131362124;
   public static int bottom_white_section = 2131362125;
   /**
    * bottomaf (2131362126) follows bottom_white_section (2131362125) because '_' at 95 is below
    * 'a' at 97, so all bottom_ names precede it; further up, bottom_section at 2131362121 and
    * bottom_vert_end_guide at 2131362123 leave 2131362122 unmatched.
    */
   public static int bottomaf = 2131362126;
   public static int browser_share = 2131362137;
   public static int browser_toolbar = 2131362138;
   public static int btn_deny = 2131362139;
   public static int btn_dismiss = 2131362140;
   public static int btn_dismiss_test = 2131362141;
   public static int btn_lock_apps = 2131362142;
   public static int btn_qsb_search = 2131362143;
   public static int btn_qsb_setup = 2131362144;
   public static int btn_setdefault = 2131362145;
   public static int btn_setdefault_test = 2131362146;
   public static int btn_wifi_scan = 2131362147;
   public static int buttonPanel = 2131362149;
   public static int button_interstitial_close = 2131362150;
   public static int button_lockscreen_default_neg = 2131362151;
   public static int button_lockscreen_default_pos = 2131362152;
   public static int button_neg_walkthrough_sms = 2131362153;
   public static int button_pos_walkthrough_sms = 2131362154;
   public static int button_prompt_backup_neg = 2131362155;
   public static int button_prompt_backup_pos = 2131362156;
   public static int button_section = 2131362157;
   public static int button_set_backup_neg = 2131362158;
   public static int button_set_backup_pos = 2131362159;
   public static int button_theme_prompt_neg = 2131362160;
   public static int button_theme_prompt_pos = 2131362161;
   public static int buyNowCard = 2131362162;
   public static int buyNowText = 2131362163;
   public static int buzz_icon = 2131362164;
   public static int bv_cta = 2131362165;
   public static int camera_view = 2131362168;
   /**
    * cancelButton (2131362169) and cancel_button (2131362171) are separate ids two apart, with
    * 2131362170 unmatched; cancel_changes at 2131362172 follows the second directly. Code that
    * handles both spellings the same way must list both values, since neither equals the other.
    */
   public static int cancelButton = 2131362169;
   public static int cancel_button = 2131362171;
   public static int cancel_changes = 2131362172;
   public static int cardView2 = 2131362173;
   public static int card_view = 2131362176;
   public static int cb_item_reminder_task = 2131362178;
   /**
    * cb_question_1 through cb_question_5 run from 2131362179 to 2131362183, so question n is
    * cb_question_1 + (n − 1) for n from 1 to 5; n = 4 gives 2131362182. n = 6 would give
    * 2131362184, which is cc_brarono, so that formula has to be bounded to 1..5.
    */
   public static int cb_question_1 = 2131362179;
   public static int cb_question_2 = 2131362180;
   public static int cb_question_3 = 2131362181;
   public static int cb_question_4 = 2131362182;
   public static int cb_question_5 = 2131362183;
   public static int cc_brarono = 2131362184;
   /**
    * The four cdv_shield_ fields take 2131362185 to 2131362188 in spelling order, annual, basic,
    * monthly, pro; comparing two of these numbers orders them by name and by nothing else.
    */
   public static int cdv_shield_annual = 2131362185;
   public static int cdv_shield_basic = 2131362186;
   public static int cdv_shield_monthly = 2131362187;
   public static int cdv_shield_pro = 2131362188;
   public static int cell_layout_jail_id = 2131362189;
   /**
    * center_vertical_guideline starts the shared offset scheme at 2131362195, from _app_lock at
    * 2131362196 to _wifi at 2131362202, so _pin is 2131362195 + 4 = 2131362199. It sits six above
    * cell_layout_jail_id (2131362189), so the five values between them belong to no field.
    */
   public static int center_vertical_guideline = 2131362195;
   public static int center_vertical_guideline_app_lock = 2131362196;
   public static int center_vertical_guideline_default = 2131362197;
   public static int center_vertical_guideline_iap = 2131362198;
   public static int center_vertical_guideline_pin = 2131362199;
   public static int center_vertical_guideline_stats = 2131362200;
   public static int center_vertical_guideline_threats = 2131362201;
   public static int center_vertical_guideline_wifi = 2131362202;
   public static int charlie_video = 2131362206;
   public static int check_answer_answer = 2131362207;
   public static int check_answer_btn = 2131362208;
   public static int check_answer_question = 2131362209;
   public static int check_answer_title = 2131362210;
   /**
    * The cl_ group fills 2131362220 to 2131362249 with 30 names and no gap, and
    * clear_recent_searches_btn takes the very next value, 2131362250, since in "cl_" against "cle"
    * the '_' sorts first.
    */
   public static int cl_ad_container = 2131362220;
   public static int cl_appinfo = 2131362221;
   public static int cl_auto_scan = 2131362222;
   public static int cl_av_scan_top = 2131362223;
   public static int cl_bottom_ad_load = 2131362224;
   public static int cl_bottom_white = 2131362225;
   public static int cl_calendar_item = 2131362226;
   public static int cl_color_palette = 2131362227;
   public static int cl_continue_layout = 2131362228;
   public static int cl_faq = 2131362229;
   public static int cl_force_stop_btn = 2131362230;
   public static int cl_fragment_dialog_rate_us = 2131362231;
   public static int cl_fragment_dialog_rate_us_feedback = 2131362232;
   public static int cl_fragment_dialog_rate_us_rate = 2131362233;
   public static int cl_last_scanned = 2131362234;
   public static int cl_main_content_container = 2131362235;
   public static int cl_malware = 2131362236;
   public static int cl_not_pro = 2131362237;
   public static int cl_open_app_btn = 2131362238;
   public static int cl_privacy_risk = 2131362239;
   public static int cl_pro = 2131362240;
   public static int cl_ribbon = 2131362241;
   public static int cl_search_engine = 2131362242;
   public static int cl_switch_launcher = 2131362243;
   public static int cl_top_blue = 2131362244;
   public static int cl_top_section = 2131362245;
   public static int cl_tos = 2131362246;
   public static int cl_uninstall = 2131362247;
   public static int cl_uninstall_btn = 2131362248;
   public static int cl_vulnerabilities = 2131362249;
   public static int clear_recent_searches_btn = 2131362250;
   /**
    * closeButton (2131362255) precedes close_circle (2131362256) because 'B' at 66 is below '_' at
    * 95; close_description, close_prompt_container and close_question continue the run to
    * 2131362259.
    */
   public static int closeButton = 2131362255;
   public static int close_circle = 2131362256;
   public static int close_description = 2131362257;
   public static int close_prompt_container = 2131362258;
   public static int close_question = 2131362259;
   public static int code_view = 2131362261;
   public static int coinCardRoot = 2131362262;
   public static int coin_iv = 2131362263;
   public static int coins_tv = 2131362264;
   public static int colorOverflow = 2131362267;
   /**
    * compose_launcher_root, 2131362278, is eleven above colorOverflow, 2131362267, so the ten
    * values 2131362268 to 2131362277 have no field here.
    */
   public static int compose_launcher_root = 2131362278;
   /**
    * constraintLayout (2131362283) and constraintLayout2 (2131362284) are adjacent because a name
    * with a trailing digit sorts right after the bare name; the bare name is its own field and is
    * not reached by any "1" suffix.
    */
   public static int constraintLayout = 2131362283;
   public static int constraintLayout2 = 2131362284;
   public static int contactImageView = 2131362285;
   public static int contactNameTextView = 2131362286;
   public static int contact_widget_container = 2131362287;
   public static int container_bg = 2131362289;
   /**
    * content (2131362290) and content_container (2131362292) are different ids two apart; the bare
    * name is a complete field, not just the head of a group.
    */
   public static int content = 2131362290;
   public static int content_container = 2131362292;
   public static int control_center_container = 2131362295;
   public static int control_center_cta = 2131362296;
   public static int control_center_description_tv = 2131362297;
   public static int control_center_security_Level_iv = 2131362298;
   public static int control_center_security_Level_line = 2131362299;
   public static int control_center_security_Level_status = 2131362300;
   public static int control_center_table = 2131362301;
   public static int coupon_swipe_right_description_tv = 2131362305;
   public static int cp_bg_view = 2131362306;
   public static int cp_cardview = 2131362307;
   public static int cp_pbar = 2131362308;
   public static int cp_title = 2131362309;
   public static int cp_view = 2131362310;
   /**
    * ctaButton (2131362311), ctaNumber (2131362312) and cta_button (2131362313) are three separate
    * ids; the two button spellings differ by 2, with ctaNumber between them because upper-case
    * letters sort before '_'.
    */
   public static int ctaButton = 2131362311;
   public static int ctaNumber = 2131362312;
   public static int cta_button = 2131362313;
   public static int cta_text = 2131362314;
   public static int currency_container = 2131362315;
   public static int custom_toast_container = 2131362319;
   public static int cv = 2131362321;
   public static int cv_ad_container = 2131362322;
   public static int cv_basic_indicators = 2131362323;
   public static int cv_cancel_subscription = 2131362324;
   public static int cv_default_prompt = 2131362325;
   /**
    * cv_draw_over_app_permission (2131362326) and its _granted twin (2131362327) are one apart, as
    * are cv_usage_access_permission and its twin (2131362345, 2131362346). The same plus-one
    * pairing holds for iv_draw_over_icon, iv_usage_icon and the tv_draw_over_ and tv_usage_ pairs,
    * because "_granted" extends the base name and so sorts directly after it.
    */
   public static int cv_draw_over_app_permission = 2131362326;
   public static int cv_draw_over_app_permission_granted = 2131362327;
   public static int cv_email_attachment = 2131362328;
   public static int cv_force_stop_btn = 2131362329;
   public static int cv_fragment_dialog_rate_us_feedback_send = 2131362330;
   public static int cv_fragment_dialog_rate_us_negative = 2131362331;
   public static int cv_fragment_dialog_rate_us_positive = 2131362332;
   public static int cv_fragment_dialog_rate_us_rate = 2131362333;
   public static int cv_fragment_dialog_rate_us_rate_positive = 2131362334;
   public static int cv_malware = 2131362335;
   public static int cv_monthly = 2131362336;
   public static int cv_open_app_btn = 2131362337;
   public static int cv_parent = 2131362338;
   public static int cv_permission_info = 2131362339;
   public static int cv_privacy_risk = 2131362340;
   public static int cv_pro_indicators = 2131362341;
   public static int cv_scanned_apps = 2131362342;
   public static int cv_tip_premium = 2131362343;
   public static int cv_uninstall_btn = 2131362344;
   public static int cv_usage_access_permission = 2131362345;
   public static int cv_usage_access_permission_granted = 2131362346;
   public static int cv_vulnerabilities = 2131362347;
   public static int cv_yearly = 2131362348;
   public static int datePicker_prompt_backup = 2131362351;
   public static int datePicker_set_backup = 2131362352;
   public static int deep_shortcut = 2131362357;
   public static int deep_shortcut_icon = 2131362358;
   public static int deep_shortcuts_container = 2131362359;
   /**
    * The default_ group fills 2131362361 to 2131362385, 25 names with no gap, and delete_pass_item
    * at 2131362386 follows it; no spare value inside that span is left for another default_ name.
    */
   public static int default_btn_row = 2131362361;
   public static int default_call_to_action_text_view = 2131362362;
   public static int default_cancel = 2131362363;
   public static int default_card_view_constraint_layout = 2131362364;
   public static int default_container = 2131362365;
   public static int default_cta_text = 2131362366;
   public static int default_cta_text_2 = 2131362367;
   public static int default_description_text_view = 2131362368;
   public static int default_icon = 2131362369;
   public static int default_ignore_btn = 2131362370;
   public static int default_image_view = 2131362371;
   public static int default_iv = 2131362372;
   public static int default_layout = 2131362373;
   public static int default_main_text_view = 2131362374;
   public static int default_ok = 2131362375;
   public static int default_resolve_btn = 2131362376;
   public static int default_retarget_button = 2131362377;
   public static int default_retarget_message_tv = 2131362378;
   public static int default_retarget_title_tv = 2131362379;
   public static int default_row_card_scan_status = 2131362380;
   public static int default_row_card_view = 2131362381;
   public static int default_row_constraint_layout = 2131362382;
   public static int default_subtext = 2131362383;
   public static int default_text = 2131362384;
   public static int default_title_tv = 2131362385;
   public static int delete_pass_item = 2131362386;
   public static int delete_target_text = 2131362387;
   public static int des_auto_scan_setup_text_view = 2131362390;
   public static int description_container = 2131362391;
   public static int description_horizontal_guideline = 2131362392;
   /**
    * description_horizontal_guideline opens the shared guideline scheme at 2131362392; _threats is
    * 2131362392 + 6 = 2131362398 and _wifi is 2131362399, after which description_text_view takes
    * 2131362400.
    */
   public static int description_horizontal_guideline_app_lock = 2131362393;
   public static int description_horizontal_guideline_default = 2131362394;
   public static int description_horizontal_guideline_iap = 2131362395;
   public static int description_horizontal_guideline_pin = 2131362396;
   public static int description_horizontal_guideline_stats = 2131362397;
   public static int description_horizontal_guideline_threats = 2131362398;
   public static int description_horizontal_guideline_wifi = 2131362399;
   public static int description_text_view = 2131362400;
   public static int description_tv = 2131362401;
   public static int detail = 2131362407;
   public static int details_title = 2131362409;
   public static int dialog_messages_container = 2131362411;
   public static int divider = 2131362420;
   public static int drag_event_parity = 2131362429;
   public static int drag_layer = 2131362430;
   public static int drawer_native_ad_container = 2131362431;
   public static int drop_target_bar = 2131362432;
   public static int editText = 2131362440;
   public static int edit_target_text = 2131362442;
   public static int emptyMessage = 2131362448;
   public static int empty_text = 2131362449;
   /**
    * end, 2131362450, is a complete field three below end_vertical_guideline at 2131362453, and
    * start at 2131363688 and start_vertical_guideline at 2131363693 repeat that shape. end and
    * start are not paired numerically: their difference, 1238, only reflects where the two names
    * fall in the listing.
    */
   public static int end = 2131362450;
   /**
    * end_vertical_guideline applies the same offsets from 2131362453: _app_lock 2131362454,
    * _default 2131362455, on up to _wifi at 2131362460.
    */
   public static int end_vertical_guideline = 2131362453;
   public static int end_vertical_guideline_app_lock = 2131362454;
   public static int end_vertical_guideline_default = 2131362455;
   public static int end_vertical_guideline_iap = 2131362456;
   public static int end_vertical_guideline_pin = 2131362457;
   public static int end_vertical_guideline_stats = 2131362458;
   public static int end_vertical_guideline_threats = 2131362459;
   public static int end_vertical_guideline_wifi = 2131362460;
   public static int error_loading_textview = 2131362463;
   public static int et_browser_url = 2131362464;
   public static int et_fragment_dialog_rate_us_feedback = 2131362465;
   public static int et_qsb_search = 2131362466;
   public static int et_user_input = 2131362467;
   public static int exit_dialog = 2131362469;
   public static int expandedViewBody = 2131362471;
   public static int expandedViewHeadline = 2131362472;
   public static int expandedViewImage = 2131362473;
   /**
    * fab (2131362475) and fabBackToTop (2131362476) precede the fab_ names because 'B' (66) sorts
    * below '_' (95); the seven fab_ names then run without a gap from 2131362477 to 2131362483.
    */
   public static int fab = 2131362475;
   public static int fabBackToTop = 2131362476;
   public static int fab_email_detail_forward = 2131362477;
   public static int fab_email_detail_quick_reply = 2131362478;
   public static int fab_email_detail_reply = 2131362479;
   public static int fab_fragment_inbox_compose = 2131362480;
   public static int fab_fragment_inbox_start_fresh = 2131362481;
   public static int fab_sd_quick_reminder = 2131362482;
   public static int fab_sd_recurrent_reminder = 2131362483;
   public static int fallback_native_ad_container = 2131362485;
   public static int faq_layout = 2131362486;
   public static int fbShareBtn = 2131362487;
   public static int featureImageContainer = 2131362488;
   public static int featureImageImageView = 2131362489;
   public static int feedApplovinNativeAdContainer = 2131362490;
   /**
    * feedApplovinNativeAdContainer (2131362490) and feed_applovin_native_ad_container (2131362491)
    * spell the same words in two styles but are two ids one apart; choosing by sound rather than
    * exact spelling picks the wrong one with no error.
    */
   public static int feed_applovin_native_ad_container = 2131362491;
   public static int feed_banner_ad_container = 2131362492;
   public static int feed_buzz_card = 2131362493;
   public static int feed_buzz_expanded_card = 2131362494;
   /**
    * feed_brarono does not follow the spelling order of its neighbours: by character codes
    * "feed_br" sorts before "feed_bu", yet it sits after feed_buzz_expanded_card. Its value,
    * 2131362495, lies between that neighbour (2131362494) and feed_mediated_native_ad_container
    * (2131362496), so here the listing tracks the numbers, and a name search that assumes strict
    * alphabetical order would not find it where expected.
    */
   public static int feed_brarono = 2131362495;
   public static int feed_mediated_native_ad_container = 2131362496;
   public static int feed_native_ad_container = 2131362497;
   public static int feed_tagview = 2131362498;
   public static int feedback_button = 2131362499;
   public static int feedback_edit_text = 2131362500;
   public static int fingerprint_container = 2131362505;
   public static int fingerprint_description = 2131362506;
   public static int fingerprint_icon = 2131362507;
   public static int fingerprint_status = 2131362508;
   public static int firstStepTitleTv = 2131362509;
   public static int first_step_title = 2131362510;
   /**
    * The fl_ names fill 2131362517 to 2131362544 without a gap, 28 in all. Several share a tail
    * with an inc_ name, such as fl_app_lock_row (2131362522) and inc_app_lock_row (2131362729),
    * but the distance between partners is not fixed: 207 for that pair and 205 for fl_default_row
    * and inc_default_row, so one cannot be computed from the other.
    */
   public static int fl_ad_attribute = 2131362517;
   public static int fl_annual_card = 2131362518;
   public static int fl_antivirus_loading_content = 2131362519;
   public static int fl_antivirus_scan_content = 2131362520;
   public static int fl_antivirus_scan_new_content = 2131362521;
   public static int fl_app_lock_row = 2131362522;
   public static int fl_auto_scan_setup_row = 2131362523;
   public static int fl_av_pre_scan_result = 2131362524;
   public static int fl_basic_card = 2131362525;
   public static int fl_default_row = 2131362526;
   public static int fl_draw_permission_row = 2131362527;
   public static int fl_fragment_dialog_rate_us_inner_wrapper = 2131362528;
   public static int fl_fragment_dialog_rate_us_root = 2131362529;
   public static int fl_fragment_tasks_add_dialog_root = 2131362530;
   public static int fl_iap_row = 2131362531;
   public static int fl_installed_attribute = 2131362532;
   public static int fl_monthly_card = 2131362533;
   public static int fl_pin_row = 2131362534;
   public static int fl_push_scan_result = 2131362535;
   public static int fl_search_bar = 2131362536;
   public static int fl_search_container = 2131362537;
   public static int fl_shield_walkthrough = 2131362538;
   public static int fl_stats_row = 2131362539;
   public static int fl_threats_row = 2131362540;
   public static int fl_walkthrough_antivirus_scan_content = 2131362541;
   public static int fl_wifi_no_network_content = 2131362542;
   public static int fl_wifi_row = 2131362543;
   public static int fl_wifi_scan_content = 2131362544;
   public static int float_bubble_head_iv = 2131362546;
   public static int float_dismiss_iv = 2131362547;
   public static int float_dismiss_zone = 2131362548;
   public static int float_inbox_count_tv = 2131362549;
   public static int float_inbox_helper_tv = 2131362550;
   public static int float_swipe_iv = 2131362551;
   public static int float_swipe_root_view = 2131362552;
   public static int float_swipe_title_tv = 2131362553;
   /**
    * folder (2131362555) is followed by five folder_ names in an unbroken run up to
    * folder_page_indicator at 2131362560.
    */
   public static int folder = 2131362555;
   public static int folder_content = 2131362556;
   public static int folder_footer = 2131362557;
   public static int folder_icon_name = 2131362558;
   public static int folder_name = 2131362559;
   public static int folder_page_indicator = 2131362560;
   /**
    * The seven forecast_ names take 2131362561 to 2131362567 in spelling order, date, day, hi,
    * icon, lo, weather, weekday, so stepping upward from forecast_date_tv visits them
    * alphabetically.
    */
   public static int forecast_date_tv = 2131362561;
   public static int forecast_day_tv = 2131362562;
   public static int forecast_hi_tv = 2131362563;
   public static int forecast_icon_iv = 2131362564;
   public static int forecast_lo_tv = 2131362565;
   public static int forecast_weather_tv = 2131362566;
   public static int forecast_weekday_tv = 2131362567;
   public static int frag_walk_applock_root = 2131362569;
   public static int fragment_container = 2131362570;
   /**
    * frameLayout (2131362572) and frame_layout (2131362580) are eight apart, with seven
    * frameLayout_ names filling the values between; the underscore form comes last because 'L'
    * (76) sorts before '_' (95).
    */
   public static int frameLayout = 2131362572;
   public static int frameLayout_activity_dummy_ad_feed = 2131362573;
   public static int frameLayout_activity_search = 2131362574;
   public static int frameLayout_ad_view_container = 2131362575;
   public static int frameLayout_all_apps_ad_container = 2131362576;
   public static int frameLayout_game_view = 2131362577;
   public static int frameLayout_newsView_container = 2131362578;
   public static int frameLayout_notif_panel_up = 2131362579;
   public static int frame_layout = 2131362580;
   public static int gallery_iv = 2131362583;
   public static int gif_bg_iv = 2131362586;
   /**
    * gl_bot_horiz (2131362587) and gl_bottom_horiz (2131362588) are separate ids one apart that
    * read almost alike; "bot_" sorts before "bott" since '_' at 95 is below 't' at 116.
    */
   public static int gl_bot_horiz = 2131362587;
   public static int gl_bottom_horiz = 2131362588;
   public static int gl_end_vert = 2131362589;
   public static int gl_start_vert = 2131362590;
   public static int gl_text = 2131362591;
   public static int gl_title_end = 2131362592;
   public static int gl_title_start = 2131362593;
   public static int gl_top_horiz = 2131362594;
   public static int gl_vert_pro = 2131362595;
   public static int grantPermissionButton = 2131362598;
   public static int guide_bottom_container = 2131362604;
   public static int guide_description = 2131362605;
   public static int guide_rectangle = 2131362606;
   public static int guide_spotlight = 2131362607;
   public static int guide_title = 2131362608;
   public static int guide_top_container = 2131362609;
   public static int guide_view = 2131362610;
   /**
    * guideline4 (2131362612) comes before guideline_container (2131362613) because the digit '4'
    * at 52 sorts below '_' at 95.
    */
   public static int guideline4 = 2131362612;
   public static int guideline_container = 2131362613;
   public static int guideline_continue = 2131362614;
   public static int guideline_continue1 = 2131362615;
   public static int hacking_tool_description_textview = 2131362616;
   public static int hacking_tool_imageview = 2131362617;
   public static int hacking_tool_linear_layout = 2131362618;
   /**
    * header (2131362620), headerBarView (2131362621) and headerTextView (2131362622) are three
    * different ids in an unbroken run; header alone is a full field, not a shared prefix.
    */
   public static int header = 2131362620;
   public static int headerBarView = 2131362621;
   public static int headerTextView = 2131362622;
   public static int hide_app_layout = 2131362624;
   public static int hide_app_lock_item_image_view = 2131362625;
   public static int hide_apps_container = 2131362626;
   public static int hide_apps_search_toolbar = 2131362627;
   public static int hide_apps_swipe_refresh = 2131362628;
   public static int hide_apps_toolbar = 2131362629;
   public static int hide_av_scan_item = 2131362630;
   public static int hide_av_scan_item_icon_text = 2131362631;
   public static int hide_show_dropdown_item = 2131362633;
   public static int hide_show_icon_text = 2131362634;
   public static int hide_wifi_icon_text = 2131362635;
   public static int hide_wifi_item = 2131362636;
   public static int home_frag_nested_scroll_view = 2131362640;
   public static int horizontal_guideline = 2131362642;
   public static int hotseat = 2131362644;
   public static int hours_spent_btn = 2131362645;
   public static int iap_basic_card = 2131362646;
   public static int iap_description_text_view = 2131362647;
   public static int iap_description_tv = 2131362648;
   public static int iap_dialog = 2131362649;
   public static int iap_ignore_btn = 2131362650;
   public static int iap_resolve_btn = 2131362651;
   public static int iap_row_card_view = 2131362652;
   public static int iap_terms = 2131362653;
   public static int ib_back = 2131362654;
   public static int ic_delete = 2131362655;
   public static int ic_launcher = 2131362656;
   /**
    * Nine ic_settings_ names come in _background/_foreground pairs where the foreground value is
    * the background value plus one, because "background" sorts before "foreground". The pairs run
    * from airplane (2131362657, 2131362658) to wifi (2131362673, 2131362674), so the k-th
    * foreground is 2131362658 + 2 × (k − 1); for k = 9 that gives 2131362674.
    */
   public static int ic_settings_airplane_background = 2131362657;
   public static int ic_settings_airplane_foreground = 2131362658;
   public static int ic_settings_bluetooth_background = 2131362659;
   public static int ic_settings_bluetooth_foreground = 2131362660;
   public static int ic_settings_brightness_background = 2131362661;
   public static int ic_settings_brightness_foreground = 2131362662;
   public static int ic_settings_cellular_background = 2131362663;
   public static int ic_settings_cellular_foreground = 2131362664;
   public static int ic_settings_flashlight_background = 2131362665;
   public static int ic_settings_flashlight_foreground = 2131362666;
   public static int ic_settings_location_background = 2131362667;
   public static int ic_settings_location_foreground = 2131362668;
   public static int ic_settings_ringer_background = 2131362669;
   public static int ic_settings_ringer_foreground = 2131362670;
   public static int ic_settings_vibrate_background = 2131362671;
   public static int ic_settings_vibrate_foreground = 2131362672;
   public static int ic_settings_wifi_background = 2131362673;
   public static int ic_settings_wifi_foreground = 2131362674;
   /**
    * icon (2131362675), iconView (2131362676) and icon_arrow (2131362677) show all three sort
    * positions in a row: the bare name, then camelCase, then underscore.
    */
   public static int icon = 2131362675;
   public static int iconView = 2131362676;
   public static int icon_arrow = 2131362677;
   public static int icon_arrow_1 = 2131362678;
   public static int icon_arrow_blah = 2131362679;
   public static int icon_card_view = 2131362680;
   public static int icon_default_card_view = 2131362681;
   public static int icon_default_iv = 2131362682;
   public static int icon_horiz_guideline = 2131362685;
   public static int icon_iap_card_view = 2131362686;
   public static int icon_iap_iv = 2131362687;
   public static int icon_image_view = 2131362688;
   public static int icon_iv = 2131362689;
   public static int icon_pack_backdrop = 2131362691;
   public static int icon_pack_icon_iv = 2131362692;
   public static int icon_pack_name_tv = 2131362693;
   public static int icon_pack_rv = 2131362694;
   public static int icon_pack_toolbar = 2131362695;
   public static int icon_pin_card_view = 2131362696;
   public static int icon_pin_iv = 2131362697;
   public static int ignore_btn = 2131362701;
   public static int ignore_prompt_tv = 2131362702;
   public static int imageCenter = 2131362704;
   public static int imageCv = 2131362705;
   public static int imageView = 2131362706;
   public static int imageViewUrl = 2131362707;
   public static int imageViewUrlCard = 2131362708;
   public static int imageViewUrlContainer = 2131362709;
   public static int imageView_notif_panel_back = 2131362710;
   public static int imageView_notif_panel_up = 2131362711;
   public static int imageView_settings_item = 2131362712;
   public static int image_view_app_icon = 2131362716;
   public static int image_wrapper = 2131362717;
   public static int img = 2131362718;
   public static int img_border_card_view = 2131362719;
   public static int img_card_view = 2131362720;
   public static int img_thumb = 2131362721;
   /**
    * The inc_ names fill 2131362723 to 2131362744 without a gap, and include_hide_apps_qsb
    * (2131362745) and include_shield_qsb (2131362746) follow because "inc_" sorts before "incl"
    * ('_' at 95 against 'l' at 108).
    */
   public static int inc_ad_attribute = 2131362723;
   public static int inc_annual_card = 2131362724;
   public static int inc_antivirus_av_push = 2131362725;
   public static int inc_antivirus_loading_content = 2131362726;
   public static int inc_antivirus_scan_content = 2131362727;
   public static int inc_antivirus_scan_new_content = 2131362728;
   public static int inc_app_lock_row = 2131362729;
   public static int inc_auto_scan_setup_row = 2131362730;
   public static int inc_default_row = 2131362731;
   public static int inc_draw_permission_row = 2131362732;
   public static int inc_iap_row = 2131362733;
   public static int inc_installed_attribute = 2131362734;
   public static int inc_monthly_card = 2131362735;
   public static int inc_pin_row = 2131362736;
   public static int inc_search = 2131362737;
   public static int inc_stats_row = 2131362738;
   public static int inc_threats_row = 2131362739;
   public static int inc_toolbar = 2131362740;
   public static int inc_walkthrough_antivirus_scan_content = 2131362741;
   public static int inc_wifi_no_network_content = 2131362742;
   public static int inc_wifi_row = 2131362743;
   public static int inc_wifi_scan_content = 2131362744;
   public static int include_hide_apps_qsb = 2131362745;
   public static int include_shield_qsb = 2131362746;
   public static int info_target_text = 2131362749;
   public static int installed_attribution_card_view = 2131362751;
   public static int instructions_tv = 2131362752;
   public static int intro_email_review_container = 2131362756;
   public static int intro_gdpr_instructions = 2131362757;
   public static int intro_gdpr_title = 2131362758;
   public static int itemContainer = 2131362764;
   /**
    * The iv_ group is one unbroken run of 69 names on 2131362766 to 2131362834. Inside it,
    * iv_fragment_dialog_rate_us_close, _negative, _positive and _rate_positive take 2131362789 to
    * 2131362792, again in spelling order.
    */
   public static int iv_app_icon = 2131362766;
   public static int iv_appinfo = 2131362767;
   public static int iv_arp_spoof = 2131362768;
   public static int iv_arrow = 2131362769;
   public static int iv_auto_scan = 2131362770;
   public static int iv_back = 2131362771;
   public static int iv_banner = 2131362772;
   public static int iv_close = 2131362773;
   public static int iv_close_placeholder = 2131362774;
   public static int iv_color_palette_accent = 2131362775;
   public static int iv_color_palette_primary = 2131362776;
   public static int iv_connected_check_mark = 2131362777;
   public static int iv_continue = 2131362778;
   public static int iv_devices = 2131362779;
   public static int iv_devices_view_all = 2131362780;
   public static int iv_dns_spoof = 2131362781;
   public static int iv_download = 2131362782;
   public static int iv_draw_over_icon = 2131362783;
   public static int iv_draw_over_icon_granted = 2131362784;
   public static int iv_email_attachment = 2131362785;
   public static int iv_faq = 2131362786;
   public static int iv_flag = 2131362787;
   public static int iv_force_stop_btn = 2131362788;
   public static int iv_fragment_dialog_rate_us_close = 2131362789;
   public static int iv_fragment_dialog_rate_us_negative = 2131362790;
   public static int iv_fragment_dialog_rate_us_positive = 2131362791;
   public static int iv_fragment_dialog_rate_us_rate_positive = 2131362792;
   public static int iv_ic_location = 2131362793;
   public static int iv_icon = 2131362794;
   public static int iv_loading_app_icons = 2131362795;
   public static int iv_location_flag = 2131362796;
   public static int iv_malware = 2131362797;
   public static int iv_menu_dots = 2131362798;
   public static int iv_open_app_btn = 2131362799;
   public static int iv_overlay_email = 2131362800;
   public static int iv_permission = 2131362801;
   public static int iv_permission_icon = 2131362802;
   public static int iv_plan_features = 2131362803;
   public static int iv_premium_crown = 2131362804;
   public static int iv_privacy_risk = 2131362805;
   public static int iv_question_mark = 2131362806;
   public static int iv_right_chevron = 2131362807;
   public static int iv_scan_status = 2131362808;
   public static int iv_search_engine = 2131362809;
   public static int iv_shield = 2131362810;
   /**
    * iv_shield_basic_ and iv_shield_pro_ use the same five suffixes, ad_free, home, lock, virus,
    * wifi, and each pro value is its basic partner plus five: iv_shield_basic_lock is 2131362813
    * and iv_shield_pro_lock is 2131362818. The offset holds because the five basic names fill
    * 2131362811 to 2131362815 with nothing between them and the pro names.
    */
   public static int iv_shield_basic_ad_free = 2131362811;
   public static int iv_shield_basic_home = 2131362812;
   public static int iv_shield_basic_lock = 2131362813;
   public static int iv_shield_basic_virus = 2131362814;
   public static int iv_shield_basic_wifi = 2131362815;
   public static int iv_shield_pro_ad_free = 2131362816;
   public static int iv_shield_pro_home = 2131362817;
   public static int iv_shield_pro_lock = 2131362818;
   public static int iv_shield_pro_virus = 2131362819;
   public static int iv_shield_pro_wifi = 2131362820;
   public static int iv_ssl_split = 2131362821;
   public static int iv_ssl_strip = 2131362822;
   public static int iv_switch_launcher = 2131362823;
   public static int iv_tip_icon = 2131362824;
   public static int iv_tos = 2131362825;
   public static int iv_total_scanned = 2131362826;
   public static int iv_uninstall = 2131362827;
   public static int iv_uninstall_btn = 2131362828;
   public static int iv_usage_icon = 2131362829;
   public static int iv_usage_icon_granted = 2131362830;
   public static int iv_vulnerabilities = 2131362831;
   public static int iv_wifi_auth = 2131362832;
   public static int iv_wifi_permission = 2131362833;
   public static int iv_wv_close = 2131362834;
   /**
    * key_0 through key_9 run from 2131362837 to 2131362846, so the field for digit d equals key_0
    * + d; for d = 7 that is 2131362844, key_7. Mapping an id back to a digit with id − key_0 gives
    * the right answer only for results 0 to 9 and only while none of the ten fields has been
    * reassigned.
    */
   public static int key_0 = 2131362837;
   public static int key_1 = 2131362838;
   public static int key_2 = 2131362839;
   public static int key_3 = 2131362840;
   public static int key_4 = 2131362841;
   public static int key_5 = 2131362842;
   public static int key_6 = 2131362843;
   public static int key_7 = 2131362844;
   public static int key_8 = 2131362845;
   public static int key_9 = 2131362846;
   /**
    * key_back (2131362847), key_fingerprint (2131362848) and key_next (2131362849) follow straight
    * after key_9, so key_0 + 10 is key_back rather than an eleventh digit; a digit test has to
    * check that id − key_0 is at most 9.
    */
   public static int key_back = 2131362847;
   public static int key_fingerprint = 2131362848;
   public static int key_next = 2131362849;
   /**
    * The la_ names fill 2131362850 to 2131362863 without a gap, 14 in all; la_arp_spoof and
    * la_dns_spoof sit at 2131362851 and 2131362853 with la_devices between them purely by
    * spelling.
    */
   public static int la_antivirus_details_animation = 2131362850;
   public static int la_arp_spoof = 2131362851;
   public static int la_devices = 2131362852;
   public static int la_dns_spoof = 2131362853;
   public static int la_loading_circle = 2131362854;
   public static int la_loading_progress = 2131362855;
   public static int la_malware = 2131362856;
   public static int la_notif_panel_arrow = 2131362857;
   public static int la_permission_toggle = 2131362858;
   public static int la_privacy = 2131362859;
   public static int la_ssl_split = 2131362860;
   public static int la_ssl_strip = 2131362861;
   public static int la_vulnerability = 2131362862;
   public static int la_wifi_auth = 2131362863;
   public static int last_step_lbl = 2131362866;
   public static int launcher = 2131362867;
   public static int launcher_icon = 2131362868;
   public static int launcher_name = 2131362869;
   public static int layout = 2131362870;
   public static int layout_native_newsfeed = 2131362871;
   /**
    * linearLayout through linearLayout9 take 2131362880 to 2131362887 with no linearLayout7, so
    * the trailing digit and the offset from linearLayout part ways after 6: linearLayout + 6 is
    * 2131362886, which is linearLayout8.
    */
   public static int linearLayout = 2131362880;
   public static int linearLayout2 = 2131362881;
   public static int linearLayout3 = 2131362882;
   public static int linearLayout4 = 2131362883;
   public static int linearLayout5 = 2131362884;
   public static int linearLayout6 = 2131362885;
   public static int linearLayout8 = 2131362886;
   public static int linearLayout9 = 2131362887;
   public static int linear_layout_icon = 2131362888;
   public static int ll_av_scan = 2131362892;
   public static int ll_button_and_description = 2131362893;
   public static int ll_default_container = 2131362894;
   public static int ll_fragment_dialog_rate_us_rate_wrapper = 2131362895;
   public static int ll_icon_text = 2131362896;
   public static int ll_iv_ip = 2131362897;
   public static int ll_kwb_container = 2131362898;
   public static int ll_launcher_explanation = 2131362899;
   public static int ll_mac_address = 2131362900;
   public static int ll_main = 2131362901;
   public static int ll_manage_subscription = 2131362902;
   public static int ll_name = 2131362903;
   public static int ll_native_ad_container = 2131362904;
   public static int ll_setup = 2131362905;
   public static int ll_skip_default = 2131362906;
   public static int ll_survey = 2131362907;
   public static int ll_tv = 2131362908;
   public static int ll_vendor = 2131362909;
   public static int ll_view_all = 2131362910;
   public static int ll_virus_details_container = 2131362911;
   public static int ll_voice_search = 2131362912;
   public static int ll_web_search = 2131362913;
   public static int ll_wv_container = 2131362914;
   public static int loader = 2131362915;
   public static int loadingAnimation = 2131362916;
   public static int loading_adp_ad = 2131362917;
   public static int loading_app_icons = 2131362918;
   public static int loading_app_names = 2131362919;
   public static int loading_applovin_native_ad_container = 2131362920;
   public static int loading_circle = 2131362921;
   public static int loading_fallback_native_ad_container = 2131362922;
   public static int loading_results_text_view = 2131362923;
   /**
    * lock_all_switch (2131362925) and lock_btn (2131362926) sort ahead of the 13 lockscreen_ names
    * because "lock_" beats "locks" on '_' against 's'; the lockscreen_ run then fills 2131362927
    * to 2131362939 without a gap.
    */
   public static int lock_all_switch = 2131362925;
   public static int lock_btn = 2131362926;
   public static int lockscreen_app_icon = 2131362927;
   public static int lockscreen_app_info_container = 2131362928;
   public static int lockscreen_app_name = 2131362929;
   public static int lockscreen_container = 2131362930;
   public static int lockscreen_fingerprint_container = 2131362931;
   public static int lockscreen_fingerprint_text = 2131362932;
   public static int lockscreen_native_ad = 2131362933;
   public static int lockscreen_pin_container = 2131362934;
   public static int lockscreen_preview_cv = 2131362935;
   public static int lockscreen_preview_iv = 2131362936;
   public static int lockscreen_skip_btn = 2131362937;
   public static int lockscreen_title = 2131362938;
   public static int lockscreen_view = 2131362939;
   public static int lottie_animation_view = 2131362940;
   public static int mainContentGroup = 2131362943;
   public static int main_content = 2131362944;
   public static int main_view_container = 2131362945;
   /**
    * malware_image_view, malware_lbl and malware_tv take 2131362946 to 2131362948, and
    * pua_image_view, pua_lbl and pua_tv repeat that order at 2131363413 to 2131363415, so within
    * either trio the image is the lowest value and the text view the highest.
    */
   public static int malware_image_view = 2131362946;
   public static int malware_lbl = 2131362947;
   public static int malware_tv = 2131362948;
   public static int mask_notif_app_name = 2131362949;
   public static int mask_notif_bg = 2131362950;
   public static int mask_notif_description = 2131362951;
   public static int mask_notif_time = 2131362952;
   public static int mask_notif_title = 2131362953;
   public static int mask_small_notif_icon = 2131362954;
   /**
    * The mb_ names fill 2131362978 to 2131362993, 16 in an unbroken run.
    */
   public static int mb_accept_consent = 2131362978;
   public static int mb_antivirus_btn = 2131362979;
   public static int mb_antivirus_push_scan_action = 2131362980;
   public static int mb_antivirus_scan = 2131362981;
   public static int mb_shield_annual_continue = 2131362982;
   public static int mb_shield_basic_continue = 2131362983;
   public static int mb_shield_faq_action = 2131362984;
   public static int mb_shield_monthly_continue = 2131362985;
   public static int mb_shield_pro_upgrade = 2131362986;
   public static int mb_submit = 2131362987;
   public static int mb_uninstall = 2131362988;
   public static int mb_wifi_connect = 2131362989;
   public static int mb_wifi_permissions = 2131362990;
   public static int mb_wifi_scan = 2131362991;
   public static int mb_wifi_settings = 2131362992;
   public static int mb_wt_finish_setup = 2131362993;
   /**
    * mcv_button, 2131363181, is 188 above mb_wt_finish_setup at 2131362993, so the 187 values
    * between them match no field here; the listing is not dense, and its length cannot be taken
    * from its first and last values.
    */
   public static int mcv_button = 2131363181;
   public static int mcv_clear_searches = 2131363182;
   public static int mcv_kwb = 2131363183;
   public static int mediaView = 2131363184;
   public static int media_view_container = 2131363186;
   /**
    * The four menu_ names take 2131363187 to 2131363190 in spelling order, ad_free, auto_lock,
    * av_scan, lock_all.
    */
   public static int menu_ad_free = 2131363187;
   public static int menu_auto_lock = 2131363188;
   public static int menu_av_scan = 2131363189;
   public static int menu_lock_all = 2131363190;
   public static int mic_button = 2131363195;
   public static int middle_guideline = 2131363197;
   public static int moreOffersTxt = 2131363207;
   public static int more_dialog = 2131363208;
   public static int msg_tv = 2131363214;
   public static int native_ad_body = 2131363239;
   public static int native_ad_constraint_root = 2131363240;
   public static int native_ad_container = 2131363241;
   public static int native_ad_content_layout = 2131363242;
   public static int native_ad_cta = 2131363243;
   public static int native_ad_headline = 2131363244;
   public static int native_ad_icon = 2131363245;
   public static int native_adp_ad = 2131363247;
   public static int native_sms_interstitial_activity_root = 2131363252;
   public static int nav_bar_bg = 2131363253;
   /**
    * negative_btn (2131363263) and positive_btn (2131363388) are not a consecutive pair: they are
    * 125 apart, each placed by its own first letter.
    */
   public static int negative_btn = 2131363263;
   public static int nestedScrollView = 2131363264;
   public static int network_app_icon = 2131363265;
   public static int network_description = 2131363266;
   public static int network_no_btn = 2131363267;
   public static int network_yes_btn = 2131363268;
   public static int networks_scanned_textview = 2131363269;
   public static int networks_scanned_time_textview = 2131363270;
   public static int new_install_scan_item = 2131363275;
   public static int new_install_scan_switch = 2131363276;
   public static int new_install_scan_text = 2131363277;
   public static int newsShareBtn = 2131363278;
   public static int newsfeed_content_notif_panel_container = 2131363279;
   public static int no_email_permission_text = 2131363282;
   public static int no_email_permission_view = 2131363283;
   public static int no_sms_permission_text = 2131363284;
   public static int no_sms_permission_view = 2131363285;
   public static int no_tv = 2131363286;
   public static int notEnoughCoinsTV = 2131363290;
   public static int notif_container = 2131363291;
   public static int notif_panel_handle = 2131363292;
   public static int notif_status_line = 2131363293;
   public static int notif_status_tv = 2131363294;
   public static int notif_title = 2131363295;
   /**
    * notification (2131363296), notificationBadge (2131363297) and notificationBadge1 (2131363298)
    * are followed by notification_buzzword_container at 2131363300, leaving 2131363299 unmatched;
    * the trailing "1" makes a separate field, not an index into a set.
    */
   public static int notification = 2131363296;
   public static int notificationBadge = 2131363297;
   public static int notificationBadge1 = 2131363298;
   public static int notification_buzzword_container = 2131363300;
   public static int notification_default_body_tv = 2131363301;
   public static int notification_permission_iv = 2131363304;
   public static int notification_qsb_container = 2131363305;
   /**
    * The five notification_quick_setting_ names take 2131363306 to 2131363310, and the plural
    * notification_quick_settings_ names begin at 2131363311, because after "setting" the
    * singular's '_' at 95 is below the plural's 's' at 115.
    */
   public static int notification_quick_setting_custom_app = 2131363306;
   public static int notification_quick_setting_flashlight = 2131363307;
   public static int notification_quick_setting_more = 2131363308;
   public static int notification_quick_setting_search = 2131363309;
   public static int notification_quick_setting_wifi = 2131363310;
   public static int notification_quick_settings_container = 2131363311;
   public static int notification_quick_settings_container_expanded = 2131363312;
   public static int notification_quick_settings_search_container = 2131363313;
   public static int notification_search_bar_container = 2131363314;
   /**
    * The notification_sponsored_ names fill 2131363315 to 2131363323; notification_sponsored_cta
    * (2131363318) and notification_sponsored_cta2 (2131363319) are adjacent because a digit suffix
    * sorts right after the bare name.
    */
   public static int notification_sponsored_ad_label = 2131363315;
   public static int notification_sponsored_container = 2131363316;
   public static int notification_sponsored_container_shimmer_overlay = 2131363317;
   public static int notification_sponsored_cta = 2131363318;
   public static int notification_sponsored_cta2 = 2131363319;
   public static int notification_sponsored_hotspot = 2131363320;
   public static int notification_sponsored_iv = 2131363321;
   public static int notification_sponsored_sender = 2131363322;
   public static int notification_sponsored_subject = 2131363323;
   public static int ok_btn = 2131363325;
   public static int optionCaptionTextView = 2131363331;
   public static int optionTitleTextView = 2131363332;
   public static int optionValueTextView = 2131363333;
   public static int options_view = 2131363334;
   public static int overview_panel = 2131363338;
   public static int overview_title = 2131363339;
   public static int page_indicator = 2131363342;
   /**
    * The nine pass_recovery_ names fill 2131363348 to 2131363356 without a gap, and
    * passcode_container follows directly at 2131363357.
    */
   public static int pass_recovery_answer = 2131363348;
   public static int pass_recovery_description = 2131363349;
   public static int pass_recovery_guideline = 2131363350;
   public static int pass_recovery_icon = 2131363351;
   public static int pass_recovery_item = 2131363352;
   public static int pass_recovery_main_container = 2131363353;
   public static int pass_recovery_question = 2131363354;
   public static int pass_recovery_save_btn = 2131363355;
   public static int pass_recovery_toolbar = 2131363356;
   public static int passcode_container = 2131363357;
   public static int payware_description_textview = 2131363361;
   public static int payware_imageview = 2131363362;
   public static int payware_linear_layout = 2131363363;
   public static int pbText = 2131363364;
   public static int pb_wv = 2131363365;
   public static int photoView = 2131363368;
   public static int pieChart = 2131363369;
   public static int pin_creation_exit_anim = 2131363371;
   public static int pin_creation_exit_create_later_btn = 2131363372;
   public static int pin_creation_exit_description = 2131363373;
   public static int pin_creation_exit_ok_btn = 2131363374;
   public static int pin_creation_exit_title = 2131363375;
   public static int pin_description_text_view = 2131363376;
   public static int pin_ignore_btn = 2131363377;
   public static int pin_resolve_btn = 2131363378;
   public static int pin_row_card_view = 2131363379;
   public static int placeholderAdContainer = 2131363380;
   public static int placeholder_advertiser = 2131363381;
   public static int placeholder_body = 2131363382;
   public static int placeholder_cta = 2131363383;
   public static int placeholder_headline = 2131363384;
   public static int placeholder_media = 2131363385;
   public static int positive_btn = 2131363388;
   public static int preview_ad_containers = 2131363390;
   public static int preview_adp_ad = 2131363391;
   public static int preview_applovin_native_ad_container = 2131363392;
   public static int preview_fallback_native_ad_container = 2131363393;
   public static int preview_no_thanks = 2131363394;
   public static int preview_sure = 2131363395;
   public static int primaryInterstitialColorContainer = 2131363396;
   public static int privacy_terms_item = 2131363398;
   public static int privacy_terms_text = 2131363399;
   /**
    * private_mode_info_ and private_mode_warning_ share three suffixes, description, iv, ok_btn,
    * in that order, so each warning id is its info partner plus three: private_mode_info_iv at
    * 2131363401 pairs with private_mode_warning_iv at 2131363404.
    */
   public static int private_mode_info_description = 2131363400;
   public static int private_mode_info_iv = 2131363401;
   public static int private_mode_info_ok_btn = 2131363402;
   public static int private_mode_warning_description = 2131363403;
   public static int private_mode_warning_iv = 2131363404;
   public static int private_mode_warning_ok_btn = 2131363405;
   public static int progressBar = 2131363406;
   public static int progressImageView = 2131363407;
   public static int progress_text_view = 2131363411;
   public static int protect_tv = 2131363412;
   public static int pua_image_view = 2131363413;
   public static int pua_lbl = 2131363414;
   public static int pua_tv = 2131363415;
   /**
    * qsbContainer (2131363422) and qsb_container (2131363425) are separate ids three apart; the
    * camelCase qsb names, from qsbAutoCompleteTextView at 2131363419 to qsbSearchButton at
    * 2131363424, all come before the underscore ones.
    */
   public static int qsbAutoCompleteTextView = 2131363419;
   public static int qsbBtn = 2131363420;
   public static int qsbClearButton = 2131363421;
   public static int qsbContainer = 2131363422;
   public static int qsbMicButton = 2131363423;
   public static int qsbSearchButton = 2131363424;
   public static int qsb_container = 2131363425;
   public static int qsb_fl = 2131363426;
   public static int qsb_fragment_container = 2131363427;
   public static int qsb_mic_btn = 2131363428;
   public static int qsb_search_btn = 2131363429;
   public static int qsb_widget = 2131363430;
   public static int quickSearchbar = 2131363431;
   /**
    * ransomeware_ and ransomware_imageview are spelled differently, and that puts the layout ahead
    * of the image: description at 2131363434, linear_layout at 2131363435 and imageview at
    * 2131363436. A rule taking description + 1 as the image id, which fits the other three-name
    * prefixes, lands on the linear layout here.
    */
   public static int ransomeware_description_textview = 2131363434;
   public static int ransomeware_linear_layout = 2131363435;
   public static int ransomware_imageview = 2131363436;
   public static int rating_btn = 2131363437;
   public static int rating_dialog = 2131363438;
   public static int rating_exit_iv = 2131363439;
   public static int rating_rb = 2131363440;
   public static int rating_title_tv = 2131363441;
   public static int rating_tv = 2131363442;
   /**
    * rbMonthly (2131363444) and rbYearly (2131363445) precede the rb_ names because upper-case
    * letters sort below '_'; they have no numeric tie to cv_monthly (2131362336) or cv_yearly
    * (2131362348).
    */
   public static int rbMonthly = 2131363444;
   public static int rbYearly = 2131363445;
   /**
    * The four rb_*_scan names are in spelling order, bi_weekly 2131363446, daily 2131363447,
    * monthly 2131363448, weekly 2131363449, so comparing these ids ranks them alphabetically; any
    * other ordering of them cannot be read from the numbers.
    */
   public static int rb_bi_weekly_scan = 2131363446;
   public static int rb_daily_scan = 2131363447;
   public static int rb_monthly_scan = 2131363448;
   public static int rb_weekly_scan = 2131363449;
   public static int recent_searches_rv = 2131363450;
   /**
    * recyclerView (2131363452), recycler_view (2131363457) and recyclerview (2131363458) are three
    * separate fields. The underscore form follows the camelCase one because 'V' (86) is below '_'
    * (95), and the all-lower-case one comes last because '_' is below 'v' (118); each spelling
    * reads a different number.
    */
   public static int recyclerView = 2131363452;
   public static int recyclerView_apps = 2131363453;
   public static int recyclerView_notif_panel = 2131363454;
   public static int recyclerView_settings_dialog_fragment = 2131363455;
   public static int recyclerView_settings_launcher_main = 2131363456;
   public static int recycler_view = 2131363457;
   public static int recyclerview = 2131363458;
   public static int relativeLayout_feed_qsb_container = 2131363459;
   public static int relativeLayout_newsView_container = 2131363460;
   public static int relativeLayout_notif_panel_title = 2131363461;
   public static int request_default_widget_container = 2131363464;
   public static int reset_pass_item = 2131363465;
   public static int resolve_btn = 2131363466;
   public static int results_rv = 2131363468;
   public static int results_scroll_view = 2131363469;
   public static int reveal_view = 2131363470;
   public static int rewarded_description_tv = 2131363475;
   public static int rewarded_no_tv = 2131363476;
   public static int rewarded_yes_btn = 2131363477;
   public static int rg_frequency = 2131363478;
   /**
    * riskware_ keeps the three-name shape at 2131363484 to 2131363486: description_textview,
    * imageview, linear_layout.
    */
   public static int riskware_description_textview = 2131363484;
   public static int riskware_imageview = 2131363485;
   public static int riskware_linear_layout = 2131363486;
   public static int rl_bottom_section = 2131363487;
   public static int rl_searchbar = 2131363488;
   public static int rmTagView = 2131363489;
   public static int rootCard = 2131363490;
   public static int root_apps_cv = 2131363491;
   public static int root_mobilde_ad_feed = 2131363492;
   public static int root_rectangle_container = 2131363493;
   public static int row_card_view = 2131363495;
   public static int rv_app_list = 2131363498;
   public static int rv_apps = 2131363499;
   public static int rv_devices = 2131363500;
   public static int rv_newsfeed = 2131363501;
   public static int rv_permissions = 2131363502;
   public static int rv_virus_apps = 2131363503;
   public static int save_changes_bar = 2131363504;
   public static int scan_finished_text_view = 2131363509;
   public static int scan_now_btn = 2131363510;
   public static int scan_progress_bar = 2131363511;
   /**
    * scanned_by_lorlebex keeps its name as written, id 2131363512.
    */
   public static int scanned_by_lorlebex = 2131363512;
   /**
    * scrollable_content, 2131363519, is seven above scanned_by_lorlebex, so 2131363513 to
    * 2131363518 are unmatched; "scr" sorts after "sca" because 'r' is above 'a'.
    */
   public static int scrollable_content = 2131363519;
   public static int searchBarEditText = 2131363520;
   public static int searchButton = 2131363521;
   public static int searchPromptTextView = 2131363522;
   public static int searchSuggestionTextView = 2131363523;
   public static int search_app_ad_tv = 2131363524;
   public static int search_app_fl = 2131363525;
   public static int search_app_iv = 2131363526;
   public static int search_app_tv = 2131363527;
   public static int search_box_input = 2131363530;
   /**
    * search_button (2131363531) and searchButton (2131363521) are ten apart; the camelCase one
    * sits earlier among the other search camelCase names, and the two are not interchangeable.
    */
   public static int search_button = 2131363531;
   public static int search_container = 2131363533;
   public static int search_container_notif_panel = 2131363534;
   public static int search_dummy = 2131363535;
   public static int search_market_text = 2131363539;
   public static int search_prompt = 2131363541;
   public static int search_row = 2131363542;
   public static int search_web_text = 2131363545;
   public static int secondStepTitleTv = 2131363546;
   public static int second_launcher_icon = 2131363547;
   public static int second_step_title = 2131363548;
   public static int section = 2131363550;
   public static int secure_steps_title_text_view = 2131363551;
   public static int security_level_anim = 2131363552;
   public static int security_nested_scrollview = 2131363553;
   public static int security_question_container = 2131363554;
   public static int security_question_text = 2131363555;
   public static int security_settings_toolbar = 2131363556;
   public static int seeItBtn = 2131363557;
   public static int seeItBtnContainer = 2131363558;
   public static int select_a_wallpaper = 2131363561;
   public static int settings_button = 2131363577;
   public static int settings_hidden_fragment_container = 2131363578;
   public static int settings_logo = 2131363579;
   public static int settings_main_fragment_container = 2131363580;
   public static int shareView = 2131363581;
   public static int share_frame_layout = 2131363582;
   /**
    * The shield_ names from shield_bottom_nav_hub at 2131363585 to shield_walkthrough_host at
    * 2131363631 form one unbroken run of 47, with the shield_faq_ and shield_main_ subgroups
    * inside it in spelling order.
    */
   public static int shield_bottom_nav_hub = 2131363585;
   public static int shield_bottom_nav_news = 2131363586;
   public static int shield_contained_button = 2131363587;
   public static int shield_default_anim = 2131363588;
   public static int shield_faq_default_q = 2131363589;
   public static int shield_faq_detail_answer = 2131363590;
   public static int shield_faq_detail_question = 2131363591;
   public static int shield_faq_detail_toolbar = 2131363592;
   public static int shield_faq_hide_q = 2131363593;
   public static int shield_faq_launcher_q = 2131363594;
   public static int shield_faq_lock_q = 2131363595;
   public static int shield_faq_pin_reset_q = 2131363596;
   public static int shield_faq_secondary_detail_answer = 2131363597;
   public static int shield_faq_subscribe_q = 2131363598;
   public static int shield_faq_subtitle = 2131363599;
   public static int shield_faq_tertiary_detail_answer = 2131363600;
   public static int shield_faq_title = 2131363601;
   public static int shield_faq_undefault_q = 2131363602;
   public static int shield_faq_uninstall_q = 2131363603;
   public static int shield_flat_button = 2131363604;
   public static int shield_main_app_usage_nav = 2131363605;
   public static int shield_main_appbar = 2131363606;
   public static int shield_main_bottom_nav = 2131363607;
   public static int shield_main_drawer = 2131363608;
   public static int shield_main_faq_nav = 2131363609;
   public static int shield_main_hide_apps_nav = 2131363610;
   public static int shield_main_iap_btn = 2131363611;
   public static int shield_main_menu_btn = 2131363612;
   public static int shield_main_nav_view = 2131363613;
   public static int shield_main_notif_bubble = 2131363614;
   public static int shield_main_pager = 2131363615;
   public static int shield_main_ratings_nav = 2131363616;
   public static int shield_main_security_settings_nav = 2131363617;
   public static int shield_main_security_stats_nav = 2131363618;
   public static int shield_main_subscription_nav = 2131363619;
   public static int shield_main_themes_nav = 2131363620;
   public static int shield_main_threat_descriptions_nav = 2131363621;
   public static int shield_main_title = 2131363622;
   public static int shield_main_toolbar = 2131363623;
   public static int shield_main_toolbar_title = 2131363624;
   public static int shield_main_topbar = 2131363625;
   public static int shield_post_walkthrough_loading = 2131363626;
   public static int shield_post_walkthrough_progress = 2131363627;
   public static int shield_post_walkthrough_subtitle = 2131363628;
   public static int shield_post_walkthrough_title = 2131363629;
   public static int shield_swipe_right_lottie = 2131363630;
   public static int shield_walkthrough_host = 2131363631;
   public static int shimmer_layout_app_container = 2131363632;
   public static int shortcutOverlayContainer = 2131363634;
   public static int shortcutOverlayRecyclerView = 2131363635;
   public static int shortcutOverlayTab = 2131363636;
   public static int shortcutOverlayTabIcon = 2131363637;
   public static int shortcutRoot = 2131363638;
   public static int skeletonPlaceholder = 2131363645;
   public static int skeleton_media = 2131363646;
   public static int skip_text_view = 2131363648;
   public static int sku_price = 2131363650;
   public static int sku_title = 2131363651;
   public static int slidingDrawer = 2131363653;
   public static int slidingDrawer_notif_panel = 2131363654;
   public static int small_antivirus_start_btn = 2131363658;
   /**
    * sms_permission_guideline1 (2131363659) and sms_permission_guideline2 (2131363660) differ only
    * by the digit; sms_permission_information follows at 2131363661 because '1' and '2' sort below
    * 'i'.
    */
   public static int sms_permission_guideline1 = 2131363659;
   public static int sms_permission_guideline2 = 2131363660;
   public static int sms_permission_information = 2131363661;
   public static int sms_permission_neg_btn = 2131363662;
   public static int sms_permission_pos_btn = 2131363663;
   public static int sms_permission_title = 2131363664;
   public static int spacer = 2131363671;
   /**
    * spyware_ repeats the description, image, layout shape at 2131363680 to 2131363682.
    */
   public static int spyware_description_textview = 2131363680;
   public static int spyware_imageview = 2131363681;
   public static int spyware_linear_layout = 2131363682;
   public static int start = 2131363688;
   public static int start_scan_anim = 2131363692;
   /**
    * start_vertical_guideline applies the shared guideline offsets from 2131363693, ending with
    * _wifi at 2131363700.
    */
   public static int start_vertical_guideline = 2131363693;
   public static int start_vertical_guideline_app_lock = 2131363694;
   public static int start_vertical_guideline_default = 2131363695;
   public static int start_vertical_guideline_iap = 2131363696;
   public static int start_vertical_guideline_pin = 2131363697;
   public static int start_vertical_guideline_stats = 2131363698;
   public static int start_vertical_guideline_threats = 2131363699;
   public static int start_vertical_guideline_wifi = 2131363700;
   /**
    * The ten stats_ names take 2131363703 to 2131363712; stats_applock_title and stats_av_title
    * are the first two and stats_wifi_title the last, so the three title names are not a
    * consecutive trio.
    */
   public static int stats_applock_title = 2131363703;
   public static int stats_av_title = 2131363704;
   public static int stats_card_view = 2131363705;
   public static int stats_description_text_view = 2131363706;
   public static int stats_ignore_btn = 2131363707;
   public static int stats_iv = 2131363708;
   public static int stats_resolve_btn = 2131363709;
   public static int stats_row_card_view = 2131363710;
   public static int stats_toolbar = 2131363711;
   public static int stats_wifi_title = 2131363712;
   public static int step_view = 2131363715;
   public static int sticker = 2131363716;
   public static int stickers_title = 2131363717;
   /**
    * The sixteen store camelCase names fill 2131363719 to 2131363734, and store_container takes
    * 2131363735 after them because every upper-case letter sorts below '_'.
    */
   public static int storeAppBarLayout = 2131363719;
   public static int storeCollapsingToolbarLayout = 2131363720;
   public static int storeCoordinatorLayout = 2131363721;
   public static int storeDetailDescription = 2131363722;
   public static int storeDetailDescriptionMoreButton = 2131363723;
   public static int storeDetailDescriptionTitle = 2131363724;
   public static int storeDetailDeveloper = 2131363725;
   public static int storeDetailIcon = 2131363726;
   public static int storeDetailPricingButton = 2131363727;
   public static int storeDetailScreenshotsContainer = 2131363728;
   public static int storeDetailTitle = 2131363729;
   public static int storeDetailToolbar = 2131363730;
   public static int storeFeaturedRecyclerView = 2131363731;
   public static int storeListingsRecyclerView = 2131363732;
   public static int storeNestedScrollView = 2131363733;
   public static int storeToolbar = 2131363734;
   public static int store_container = 2131363735;
   public static int subs_inventory = 2131363739;
   public static int suggestionIcon = 2131363740;
   public static int survey_close_btn = 2131363742;
   /**
    * survey_cv_1 to survey_cv_4 take 2131363743 to 2131363746 and survey_item_1 to survey_item_4
    * take 2131363748 to 2131363751, with survey_description at 2131363747 between them, so each
    * item id is its cv partner plus five; for n = 3, 2131363745 + 5 = 2131363750.
    */
   public static int survey_cv_1 = 2131363743;
   public static int survey_cv_2 = 2131363744;
   public static int survey_cv_3 = 2131363745;
   public static int survey_cv_4 = 2131363746;
   public static int survey_description = 2131363747;
   public static int survey_item_1 = 2131363748;
   public static int survey_item_2 = 2131363749;
   public static int survey_item_3 = 2131363750;
   public static int survey_item_4 = 2131363751;
   public static int survey_title = 2131363752;
   public static int sv_root_constraint = 2131363753;
   /**
    * swipeRefresh (2131363754), swipeRefreshLayout (2131363755) and swipeRefreshLayout_notif_panel
    * (2131363756) are three distinct ids, followed by swipe_frame_layout at 2131363757.
    */
   public static int swipeRefresh = 2131363754;
   public static int swipeRefreshLayout = 2131363755;
   public static int swipeRefreshLayout_notif_panel = 2131363756;
   public static int swipe_frame_layout = 2131363757;
   public static int swipe_right_description_tv = 2131363758;
   public static int swipe_right_hand_lottie = 2131363759;
   public static int switch_auto_scan = 2131363761;
   public static int tab_layout = 2131363763;
   public static int tag_containers = 2131363768;
   public static int tag_title = 2131363774;
   public static int task_fragment = 2131363779;
   public static int textContainer = 2131363786;
   public static int textGuideline = 2131363788;
   public static int textRoot = 2131363789;
   /**
    * textView through textView6 take 2131363794 to 2131363799 with no textView5, so textView1 + 4
    * is textView6; stepping from textView1 by one per index reaches textView6 where a fifth would
    * be expected.
    */
   public static int textView = 2131363794;
   public static int textView1 = 2131363795;
   public static int textView2 = 2131363796;
   public static int textView3 = 2131363797;
   public static int textView4 = 2131363798;
   public static int textView6 = 2131363799;
   public static int textViewBody = 2131363800;
   public static int textViewBody_ad_feed = 2131363801;
   public static int textViewDate = 2131363802;
   public static int textViewDisplayUrl = 2131363803;
   public static int textViewHeadline = 2131363804;
   public static int textViewHeadline_ad_feed = 2131363805;
   public static int textViewSearchFor = 2131363806;
   public static int textViewShare = 2131363807;
   public static int textView_advertiser = 2131363808;
   public static int textView_advertiser_ad_feed = 2131363809;
   /**
    * Initial values written during class initialization are seen by every thread that reads this
    * class afterwards, because the JVM orders class initialization; a later assignment to one of
    * these plain, non-volatile static fields has no such ordering, and another thread may keep
    * reading the old number.
    */
   public static int textView_lockscreen_default_msg = 2131363810;
   public static int textView_lockscreen_default_title = 2131363811;
   public static int textView_notification_buzzword = 2131363812;
   public static int textView_notification_default_btn = 2131363813;
   public static int textView_prompt_backup_title = 2131363814;
   public static int textView_prompt_message = 2131363815;
   public static int textView_set_backup_msg = 2131363816;
   public static int textView_set_backup_title = 2131363817;
   public static int textView_settings_item = 2131363818;
   public static int textView_settings_launcher_heading = 2131363819;
   public static int textView_settings_list_dialog = 2131363820;
   public static int textView_theme_prompt_msg = 2131363821;
   public static int textView_theme_prompt_title = 2131363822;
   public static int text_label = 2131363827;
   public static int theme_native_ad = 2131363834;
   public static int theme_preview_bottom = 2131363835;
   public static int theme_preview_cta = 2131363836;
   public static int theme_preview_smaller_cta = 2131363837;
   public static int themes_toolbar = 2131363838;
   public static int threat_definition_container = 2131363839;
   public static int threat_description = 2131363840;
   public static int threat_description_text_view = 2131363841;
   public static int threat_name = 2131363842;
   public static int threat_name_container = 2131363843;
   public static int threat_name_text_view = 2131363844;
   public static int threat_toolbar = 2131363845;
   public static int threats_card_view = 2131363846;
   public static int threats_description_text_view = 2131363847;
   public static int threats_ignore_btn = 2131363848;
   public static int threats_iv = 2131363849;
   public static int threats_nested_scrollview = 2131363850;
   public static int threats_resolve_btn = 2131363851;
   public static int threats_row_card_view = 2131363852;
   public static int times_opened_btn = 2131363854;
   /**
    * title (2131363855) is a full field; the title_*_text_view names after it, from
    * title_app_lock_text_view at 2131363857, keep no fixed offset from one another, because
    * title_horiz_guideline (2131363860) and title_linear_layout (2131363862) fall between them.
    */
   public static int title = 2131363855;
   public static int title_app_lock_text_view = 2131363857;
   public static int title_auto_scan_setup_text_view = 2131363858;
   public static int title_default_text_view = 2131363859;
   public static int title_horiz_guideline = 2131363860;
   public static int title_iap_text_view = 2131363861;
   public static int title_linear_layout = 2131363862;
   public static int title_pin_text_view = 2131363863;
   public static int title_stats_text_view = 2131363864;
   public static int title_text_view = 2131363866;
   public static int title_threats_text_view = 2131363867;
   public static int title_tv = 2131363868;
   public static int title_wifi_text_view = 2131363869;
   public static int toast_text = 2131363870;
   public static int tool_description_textview = 2131363872;
   public static int tool_imageview = 2131363873;
   public static int tool_linear_layout = 2131363874;
   /**
    * toolbar (2131363875) and toolbar2 (2131363876) are adjacent separate ids; toolbar_back_btn
    * and toolbar_more_btn follow at 2131363877 and 2131363878.
    */
   public static int toolbar = 2131363875;
   public static int toolbar2 = 2131363876;
   public static int toolbar_back_btn = 2131363877;
   public static int toolbar_more_btn = 2131363878;
   public static int topBar = 2131363880;
   public static int topGuideline = 2131363881;
   public static int top_bar = 2131363883;
   public static int top_blue_section = 2131363884;
   /**
    * top_horizontal_guideline carries the shared offsets from 2131363885 to _wifi at 2131363892,
    * and top_section follows at 2131363893.
    */
   public static int top_horizontal_guideline = 2131363885;
   public static int top_horizontal_guideline_app_lock = 2131363886;
   public static int top_horizontal_guideline_default = 2131363887;
   public static int top_horizontal_guideline_iap = 2131363888;
   public static int top_horizontal_guideline_pin = 2131363889;
   public static int top_horizontal_guideline_stats = 2131363890;
   public static int top_horizontal_guideline_threats = 2131363891;
   public static int top_horizontal_guideline_wifi = 2131363892;
   public static int top_section = 2131363893;
   public static int top_section_status_text = 2131363894;
   public static int top_section_text = 2131363895;
   public static int top_section_title_text = 2131363896;
   public static int top_small_text = 2131363897;
   public static int top_text = 2131363898;
   public static int top_vert_end_guide = 2131363900;
   public static int top_vert_start_guide = 2131363901;
   public static int top_view = 2131363902;
   public static int totalTimeCaptionTextView = 2131363903;
   public static int totalTimeTextView = 2131363904;
   public static int total_apps_image_view = 2131363905;
   public static int total_scanned_lbl = 2131363906;
   public static int total_scanned_tv = 2131363907;
   /**
    * trojan_ uses the three-name shape at 2131363917 to 2131363919; tv_Wifi_scan_details_title
    * (2131363920) then opens the tv_ names ahead of tv_ad_description because upper-case 'W' (87)
    * sorts below lower-case 'a' (97).
    */
   public static int trojan_description_textview = 2131363917;
   public static int trojan_imageview = 2131363918;
   public static int trojan_linear_layout = 2131363919;
   public static int tv_Wifi_scan_details_title = 2131363920;
   public static int tv_ad_description = 2131363921;
   public static int tv_ad_show_description = 2131363922;
   public static int tv_ad_title = 2131363923;
   public static int tv_adapter_header = 2131363924;
   public static int tv_app_lock_status = 2131363925;
   public static int tv_app_name = 2131363926;
   public static int tv_app_no_of_count = 2131363927;
   public static int tv_apps_count = 2131363928;
   public static int tv_arp_spoof = 2131363929;
   public static int tv_auto_renew_cancel_anytime = 2131363930;
   public static int tv_auto_scan = 2131363931;
   public static int tv_cancel = 2131363932;
   public static int tv_cards_description = 2131363933;
   public static int tv_cards_title = 2131363934;
   public static int tv_continue_line1 = 2131363935;
   public static int tv_continue_line2 = 2131363936;
   public static int tv_date = 2131363937;
   public static int tv_date_calendar_item = 2131363938;
   public static int tv_day_calendar_item = 2131363939;
   public static int tv_description = 2131363940;
   /**
    * tv_device_mac, tv_device_name and tv_device_vendor_name each sit one below their _label
    * partner, 2131363941 and 2131363942, 2131363943 and 2131363944, 2131363945 and 2131363946,
    * because "_label" extends the name and sorts right after it.
    */
   public static int tv_device_mac = 2131363941;
   public static int tv_device_mac_label = 2131363942;
   public static int tv_device_name = 2131363943;
   public static int tv_device_name_label = 2131363944;
   public static int tv_device_vendor_name = 2131363945;
   public static int tv_device_vendor_name_label = 2131363946;
   public static int tv_devices = 2131363947;
   public static int tv_devices_count = 2131363948;
   public static int tv_devices_label = 2131363949;
   public static int tv_devices_view_all = 2131363950;
   public static int tv_disclosure_txt = 2131363951;
   public static int tv_dns_spoof = 2131363952;
   public static int tv_draw_over_description = 2131363953;
   public static int tv_draw_over_description_granted = 2131363954;
   public static int tv_draw_over_title = 2131363955;
   public static int tv_draw_over_title_granted = 2131363956;
   public static int tv_email_attachment_filename = 2131363957;
   public static int tv_email_attachment_type = 2131363958;
   public static int tv_faq = 2131363959;
   public static int tv_feedback_subtitle = 2131363960;
   public static int tv_force_stop_btn = 2131363961;
   public static int tv_fragment_dialog_rate_us_desc = 2131363962;
   public static int tv_fragment_dialog_rate_us_feedback_desc = 2131363963;
   public static int tv_fragment_dialog_rate_us_feedback_title = 2131363964;
   public static int tv_fragment_dialog_rate_us_rate_desc = 2131363965;
   public static int tv_fragment_dialog_rate_us_rate_title = 2131363966;
   public static int tv_fragment_dialog_rate_us_title = 2131363967;
   public static int tv_instruction_title = 2131363968;
   public static int tv_ip = 2131363969;
   public static int tv_ip_address = 2131363970;
   public static int tv_item_blocked_sender = 2131363971;
   public static int tv_item_reminder_task = 2131363972;
   public static int tv_label_connected_devices = 2131363973;
   public static int tv_label_locked_apps = 2131363974;
   public static int tv_label_status = 2131363975;
   public static int tv_last_scan = 2131363976;
   public static int tv_last_scan_actual = 2131363977;
   public static int tv_last_scan_date = 2131363978;
   public static int tv_last_scan_label = 2131363979;
   public static int tv_last_scan_title = 2131363980;
   public static int tv_last_scan_value = 2131363981;
   public static int tv_loading_message = 2131363982;
   public static int tv_loading_scan_title = 2131363983;
   public static int tv_locked_apps = 2131363984;
   public static int tv_make_default_cancel = 2131363985;
   public static int tv_make_default_confirm = 2131363986;
   public static int tv_make_default_message = 2131363987;
   public static int tv_malware = 2131363988;
   public static int tv_malware_count = 2131363989;
   public static int tv_malware_found = 2131363990;
   public static int tv_malware_title = 2131363991;
   public static int tv_monthly_price = 2131363992;
   public static int tv_name = 2131363993;
   public static int tv_next_billing_cycle = 2131363994;
   public static int tv_next_billing_label = 2131363995;
   public static int tv_open_app_btn = 2131363996;
   public static int tv_permission_cta = 2131363997;
   public static int tv_permission_description = 2131363998;
   public static int tv_permission_info = 2131363999;
   public static int tv_permission_info_title = 2131364000;
   public static int tv_permission_sub_cta = 2131364001;
   public static int tv_popup_default_msg = 2131364002;
   public static int tv_popup_default_title = 2131364003;
   public static int tv_privacy_risk = 2131364004;
   public static int tv_privacy_risk_found = 2131364005;
   public static int tv_risk_warning = 2131364006;
   public static int tv_risks_count = 2131364007;
   public static int tv_scan_overview_title = 2131364008;
   public static int tv_scan_result = 2131364009;
   public static int tv_scan_status = 2131364010;
   public static int tv_scan_status_title = 2131364011;
   public static int tv_scan_time_value = 2131364012;
   public static int tv_search_engine = 2131364013;
   public static int tv_settings_title = 2131364014;
   /**
    * The tv_shield_ names span 2131364015 to 2131364028 and keep no fixed offset to the iv_shield_
    * names: tv_shield_pro_description at 2131364023 falls between _ad_free (2131364022) and _home
    * (2131364024), so those two are 2 apart here but 1 apart as iv_shield_pro_ad_free and
    * iv_shield_pro_home.
    */
   public static int tv_shield_annual_description = 2131364015;
   public static int tv_shield_annual_description_cont = 2131364016;
   public static int tv_shield_annual_disclaimer = 2131364017;
   public static int tv_shield_annual_title = 2131364018;
   public static int tv_shield_basic_title = 2131364019;
   public static int tv_shield_monthly_description = 2131364020;
   public static int tv_shield_monthly_title = 2131364021;
   public static int tv_shield_pro_ad_free = 2131364022;
   public static int tv_shield_pro_description = 2131364023;
   public static int tv_shield_pro_home = 2131364024;
   public static int tv_shield_pro_lock = 2131364025;
   public static int tv_shield_pro_title = 2131364026;
   public static int tv_shield_pro_virus = 2131364027;
   public static int tv_shield_pro_wifi = 2131364028;
   public static int tv_skip = 2131364029;
   public static int tv_sponsored_search = 2131364030;
   public static int tv_ssid_actual = 2131364031;
   public static int tv_ssid_title = 2131364032;
   public static int tv_ssl_split = 2131364033;
   public static int tv_ssl_strip = 2131364034;
   public static int tv_status = 2131364035;
   public static int tv_sub_title = 2131364036;
   public static int tv_tag_item_contain = 2131364037;
   public static int tv_tag_item_delete = 2131364038;
   public static int tv_threats_status = 2131364039;
   public static int tv_threats_title = 2131364040;
   public static int tv_tip_description = 2131364041;
   public static int tv_tip_premium = 2131364042;
   public static int tv_tip_title = 2131364043;
   public static int tv_title = 2131364044;
   public static int tv_title_text = 2131364045;
   public static int tv_top_blue = 2131364046;
   public static int tv_top_section_title = 2131364047;
   public static int tv_total_scanned_apps = 2131364048;
   public static int tv_total_scanned_apps_count = 2131364049;
   public static int tv_total_scanned_count = 2131364050;
   public static int tv_total_scanned_title = 2131364051;
   public static int tv_trial_cta = 2131364052;
   public static int tv_trial_message = 2131364053;
   public static int tv_trial_time = 2131364054;
   public static int tv_trust_network = 2131364055;
   public static int tv_uninstall = 2131364056;
   public static int tv_uninstall_btn = 2131364057;
   public static int tv_usage_description = 2131364058;
   public static int tv_usage_description_granted = 2131364059;
   public static int tv_usage_title = 2131364060;
   public static int tv_usage_title_granted = 2131364061;
   public static int tv_valid_until = 2131364062;
   public static int tv_value0 = 2131364063;
   public static int tv_vulnerabilities = 2131364064;
   public static int tv_vulnerabilities_count = 2131364065;
   public static int tv_vulnerabilities_found = 2131364066;
   public static int tv_vulnerabilities_title = 2131364067;
   public static int tv_wifi_auth = 2131364068;
   public static int tv_wifi_description = 2131364069;
   public static int tv_wifi_network_name = 2131364070;
   public static int tv_wifi_scan_label_status = 2131364071;
   public static int tv_wifi_scan_overview_title = 2131364072;
   public static int tv_wifi_scan_status = 2131364073;
   public static int tv_wt_extra_title = 2131364074;
   public static int tv_yearly_price = 2131364075;
   public static int txt = 2131364076;
   public static int unblock_btn = 2131364077;
   public static int uninstall_target_text = 2131364080;
   public static int unsub_divider = 2131364083;
   public static int url = 2131364085;
   public static int usage_pb = 2131364086;
   public static int v_native_sms_interstitial_item_left_background = 2131364094;
   public static int v_native_sms_interstitial_item_right_background = 2131364095;
   public static int videoview = 2131364097;
   /**
    * view (2131364098) through view6 (2131364103) form an unbroken run, so view + (n − 1) gives
    * viewN for n from 2 to 6; there is no view1, and the bare name fills that position.
    */
   public static int view = 2131364098;
   public static int view2 = 2131364099;
   public static int view3 = 2131364100;
   public static int view4 = 2131364101;
   public static int view5 = 2131364102;
   public static int view6 = 2131364103;
   public static int viewPager = 2131364104;
   public static int viewSeparator = 2131364105;
   public static int view_background = 2131364106;
   public static int view_nav_bar_bg_ad_feed = 2131364107;
   /**
    * view_pager (2131364109) and viewPager (2131364104) are five apart, and viewpager_ad_feed
    * (2131364116) is a third spelling with its own value; 2131364108, between
    * view_nav_bar_bg_ad_feed and view_pager, matches no field.
    */
   public static int view_pager = 2131364109;
   public static int view_top_bar_ad_feed = 2131364110;
   public static int viewpager_ad_feed = 2131364116;
   public static int virus_app_card_view = 2131364117;
   public static int virus_app_iv = 2131364118;
   public static int virus_app_name = 2131364119;
   public static int virus_details_container = 2131364120;
   public static int virus_ignore_btn = 2131364121;
   public static int virus_resolve_btn = 2131364122;
   public static int voiceSearchButton = 2131364125;
   public static int volume_up = 2131364126;
   public static int vp_content = 2131364127;
   public static int vpn_btn_row = 2131364128;
   public static int vpn_row_constraint_layout = 2131364129;
   public static int vpn_table = 2131364130;
   /**
    * The walk_ names fill 2131364131 to 2131364150, and the walkthrough_ names continue to
    * 2131364156, because "walk_" sorts before "walkt".
    */
   public static int walk_access_skip = 2131364131;
   public static int walk_bg_iv = 2131364132;
   public static int walk_content = 2131364133;
   public static int walk_gdpr_start_button = 2131364134;
   public static int walk_guideline = 2131364135;
   public static int walk_guideline2 = 2131364136;
   public static int walk_lockscreen_skip = 2131364137;
   public static int walk_lockscreen_start_button = 2131364138;
   public static int walk_manager_content = 2131364139;
   public static int walk_progress_container = 2131364140;
   public static int walk_sms = 2131364141;
   public static int walk_start_btn = 2131364142;
   public static int walk_start_btn_progress = 2131364143;
   public static int walk_start_container = 2131364144;
   public static int walk_start_terms = 2131364145;
   public static int walk_wallpaper = 2131364146;
   public static int walk_wallpaper_container = 2131364147;
   public static int walk_wallpaper_skip = 2131364148;
   public static int walk_weather_skip = 2131364149;
   public static int walk_weather_start_button = 2131364150;
   public static int walkthrough_info_close = 2131364151;
   public static int walkthrough_info_description = 2131364152;
   public static int walkthrough_info_title = 2131364153;
   public static int walkthrough_root = 2131364154;
   public static int walkthrough_subtitle = 2131364155;
   public static int walkthrough_title = 2131364156;
   /**
    * The five wall_ names take 2131364157 to 2131364161 in spelling order, current, rainy,
    * recommended, scrollview, snowy, so stepping upward from wall_current_iv meets the scroll view
    * between two image names.
    */
   public static int wall_current_iv = 2131364157;
   public static int wall_rainy_iv = 2131364158;
   public static int wall_recommended_iv = 2131364159;
   public static int wall_scrollview = 2131364160;
   public static int wall_snowy_iv = 2131364161;
   public static int wallpaper_button = 2131364162;
   public static int wallpaper_description = 2131364163;
   public static int wallpaper_icon = 2131364164;
   public static int webview = 2131364165;
   public static int webview_container = 2131364166;
   public static int welcome_icon = 2131364167;
   public static int welcome_img = 2131364168;
   public static int welcome_instructions_tv = 2131364169;
   public static int welcome_section = 2131364170;
   public static int welcome_subtext = 2131364171;
   public static int welcome_tv = 2131364172;
   /**
    * The widget_ names (2131364175 to 2131364179) all precede the widgets_ names (2131364180 to
    * 2131364185), since '_' sorts below 's'.
    */
   public static int widget_button = 2131364175;
   public static int widget_dims = 2131364176;
   public static int widget_name = 2131364177;
   public static int widget_preview = 2131364178;
   public static int widget_section = 2131364179;
   public static int widgets_cell_list = 2131364180;
   public static int widgets_cell_list_container = 2131364181;
   public static int widgets_list_view = 2131364182;
   public static int widgets_scroll_container = 2131364183;
   public static int widgets_view = 2131364184;
   public static int widgets_view_stub = 2131364185;
   public static int wifi_card_view = 2131364186;
   public static int wifi_container = 2131364187;
   public static int wifi_description_text_view = 2131364188;
   public static int wifi_ignore_btn = 2131364189;
   public static int wifi_iv = 2131364190;
   /**
    * wifi_brarono sits between wifi_iv (2131364190) and wifi_resolve_btn (2131364192) with value
    * 2131364191, although by spelling "wifi_b" would come before wifi_card_view at 2131364186; as
    * with feed_brarono, its value sets its place, and an alphabetical search passes that spot
    * without finding it.
    */
   public static int wifi_brarono = 2131364191;
   public static int wifi_resolve_btn = 2131364192;
   public static int wifi_result_info_description = 2131364193;
   public static int wifi_result_info_title = 2131364194;
   public static int wifi_row_card_view = 2131364195;
   public static int wifi_scan_card_view_constraint_layout = 2131364196;
   public static int wifi_scan_container = 2131364197;
   public static int wifi_scan_image_view = 2131364198;
   public static int wifi_scan_item = 2131364199;
   public static int wifi_scan_main_text_view = 2131364200;
   public static int wifi_scan_row_card_view = 2131364201;
   public static int wifi_scan_status = 2131364202;
   public static int wifi_scan_status_line = 2131364203;
   public static int wifi_scan_text = 2131364204;
   public static int wifi_scanswitch = 2131364205;
   public static int wifi_shortcut_switch = 2131364206;
   public static int wifi_threats_prevented_textview = 2131364207;
   /**
    * workspace (2131364210) and workspace_blocked_row (2131364211) are adjacent; the bare name is
    * a complete field distinct from the longer one.
    */
   public static int workspace = 2131364210;
   public static int workspace_blocked_row = 2131364211;
   /**
    * worm_ keeps the three-name shape at 2131364212 to 2131364214.
    */
   public static int worm_description_textview = 2131364212;
   public static int worm_imageview = 2131364213;
   public static int worm_linear_layout = 2131364214;
   /**
    * yhs_suggestions_rv holds 2131364220, leaving 2131364215 to 2131364219 unmatched after
    * worm_linear_layout. All values here lie between 2131361793 and 2131364220, a span of 2427,
    * and the top one is 16119427 below Integer.MAX_VALUE (2147483647), so adding offsets of the
    * sizes these groups use cannot overflow an int.
    */
   public static int yhs_suggestions_rv = 2131364220;
}
