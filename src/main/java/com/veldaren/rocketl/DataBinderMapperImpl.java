/*
 * Maps layout resource ids and view tags to binding classes for 103 layouts, using static tables
 * and a switch-based factory. getDataBinder turns a resource id into a dense internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag. It then hands the
 * number to one of three helper methods, chosen in blocks of 50, and each helper builds the
 * matching binding only when the tag equals the expected "layout/<name>_0" string. getLayoutId
 * maps a tag string back to a resource id, and convertBrIdToString turns a small integer id into a
 * property name. All tables are static and filled during class initialization, so instances hold
 * no state of their own.
 */
package com.veldaren.rocketl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applock.launcher.R;
import com.veldaren.rocketl.databinding.ActivityAutoLockBindingImpl;
import com.veldaren.rocketl.databinding.ActivityCustomizationSettingsBindingImpl;
import com.veldaren.rocketl.databinding.ActivityHideAppsBindingImpl;
import com.veldaren.rocketl.databinding.ActivityTestAdFeedBindingImpl;
import com.veldaren.rocketl.databinding.AdapterColorPaletteBindingImpl;
import com.veldaren.rocketl.databinding.AdapterHeaderLayoutBindingImpl;
import com.veldaren.rocketl.databinding.AntivirusScannerDetailsCardBindingImpl;
import com.veldaren.rocketl.databinding.AntivirusScannerLoadingCardBindingImpl;
import com.veldaren.rocketl.databinding.AntivirusScannerWalkthroughDetailsCardBindingImpl;
import com.veldaren.rocketl.databinding.DialogCheckSecurityAnswerBindingImpl;
import com.veldaren.rocketl.databinding.DialogFragmentShieldRightSwipeDefaultBindingImpl;
import com.veldaren.rocketl.databinding.EmailAttachmentBindingImpl;
import com.veldaren.rocketl.databinding.FragmentAntivirusQuickScanBindingImpl;
import com.veldaren.rocketl.databinding.FragmentAntivirusScannerBindingImpl;
import com.veldaren.rocketl.databinding.FragmentAppLockBindingImpl;
import com.veldaren.rocketl.databinding.FragmentAppLockPermissionBindingImpl;
import com.veldaren.rocketl.databinding.FragmentControlCenterTableGuideBindingImpl;
import com.veldaren.rocketl.databinding.FragmentDefaultPromptDialogBindingImpl;
import com.veldaren.rocketl.databinding.FragmentDefaultPromptDialogTestBindingImpl;
import com.veldaren.rocketl.databinding.FragmentDialogStickersBindingImpl;
import com.veldaren.rocketl.databinding.FragmentFaqBindingImpl;
import com.veldaren.rocketl.databinding.FragmentFaqDetailBindingImpl;
import com.veldaren.rocketl.databinding.FragmentHideAppsBindingImpl;
import com.veldaren.rocketl.databinding.FragmentHomeBindingImpl;
import com.veldaren.rocketl.databinding.FragmentIapPromptAlphaBindingImpl;
import com.veldaren.rocketl.databinding.FragmentIapPromptBetaBindingImpl;
import com.veldaren.rocketl.databinding.FragmentIapPromptCharlieBindingImpl;
import com.veldaren.rocketl.databinding.FragmentLauncherTipItemBindingImpl;
import com.veldaren.rocketl.databinding.FragmentMaterialLockscreenBindingImpl;
import com.veldaren.rocketl.databinding.FragmentMultiKeywordWtBindingImpl;
import com.veldaren.rocketl.databinding.FragmentNewFeaturesSurveyBindingImpl;
import com.veldaren.rocketl.databinding.FragmentPasswordRecoveryBindingImpl;
import com.veldaren.rocketl.databinding.FragmentPinCreationExitBindingImpl;
import com.veldaren.rocketl.databinding.FragmentPrivateModeEnabledWarningBindingImpl;
import com.veldaren.rocketl.databinding.FragmentPrivateModeInfoBindingImpl;
import com.veldaren.rocketl.databinding.FragmentSecurityStatisticsBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldControlCenterBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldLockscreenBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldLockscreenThemeBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldMainBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldMainViewBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldSearchBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldStoreBindingImpl;
import com.veldaren.rocketl.databinding.FragmentShieldWalkthroughBindingImpl;
import com.veldaren.rocketl.databinding.FragmentThreatDescriptionsBindingImpl;
import com.veldaren.rocketl.databinding.FragmentWalkthroughAppLockABindingImpl;
import com.veldaren.rocketl.databinding.FragmentWalkthroughAppLockBindingImpl;
import com.veldaren.rocketl.databinding.FragmentWalkthroughRightSwipeBindingImpl;
import com.veldaren.rocketl.databinding.FragmentWalkthroughWelcomeShieldABindingImpl;
import com.veldaren.rocketl.databinding.FragmentWifiResultInfoBindingImpl;
import com.veldaren.rocketl.databinding.FragmentWifiScannerBindingImpl;
import com.veldaren.rocketl.databinding.IapBasicCardBindingImpl;
import com.veldaren.rocketl.databinding.ItemAdpAdBindingImpl;
import com.veldaren.rocketl.databinding.ItemAdpBannerAdBindingImpl;
import com.veldaren.rocketl.databinding.ItemAntivirusResultBindingImpl;
import com.veldaren.rocketl.databinding.ItemAppLockAdpAdBindingImpl;
import com.veldaren.rocketl.databinding.ItemAppLockRoundedViewABindingImpl;
import com.veldaren.rocketl.databinding.ItemAppLockRoundedViewBBindingImpl;
import com.veldaren.rocketl.databinding.ItemAppLockViewABindingImpl;
import com.veldaren.rocketl.databinding.ItemAppLockViewBBindingImpl;
import com.veldaren.rocketl.databinding.ItemAppLockViewBindingImpl;
import com.veldaren.rocketl.databinding.ItemAppsHeaderBindingImpl;
import com.veldaren.rocketl.databinding.ItemBannerAdBindingImpl;
import com.veldaren.rocketl.databinding.ItemBannerAdEmailBindingImpl;
import com.veldaren.rocketl.databinding.ItemBlockedSenderBindingImpl;
import com.veldaren.rocketl.databinding.ItemFeaturedContentViewBindingImpl;
import com.veldaren.rocketl.databinding.ItemHideAppViewBindingImpl;
import com.veldaren.rocketl.databinding.ItemReminderTaskBindingImpl;
import com.veldaren.rocketl.databinding.ItemShieldBackgroundThemeSelectorBindingImpl;
import com.veldaren.rocketl.databinding.ItemStickerBindingImpl;
import com.veldaren.rocketl.databinding.LayoutAppLockCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutApplockSuccessDialogBindingImpl;
import com.veldaren.rocketl.databinding.LayoutDefaultCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutFeaturedContentViewHomeBindingImpl;
import com.veldaren.rocketl.databinding.LayoutFeaturedContentViewSmsBindingImpl;
import com.veldaren.rocketl.databinding.LayoutIapCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutLockscreenSnippetBindingImpl;
import com.veldaren.rocketl.databinding.LayoutOneOfferStandardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutOneOfferStandardV2BindingImpl;
import com.veldaren.rocketl.databinding.LayoutPinCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutPwmAppCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutShieldAppsQsbBindingImpl;
import com.veldaren.rocketl.databinding.LayoutShieldFeedQsbBindingImpl;
import com.veldaren.rocketl.databinding.LayoutShieldMainViewBindingImpl;
import com.veldaren.rocketl.databinding.LayoutStatsInfoCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutThreatInfoCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutVpnAppCardBindingImpl;
import com.veldaren.rocketl.databinding.LayoutWalkthroughDefaultLauncherShieldABindingImpl;
import com.veldaren.rocketl.databinding.LayoutWalkthroughIntroDefaultShieldBindingImpl;
import com.veldaren.rocketl.databinding.LayoutWifiScanCardBindingImpl;
import com.veldaren.rocketl.databinding.LockscreenNativeAdpAdBindingImpl;
import com.veldaren.rocketl.databinding.MainNativeBannerAdBindingImpl;
import com.veldaren.rocketl.databinding.NativeSmsInterstitialItem43bBindingImpl;
import com.veldaren.rocketl.databinding.NewItemAntivirusResultBindingImpl;
import com.veldaren.rocketl.databinding.NotificationPermissionItemBindingImpl;
import com.veldaren.rocketl.databinding.ShieldNativeAdpBindingImpl;
import com.veldaren.rocketl.databinding.ShieldNativeAlBindingImpl;
import com.veldaren.rocketl.databinding.WifiNativeAdpBindingImpl;
import com.veldaren.rocketl.databinding.WifiNativeBannerAdpBindingImpl;
import com.veldaren.rocketl.databinding.WifiScannerDetailsCardBindingImpl;
import com.veldaren.rocketl.databinding.WifiScannerNoNetworkCardBindingImpl;
import com.veldaren.rocketl.databinding.WifiScannerPermissionCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolution takes two steps: resource id to a small internal number, then internal number to a
 * constructor call. Each internal number must appear in three places that agree with each other: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, and a case in the helper that
 * getDataBinder picks for it. The tag string in that case must also equal the matching key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a known layout", so 0 can never name a real layout. The numbers
   * run from 1 to 103 with no gaps, in alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYAUTOLOCK = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMIZATIONSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYHIDEAPPS = 3;

  private static final int LAYOUT_ACTIVITYTESTADFEED = 4;

  /**
   * Layout names with the adapter_ prefix sort after the activity_ ones, so adapter_color_palette
   * takes 5, right after the four activity layouts.
   */
  private static final int LAYOUT_ADAPTERCOLORPALETTE = 5;

  private static final int LAYOUT_ADAPTERHEADERLAYOUT = 6;

  private static final int LAYOUT_ANTIVIRUSSCANNERDETAILSCARD = 7;

  private static final int LAYOUT_ANTIVIRUSSCANNERLOADINGCARD = 8;

  private static final int LAYOUT_ANTIVIRUSSCANNERWALKTHROUGHDETAILSCARD = 9;

  private static final int LAYOUT_DIALOGCHECKSECURITYANSWER = 10;

  private static final int LAYOUT_DIALOGFRAGMENTSHIELDRIGHTSWIPEDEFAULT = 11;

  private static final int LAYOUT_EMAILATTACHMENT = 12;

  private static final int LAYOUT_FRAGMENTANTIVIRUSQUICKSCAN = 13;

  private static final int LAYOUT_FRAGMENTANTIVIRUSSCANNER = 14;

  private static final int LAYOUT_FRAGMENTAPPLOCK = 15;

  private static final int LAYOUT_FRAGMENTAPPLOCKPERMISSION = 16;

  private static final int LAYOUT_FRAGMENTCONTROLCENTERTABLEGUIDE = 17;

  /**
   * fragment_default_prompt_dialog takes 18 and fragment_default_prompt_dialog_test takes 19. The
   * shorter name sorts first because it is a prefix of the longer one.
   */
  private static final int LAYOUT_FRAGMENTDEFAULTPROMPTDIALOG = 18;

  private static final int LAYOUT_FRAGMENTDEFAULTPROMPTDIALOGTEST = 19;

  private static final int LAYOUT_FRAGMENTDIALOGSTICKERS = 20;

  private static final int LAYOUT_FRAGMENTFAQ = 21;

  private static final int LAYOUT_FRAGMENTFAQDETAIL = 22;

  private static final int LAYOUT_FRAGMENTHIDEAPPS = 23;

  /**
   * fragment_home is 24, so getDataBinder sends it to the first helper: (24 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTIAPPROMPTALPHA = 25;

  private static final int LAYOUT_FRAGMENTIAPPROMPTBETA = 26;

  private static final int LAYOUT_FRAGMENTIAPPROMPTCHARLIE = 27;

  private static final int LAYOUT_FRAGMENTLAUNCHERTIPITEM = 28;

  private static final int LAYOUT_FRAGMENTMATERIALLOCKSCREEN = 29;

  private static final int LAYOUT_FRAGMENTMULTIKEYWORDWT = 30;

  private static final int LAYOUT_FRAGMENTNEWFEATURESSURVEY = 31;

  private static final int LAYOUT_FRAGMENTPASSWORDRECOVERY = 32;

  private static final int LAYOUT_FRAGMENTPINCREATIONEXIT = 33;

  private static final int LAYOUT_FRAGMENTPRIVATEMODEENABLEDWARNING = 34;

  private static final int LAYOUT_FRAGMENTPRIVATEMODEINFO = 35;

  private static final int LAYOUT_FRAGMENTSECURITYSTATISTICS = 36;

  private static final int LAYOUT_FRAGMENTSHIELDCONTROLCENTER = 37;

  private static final int LAYOUT_FRAGMENTSHIELDLOCKSCREEN = 38;

  private static final int LAYOUT_FRAGMENTSHIELDLOCKSCREENTHEME = 39;

  private static final int LAYOUT_FRAGMENTSHIELDMAIN = 40;

  private static final int LAYOUT_FRAGMENTSHIELDMAINVIEW = 41;

  private static final int LAYOUT_FRAGMENTSHIELDSEARCH = 42;

  private static final int LAYOUT_FRAGMENTSHIELDSTORE = 43;

  private static final int LAYOUT_FRAGMENTSHIELDWALKTHROUGH = 44;

  private static final int LAYOUT_FRAGMENTTHREATDESCRIPTIONS = 45;

  /**
   * fragment_walkthrough_app_lock is 46 and its _a variant is 47. The two are separate layouts,
   * each with its own constant, tag string and binding class.
   */
  private static final int LAYOUT_FRAGMENTWALKTHROUGHAPPLOCK = 46;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHAPPLOCKA = 47;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHRIGHTSWIPE = 48;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHWELCOMESHIELDA = 49;

  /**
   * Number 50 is the last one the first helper covers, because (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_FRAGMENTWIFIRESULTINFO = 50;

  /**
   * Number 51 opens the second helper's range: (51 - 1) / 50 = 1. If a new layout were inserted
   * alphabetically before this one, this entry would become 52, and the layout that now holds 50
   * would become 51 and have to move into the second helper's switch.
   */
  private static final int LAYOUT_FRAGMENTWIFISCANNER = 51;

  private static final int LAYOUT_IAPBASICCARD = 52;

  private static final int LAYOUT_ITEMADPAD = 53;

  private static final int LAYOUT_ITEMADPBANNERAD = 54;

  private static final int LAYOUT_ITEMANTIVIRUSRESULT = 55;

  private static final int LAYOUT_ITEMAPPLOCKADPAD = 56;

  private static final int LAYOUT_ITEMAPPLOCKROUNDEDVIEWA = 57;

  private static final int LAYOUT_ITEMAPPLOCKROUNDEDVIEWB = 58;

  /**
   * item_app_lock_view takes 59, ahead of its _a (60) and _b (61) variants, because the bare name
   * is a prefix of theirs.
   */
  private static final int LAYOUT_ITEMAPPLOCKVIEW = 59;

  private static final int LAYOUT_ITEMAPPLOCKVIEWA = 60;

  private static final int LAYOUT_ITEMAPPLOCKVIEWB = 61;

  private static final int LAYOUT_ITEMAPPSHEADER = 62;

  private static final int LAYOUT_ITEMBANNERAD = 63;

  private static final int LAYOUT_ITEMBANNERADEMAIL = 64;

  private static final int LAYOUT_ITEMBLOCKEDSENDER = 65;

  private static final int LAYOUT_ITEMFEATUREDCONTENTVIEW = 66;

  private static final int LAYOUT_ITEMHIDEAPPVIEW = 67;

  private static final int LAYOUT_ITEMREMINDERTASK = 68;

  private static final int LAYOUT_ITEMSHIELDBACKGROUNDTHEMESELECTOR = 69;

  private static final int LAYOUT_ITEMSTICKER = 70;

  private static final int LAYOUT_LAYOUTAPPLOCKCARD = 71;

  private static final int LAYOUT_LAYOUTAPPLOCKSUCCESSDIALOG = 72;

  private static final int LAYOUT_LAYOUTDEFAULTCARD = 73;

  private static final int LAYOUT_LAYOUTDRAWOVERAPPSPERMISSIONCARD = 74;

  private static final int LAYOUT_LAYOUTFEATUREDCONTENTVIEWHOME = 75;

  private static final int LAYOUT_LAYOUTFEATUREDCONTENTVIEWSMS = 76;

  private static final int LAYOUT_LAYOUTIAPCARD = 77;

  private static final int LAYOUT_LAYOUTLOCKSCREENSNIPPET = 78;

  /**
   * layout_one_offer_standard is 79 and its v2 sibling is 80; each has its own case and binding
   * class.
   */
  private static final int LAYOUT_LAYOUTONEOFFERSTANDARD = 79;

  private static final int LAYOUT_LAYOUTONEOFFERSTANDARDV2 = 80;

  private static final int LAYOUT_LAYOUTPINCARD = 81;

  private static final int LAYOUT_LAYOUTPWMAPPCARD = 82;

  private static final int LAYOUT_LAYOUTSHIELDAPPSQSB = 83;

  private static final int LAYOUT_LAYOUTSHIELDFEEDQSB = 84;

  private static final int LAYOUT_LAYOUTSHIELDMAINVIEW = 85;

  private static final int LAYOUT_LAYOUTSTATSINFOCARD = 86;

  private static final int LAYOUT_LAYOUTTHREATINFOCARD = 87;

  private static final int LAYOUT_LAYOUTVPNAPPCARD = 88;

  private static final int LAYOUT_LAYOUTWALKTHROUGHDEFAULTLAUNCHERSHIELDA = 89;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTSHIELD = 90;

  private static final int LAYOUT_LAYOUTWIFISCANCARD = 91;

  private static final int LAYOUT_LOCKSCREENNATIVEADPAD = 92;

  private static final int LAYOUT_MAINNATIVEBANNERAD = 93;

  /**
   * The constant keeps the digits and letter from the layout name native_sms_interstitial_item_43b
   * exactly as written.
   */
  private static final int LAYOUT_NATIVESMSINTERSTITIALITEM43B = 94;

  private static final int LAYOUT_NEWITEMANTIVIRUSRESULT = 95;

  private static final int LAYOUT_NOTIFICATIONPERMISSIONITEM = 96;

  private static final int LAYOUT_SHIELDNATIVEADP = 97;

  private static final int LAYOUT_SHIELDNATIVEAL = 98;

  private static final int LAYOUT_WIFINATIVEADP = 99;

  /**
   * Number 100 is the last one the second helper covers: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_WIFINATIVEBANNERADP = 100;

  /**
   * Number 101 starts the third helper's range: (101 - 1) / 50 = 2. That helper can take numbers
   * up to 150 before getDataBinder would need a fourth group.
   */
  private static final int LAYOUT_WIFISCANNERDETAILSCARD = 101;

  private static final int LAYOUT_WIFISCANNERNONETWORKCARD = 102;

  /**
   * 103 is the highest internal number. It equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP
   * and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WIFISCANNERPERMISSIONCARD = 103;

  /**
   * Keyed by R.layout resource id, valued by internal number. The initial capacity of 103 matches
   * the number of puts below, so filling the table does not grow it. A resource id that was never
   * put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // The order of the puts does not matter: SparseIntArray keeps its keys sorted and finds them
    // by binary search, so the lines can follow the layout names alphabetically whatever the
    // resource id values are.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_lock, LAYOUT_ACTIVITYAUTOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customization_settings, LAYOUT_ACTIVITYCUSTOMIZATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hide_apps, LAYOUT_ACTIVITYHIDEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_ad_feed, LAYOUT_ACTIVITYTESTADFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_color_palette, LAYOUT_ADAPTERCOLORPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_header_layout, LAYOUT_ADAPTERHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.antivirus_scanner_details_card, LAYOUT_ANTIVIRUSSCANNERDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.antivirus_scanner_loading_card, LAYOUT_ANTIVIRUSSCANNERLOADINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.antivirus_scanner_walkthrough_details_card, LAYOUT_ANTIVIRUSSCANNERWALKTHROUGHDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_security_answer, LAYOUT_DIALOGCHECKSECURITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_shield_right_swipe_default, LAYOUT_DIALOGFRAGMENTSHIELDRIGHTSWIPEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_attachment, LAYOUT_EMAILATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_quick_scan, LAYOUT_FRAGMENTANTIVIRUSQUICKSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antivirus_scanner, LAYOUT_FRAGMENTANTIVIRUSSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lock, LAYOUT_FRAGMENTAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lock_permission, LAYOUT_FRAGMENTAPPLOCKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_center_table_guide, LAYOUT_FRAGMENTCONTROLCENTERTABLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_prompt_dialog, LAYOUT_FRAGMENTDEFAULTPROMPTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_prompt_dialog_test, LAYOUT_FRAGMENTDEFAULTPROMPTDIALOGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_stickers, LAYOUT_FRAGMENTDIALOGSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_detail, LAYOUT_FRAGMENTFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hide_apps, LAYOUT_FRAGMENTHIDEAPPS);
    // Example: R.layout.fragment_home goes in as the key with value 24. A later getDataBinder call
    // with that resource id reads 24 and routes to the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_prompt_alpha, LAYOUT_FRAGMENTIAPPROMPTALPHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_prompt_beta, LAYOUT_FRAGMENTIAPPROMPTBETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_prompt_charlie, LAYOUT_FRAGMENTIAPPROMPTCHARLIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launcher_tip_item, LAYOUT_FRAGMENTLAUNCHERTIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material_lockscreen, LAYOUT_FRAGMENTMATERIALLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_keyword_wt, LAYOUT_FRAGMENTMULTIKEYWORDWT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_features_survey, LAYOUT_FRAGMENTNEWFEATURESSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_recovery, LAYOUT_FRAGMENTPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_creation_exit, LAYOUT_FRAGMENTPINCREATIONEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_mode_enabled_warning, LAYOUT_FRAGMENTPRIVATEMODEENABLEDWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_mode_info, LAYOUT_FRAGMENTPRIVATEMODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_statistics, LAYOUT_FRAGMENTSECURITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_control_center, LAYOUT_FRAGMENTSHIELDCONTROLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_lockscreen, LAYOUT_FRAGMENTSHIELDLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_lockscreen_theme, LAYOUT_FRAGMENTSHIELDLOCKSCREENTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_main, LAYOUT_FRAGMENTSHIELDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_main_view, LAYOUT_FRAGMENTSHIELDMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_search, LAYOUT_FRAGMENTSHIELDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_store, LAYOUT_FRAGMENTSHIELDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_walkthrough, LAYOUT_FRAGMENTSHIELDWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_threat_descriptions, LAYOUT_FRAGMENTTHREATDESCRIPTIONS);
    // These two puts give the walkthrough layout and its _a variant different internal numbers, 46
    // and 47. Putting the same value under both keys would send the _a layout into the wrong case,
    // which then throws because the tag does not match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_app_lock, LAYOUT_FRAGMENTWALKTHROUGHAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_app_lock_a, LAYOUT_FRAGMENTWALKTHROUGHAPPLOCKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_right_swipe, LAYOUT_FRAGMENTWALKTHROUGHRIGHTSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walkthrough_welcome_shield_a, LAYOUT_FRAGMENTWALKTHROUGHWELCOMESHIELDA);
    // fragment_wifi_result_info maps to 50, the highest number the first helper handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_result_info, LAYOUT_FRAGMENTWIFIRESULTINFO);
    // fragment_wifi_scanner maps to 51, so its case belongs in internalGetViewDataBinding1. A
    // layout's group follows only from the value put here, not from where this line sits.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_scanner, LAYOUT_FRAGMENTWIFISCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_basic_card, LAYOUT_IAPBASICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adp_ad, LAYOUT_ITEMADPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adp_banner_ad, LAYOUT_ITEMADPBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_antivirus_result, LAYOUT_ITEMANTIVIRUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock_adp_ad, LAYOUT_ITEMAPPLOCKADPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock_rounded_view_a, LAYOUT_ITEMAPPLOCKROUNDEDVIEWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock_rounded_view_b, LAYOUT_ITEMAPPLOCKROUNDEDVIEWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock_view, LAYOUT_ITEMAPPLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock_view_a, LAYOUT_ITEMAPPLOCKVIEWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lock_view_b, LAYOUT_ITEMAPPLOCKVIEWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apps_header, LAYOUT_ITEMAPPSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad_email, LAYOUT_ITEMBANNERADEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blocked_sender, LAYOUT_ITEMBLOCKEDSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_content_view, LAYOUT_ITEMFEATUREDCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hide_app_view, LAYOUT_ITEMHIDEAPPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder_task, LAYOUT_ITEMREMINDERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shield_background_theme_selector, LAYOUT_ITEMSHIELDBACKGROUNDTHEMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_lock_card, LAYOUT_LAYOUTAPPLOCKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applock_success_dialog, LAYOUT_LAYOUTAPPLOCKSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_card, LAYOUT_LAYOUTDEFAULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_draw_over_apps_permission_card, LAYOUT_LAYOUTDRAWOVERAPPSPERMISSIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_featured_content_view_home, LAYOUT_LAYOUTFEATUREDCONTENTVIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_featured_content_view_sms, LAYOUT_LAYOUTFEATUREDCONTENTVIEWSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iap_card, LAYOUT_LAYOUTIAPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lockscreen_snippet, LAYOUT_LAYOUTLOCKSCREENSNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_one_offer_standard, LAYOUT_LAYOUTONEOFFERSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_one_offer_standard_v2, LAYOUT_LAYOUTONEOFFERSTANDARDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_card, LAYOUT_LAYOUTPINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pwm_app_card, LAYOUT_LAYOUTPWMAPPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shield_apps_qsb, LAYOUT_LAYOUTSHIELDAPPSQSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shield_feed_qsb, LAYOUT_LAYOUTSHIELDFEEDQSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shield_main_view, LAYOUT_LAYOUTSHIELDMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stats_info_card, LAYOUT_LAYOUTSTATSINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_threat_info_card, LAYOUT_LAYOUTTHREATINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vpn_app_card, LAYOUT_LAYOUTVPNAPPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_walkthrough_default_launcher_shield_a, LAYOUT_LAYOUTWALKTHROUGHDEFAULTLAUNCHERSHIELDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_walkthrough_intro_default_shield, LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTSHIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_scan_card, LAYOUT_LAYOUTWIFISCANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lockscreen_native_adp_ad, LAYOUT_LOCKSCREENNATIVEADPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_native_banner_ad, LAYOUT_MAINNATIVEBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_sms_interstitial_item_43b, LAYOUT_NATIVESMSINTERSTITIALITEM43B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_antivirus_result, LAYOUT_NEWITEMANTIVIRUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_permission_item, LAYOUT_NOTIFICATIONPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shield_native_adp, LAYOUT_SHIELDNATIVEADP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shield_native_al, LAYOUT_SHIELDNATIVEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_native_adp, LAYOUT_WIFINATIVEADP);
    // wifi_native_banner_adp maps to 100, the last number routed to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_native_banner_adp, LAYOUT_WIFINATIVEBANNERADP);
    // wifi_scanner_details_card maps to 101, which puts it in the third group,
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_scanner_details_card, LAYOUT_WIFISCANNERDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_scanner_no_network_card, LAYOUT_WIFISCANNERNONETWORKCARD);
    // The last of the 103 puts. If a key were put twice, SparseIntArray would keep only the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_scanner_permission_card, LAYOUT_WIFISCANNERPERMISSIONCARD);
  }

  /**
   * Builds bindings for internal numbers 1 through 50. Each case checks the view's tag against the
   * exact "layout/<name>_0" string for its layout. A match constructs the binding from the
   * component and view. Any other tag throws IllegalArgumentException with the received tag in the
   * message. Because the literal is the receiver of equals, a tag object that is not a String
   * simply fails the comparison.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId here is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id.
    // Passing a raw resource id would match no case and fall through to the null return.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUTOLOCK:  {
        // Example: inflating activity_auto_lock gives internal number 1. A root view tagged
        // "layout/activity_auto_lock_0" then yields an ActivityAutoLockBindingImpl built from the
        // component and the view.
        if ("layout/activity_auto_lock_0".equals(tag)) {
          return new ActivityAutoLockBindingImpl(component, view);
        }
        // Reached when the view has a tag but not the expected one, for instance a view from one
        // layout passed along with another layout's id. String concatenation puts the tag's
        // toString into the message.
        throw new IllegalArgumentException("The tag for activity_auto_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZATIONSETTINGS:  {
        if ("layout/activity_customization_settings_0".equals(tag)) {
          return new ActivityCustomizationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customization_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHIDEAPPS:  {
        if ("layout/activity_hide_apps_0".equals(tag)) {
          return new ActivityHideAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hide_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTADFEED:  {
        if ("layout/activity_test_ad_feed_0".equals(tag)) {
          return new ActivityTestAdFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_ad_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOLORPALETTE:  {
        if ("layout/adapter_color_palette_0".equals(tag)) {
          return new AdapterColorPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_color_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHEADERLAYOUT:  {
        if ("layout/adapter_header_layout_0".equals(tag)) {
          return new AdapterHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ANTIVIRUSSCANNERDETAILSCARD:  {
        // The tag test is exact equality. A view whose tag names the loading card or the
        // walkthrough details card does not satisfy this case, even though all three names begin
        // with antivirus_scanner.
        if ("layout/antivirus_scanner_details_card_0".equals(tag)) {
          return new AntivirusScannerDetailsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for antivirus_scanner_details_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ANTIVIRUSSCANNERLOADINGCARD:  {
        if ("layout/antivirus_scanner_loading_card_0".equals(tag)) {
          return new AntivirusScannerLoadingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for antivirus_scanner_loading_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ANTIVIRUSSCANNERWALKTHROUGHDETAILSCARD:  {
        if ("layout/antivirus_scanner_walkthrough_details_card_0".equals(tag)) {
          return new AntivirusScannerWalkthroughDetailsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for antivirus_scanner_walkthrough_details_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKSECURITYANSWER:  {
        if ("layout/dialog_check_security_answer_0".equals(tag)) {
          return new DialogCheckSecurityAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_security_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSHIELDRIGHTSWIPEDEFAULT:  {
        if ("layout/dialog_fragment_shield_right_swipe_default_0".equals(tag)) {
          return new DialogFragmentShieldRightSwipeDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_shield_right_swipe_default is invalid. Received: " + tag);
      }
      case  LAYOUT_EMAILATTACHMENT:  {
        if ("layout/email_attachment_0".equals(tag)) {
          return new EmailAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANTIVIRUSQUICKSCAN:  {
        // The quick-scan layout (13) and fragment_antivirus_scanner (14) share a prefix but have
        // separate cases. Each compares the full tag, so neither accepts the other's view.
        if ("layout/fragment_antivirus_quick_scan_0".equals(tag)) {
          return new FragmentAntivirusQuickScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_antivirus_quick_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANTIVIRUSSCANNER:  {
        if ("layout/fragment_antivirus_scanner_0".equals(tag)) {
          return new FragmentAntivirusScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_antivirus_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLOCK:  {
        // Number 15 is for fragment_app_lock only. The _permission layout, number 16, is handled
        // by the next case with its own tag.
        if ("layout/fragment_app_lock_0".equals(tag)) {
          return new FragmentAppLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLOCKPERMISSION:  {
        if ("layout/fragment_app_lock_permission_0".equals(tag)) {
          return new FragmentAppLockPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_lock_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLCENTERTABLEGUIDE:  {
        if ("layout/fragment_control_center_table_guide_0".equals(tag)) {
          return new FragmentControlCenterTableGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_center_table_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFAULTPROMPTDIALOG:  {
        if ("layout/fragment_default_prompt_dialog_0".equals(tag)) {
          return new FragmentDefaultPromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_default_prompt_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFAULTPROMPTDIALOGTEST:  {
        // Only "layout/fragment_default_prompt_dialog_test_0" passes here. The shorter tag
        // belonging to number 18 fails this comparison and leads to the throw below.
        if ("layout/fragment_default_prompt_dialog_test_0".equals(tag)) {
          return new FragmentDefaultPromptDialogTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_default_prompt_dialog_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSTICKERS:  {
        if ("layout/fragment_dialog_stickers_0".equals(tag)) {
          return new FragmentDialogStickersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_stickers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQ:  {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQDETAIL:  {
        if ("layout/fragment_faq_detail_0".equals(tag)) {
          return new FragmentFaqDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHIDEAPPS:  {
        if ("layout/fragment_hide_apps_0".equals(tag)) {
          return new FragmentHideAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hide_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME:  {
        // Example: internal number 24 lands here. A view tagged "layout/fragment_home_0" becomes a
        // FragmentHomeBindingImpl. A view tagged "layout/fragment_faq_0" throws, with that tag
        // shown in the message.
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIAPPROMPTALPHA:  {
        // The alpha, beta and charlie prompt layouts (25, 26, 27) are checked independently. A
        // view tagged for one of them but passed with another's layout id throws instead of being
        // wrapped in the wrong binding class.
        if ("layout/fragment_iap_prompt_alpha_0".equals(tag)) {
          return new FragmentIapPromptAlphaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_alpha is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIAPPROMPTBETA:  {
        if ("layout/fragment_iap_prompt_beta_0".equals(tag)) {
          return new FragmentIapPromptBetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_beta is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIAPPROMPTCHARLIE:  {
        if ("layout/fragment_iap_prompt_charlie_0".equals(tag)) {
          return new FragmentIapPromptCharlieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_charlie is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAUNCHERTIPITEM:  {
        if ("layout/fragment_launcher_tip_item_0".equals(tag)) {
          return new FragmentLauncherTipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launcher_tip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATERIALLOCKSCREEN:  {
        if ("layout/fragment_material_lockscreen_0".equals(tag)) {
          return new FragmentMaterialLockscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_lockscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIKEYWORDWT:  {
        // The tag keeps the layout name as written, including the trailing "wt", followed by "_0".
        if ("layout/fragment_multi_keyword_wt_0".equals(tag)) {
          return new FragmentMultiKeywordWtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_keyword_wt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFEATURESSURVEY:  {
        if ("layout/fragment_new_features_survey_0".equals(tag)) {
          return new FragmentNewFeaturesSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_features_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDRECOVERY:  {
        if ("layout/fragment_password_recovery_0".equals(tag)) {
          return new FragmentPasswordRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINCREATIONEXIT:  {
        if ("layout/fragment_pin_creation_exit_0".equals(tag)) {
          return new FragmentPinCreationExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_creation_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATEMODEENABLEDWARNING:  {
        if ("layout/fragment_private_mode_enabled_warning_0".equals(tag)) {
          return new FragmentPrivateModeEnabledWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_mode_enabled_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATEMODEINFO:  {
        if ("layout/fragment_private_mode_info_0".equals(tag)) {
          return new FragmentPrivateModeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_mode_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYSTATISTICS:  {
        if ("layout/fragment_security_statistics_0".equals(tag)) {
          return new FragmentSecurityStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDCONTROLCENTER:  {
        if ("layout/fragment_shield_control_center_0".equals(tag)) {
          return new FragmentShieldControlCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_control_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDLOCKSCREEN:  {
        // fragment_shield_lockscreen (38) and fragment_shield_lockscreen_theme (39) each have
        // their own case. The shorter tag does not satisfy the longer layout's test, or the other
        // way round.
        if ("layout/fragment_shield_lockscreen_0".equals(tag)) {
          return new FragmentShieldLockscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_lockscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDLOCKSCREENTHEME:  {
        if ("layout/fragment_shield_lockscreen_theme_0".equals(tag)) {
          return new FragmentShieldLockscreenThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_lockscreen_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDMAIN:  {
        // Number 40 is fragment_shield_main. fragment_shield_main_view, number 41, is matched by
        // the next case with its own tag and binding class.
        if ("layout/fragment_shield_main_0".equals(tag)) {
          return new FragmentShieldMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDMAINVIEW:  {
        if ("layout/fragment_shield_main_view_0".equals(tag)) {
          return new FragmentShieldMainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_main_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDSEARCH:  {
        if ("layout/fragment_shield_search_0".equals(tag)) {
          return new FragmentShieldSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDSTORE:  {
        if ("layout/fragment_shield_store_0".equals(tag)) {
          return new FragmentShieldStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIELDWALKTHROUGH:  {
        if ("layout/fragment_shield_walkthrough_0".equals(tag)) {
          return new FragmentShieldWalkthroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_walkthrough is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHREATDESCRIPTIONS:  {
        if ("layout/fragment_threat_descriptions_0".equals(tag)) {
          return new FragmentThreatDescriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_threat_descriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGHAPPLOCK:  {
        // The tag for number 46 has no "_a"; a view tagged
        // "layout/fragment_walkthrough_app_lock_a_0" fails here and belongs to case 47.
        if ("layout/fragment_walkthrough_app_lock_0".equals(tag)) {
          return new FragmentWalkthroughAppLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_app_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGHAPPLOCKA:  {
        if ("layout/fragment_walkthrough_app_lock_a_0".equals(tag)) {
          return new FragmentWalkthroughAppLockABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_app_lock_a is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGHRIGHTSWIPE:  {
        if ("layout/fragment_walkthrough_right_swipe_0".equals(tag)) {
          return new FragmentWalkthroughRightSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_right_swipe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGHWELCOMESHIELDA:  {
        if ("layout/fragment_walkthrough_welcome_shield_a_0".equals(tag)) {
          return new FragmentWalkthroughWelcomeShieldABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_welcome_shield_a is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFIRESULTINFO:  {
        // The final case of this helper, number 50. Any case added to this switch must also have
        // an internal number from 1 to 50, or getDataBinder will never send it here.
        if ("layout/fragment_wifi_result_info_0".equals(tag)) {
          return new FragmentWifiResultInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_result_info is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above, that is, a number outside 1 to
    // 50. getDataBinder does not route such numbers here. The null is returned to the caller
    // unchanged.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 through 100 in the same way as the first helper: exact
   * tag equality constructs the binding, and any other tag throws IllegalArgumentException naming
   * the layout and the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51 is the first case here, matching (51 - 1) / 50 = 1 in getDataBinder. If this
      // layout's number moved to 50, this case would have to move into
      // internalGetViewDataBinding0.
      case  LAYOUT_FRAGMENTWIFISCANNER:  {
        if ("layout/fragment_wifi_scanner_0".equals(tag)) {
          return new FragmentWifiScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_IAPBASICCARD:  {
        if ("layout/iap_basic_card_0".equals(tag)) {
          return new IapBasicCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for iap_basic_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADPAD:  {
        // The item_adp_ad (53) and item_adp_banner_ad (54) tags differ only in the "banner" part.
        // Exact comparison keeps a banner view out of this case.
        if ("layout/item_adp_ad_0".equals(tag)) {
          return new ItemAdpAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adp_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADPBANNERAD:  {
        if ("layout/item_adp_banner_ad_0".equals(tag)) {
          return new ItemAdpBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adp_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANTIVIRUSRESULT:  {
        if ("layout/item_antivirus_result_0".equals(tag)) {
          return new ItemAntivirusResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_antivirus_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKADPAD:  {
        if ("layout/item_app_lock_adp_ad_0".equals(tag)) {
          return new ItemAppLockAdpAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_adp_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKROUNDEDVIEWA:  {
        // The rounded variants _a (57) and _b (58) have their own tags and binding classes. A view
        // tagged for _b passed with the _a layout id throws here.
        if ("layout/item_app_lock_rounded_view_a_0".equals(tag)) {
          return new ItemAppLockRoundedViewABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_rounded_view_a is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKROUNDEDVIEWB:  {
        if ("layout/item_app_lock_rounded_view_b_0".equals(tag)) {
          return new ItemAppLockRoundedViewBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_rounded_view_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKVIEW:  {
        // Number 59, the plain item_app_lock_view. Views tagged for the _a or _b variants (60 and
        // 61) fail this test and throw.
        if ("layout/item_app_lock_view_0".equals(tag)) {
          return new ItemAppLockViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKVIEWA:  {
        if ("layout/item_app_lock_view_a_0".equals(tag)) {
          return new ItemAppLockViewABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_view_a is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKVIEWB:  {
        if ("layout/item_app_lock_view_b_0".equals(tag)) {
          return new ItemAppLockViewBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_view_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPSHEADER:  {
        if ("layout/item_apps_header_0".equals(tag)) {
          return new ItemAppsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apps_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERAD:  {
        if ("layout/item_banner_ad_0".equals(tag)) {
          return new ItemBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERADEMAIL:  {
        if ("layout/item_banner_ad_email_0".equals(tag)) {
          // The email variant of the banner ad has its own number, 64, and tag. The plain
          // item_banner_ad tag, which is 63, is not accepted here.
          return new ItemBannerAdEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_ad_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKEDSENDER:  {
        if ("layout/item_blocked_sender_0".equals(tag)) {
          return new ItemBlockedSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATUREDCONTENTVIEW:  {
        if ("layout/item_featured_content_view_0".equals(tag)) {
          return new ItemFeaturedContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_content_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHIDEAPPVIEW:  {
        if ("layout/item_hide_app_view_0".equals(tag)) {
          return new ItemHideAppViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hide_app_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMINDERTASK:  {
        if ("layout/item_reminder_task_0".equals(tag)) {
          return new ItemReminderTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIELDBACKGROUNDTHEMESELECTOR:  {
        if ("layout/item_shield_background_theme_selector_0".equals(tag)) {
          return new ItemShieldBackgroundThemeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shield_background_theme_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKER:  {
        if ("layout/item_sticker_0".equals(tag)) {
          return new ItemStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLOCKCARD:  {
        // layout_app_lock_card (71) and layout_applock_success_dialog (72) are spelled
        // differently, "app_lock" and "applock". Each tag must match its own spelling exactly.
        if ("layout/layout_app_lock_card_0".equals(tag)) {
          return new LayoutAppLockCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_lock_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLOCKSUCCESSDIALOG:  {
        if ("layout/layout_applock_success_dialog_0".equals(tag)) {
          return new LayoutApplockSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applock_success_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEFAULTCARD:  {
        if ("layout/layout_default_card_0".equals(tag)) {
          return new LayoutDefaultCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_default_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRAWOVERAPPSPERMISSIONCARD:  {
        if ("layout/layout_draw_over_apps_permission_card_0".equals(tag)) {
          return new LayoutDrawOverAppsPermissionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draw_over_apps_permission_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEATUREDCONTENTVIEWHOME:  {
        if ("layout/layout_featured_content_view_home_0".equals(tag)) {
          return new LayoutFeaturedContentViewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_featured_content_view_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEATUREDCONTENTVIEWSMS:  {
        if ("layout/layout_featured_content_view_sms_0".equals(tag)) {
          return new LayoutFeaturedContentViewSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_featured_content_view_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIAPCARD:  {
        if ("layout/layout_iap_card_0".equals(tag)) {
          return new LayoutIapCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_iap_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCKSCREENSNIPPET:  {
        if ("layout/layout_lockscreen_snippet_0".equals(tag)) {
          return new LayoutLockscreenSnippetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lockscreen_snippet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONEOFFERSTANDARD:  {
        if ("layout/layout_one_offer_standard_0".equals(tag)) {
          return new LayoutOneOfferStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_one_offer_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONEOFFERSTANDARDV2:  {
        // Only the "_v2_0" tag is accepted for number 80. The standard offer layout, number 79,
        // keeps its own case and binding class.
        if ("layout/layout_one_offer_standard_v2_0".equals(tag)) {
          return new LayoutOneOfferStandardV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_one_offer_standard_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPINCARD:  {
        if ("layout/layout_pin_card_0".equals(tag)) {
          return new LayoutPinCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pin_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPWMAPPCARD:  {
        if ("layout/layout_pwm_app_card_0".equals(tag)) {
          return new LayoutPwmAppCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pwm_app_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIELDAPPSQSB:  {
        if ("layout/layout_shield_apps_qsb_0".equals(tag)) {
          return new LayoutShieldAppsQsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shield_apps_qsb is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIELDFEEDQSB:  {
        if ("layout/layout_shield_feed_qsb_0".equals(tag)) {
          return new LayoutShieldFeedQsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shield_feed_qsb is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIELDMAINVIEW:  {
        if ("layout/layout_shield_main_view_0".equals(tag)) {
          return new LayoutShieldMainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shield_main_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATSINFOCARD:  {
        if ("layout/layout_stats_info_card_0".equals(tag)) {
          return new LayoutStatsInfoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stats_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHREATINFOCARD:  {
        if ("layout/layout_threat_info_card_0".equals(tag)) {
          return new LayoutThreatInfoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_threat_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVPNAPPCARD:  {
        if ("layout/layout_vpn_app_card_0".equals(tag)) {
          return new LayoutVpnAppCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vpn_app_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALKTHROUGHDEFAULTLAUNCHERSHIELDA:  {
        if ("layout/layout_walkthrough_default_launcher_shield_a_0".equals(tag)) {
          return new LayoutWalkthroughDefaultLauncherShieldABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_default_launcher_shield_a is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTSHIELD:  {
        if ("layout/layout_walkthrough_intro_default_shield_0".equals(tag)) {
          return new LayoutWalkthroughIntroDefaultShieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_default_shield is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIFISCANCARD:  {
        if ("layout/layout_wifi_scan_card_0".equals(tag)) {
          return new LayoutWifiScanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wifi_scan_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKSCREENNATIVEADPAD:  {
        if ("layout/lockscreen_native_adp_ad_0".equals(tag)) {
          return new LockscreenNativeAdpAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lockscreen_native_adp_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINNATIVEBANNERAD:  {
        if ("layout/main_native_banner_ad_0".equals(tag)) {
          return new MainNativeBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_native_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_NATIVESMSINTERSTITIALITEM43B:  {
        // The layout name is used verbatim in the tag, digits and lowercase letter included. The
        // binding class name writes that part as "43b".
        if ("layout/native_sms_interstitial_item_43b_0".equals(tag)) {
          return new NativeSmsInterstitialItem43bBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for native_sms_interstitial_item_43b is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWITEMANTIVIRUSRESULT:  {
        if ("layout/new_item_antivirus_result_0".equals(tag)) {
          return new NewItemAntivirusResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_antivirus_result is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONPERMISSIONITEM:  {
        if ("layout/notification_permission_item_0".equals(tag)) {
          return new NotificationPermissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_permission_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIELDNATIVEADP:  {
        if ("layout/shield_native_adp_0".equals(tag)) {
          return new ShieldNativeAdpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shield_native_adp is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIELDNATIVEAL:  {
        if ("layout/shield_native_al_0".equals(tag)) {
          return new ShieldNativeAlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shield_native_al is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFINATIVEADP:  {
        if ("layout/wifi_native_adp_0".equals(tag)) {
          return new WifiNativeAdpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_native_adp is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFINATIVEBANNERADP:  {
        // Number 100 is the last case here: (100 - 1) / 50 = 1. The next number, 101, goes to the
        // third helper.
        if ("layout/wifi_native_banner_adp_0".equals(tag)) {
          return new WifiNativeBannerAdpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_native_banner_adp is invalid. Received: " + tag);
      }
    }
    // As in the first helper, reached only for numbers outside 51 to 100, which getDataBinder
    // never sends here. The null propagates to the caller.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 through 103. This group has room for numbers up to
   * 150 before getDataBinder would need a further group and switch case.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101, the first case of the third group: (101 - 1) / 50 = 2.
      case  LAYOUT_WIFISCANNERDETAILSCARD:  {
        if ("layout/wifi_scanner_details_card_0".equals(tag)) {
          return new WifiScannerDetailsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_scanner_details_card is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFISCANNERNONETWORKCARD:  {
        // Number 102. The tag must be exactly "layout/wifi_scanner_no_network_card_0"; a
        // details-card or permission-card tag throws here.
        if ("layout/wifi_scanner_no_network_card_0".equals(tag)) {
          return new WifiScannerNoNetworkCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_scanner_no_network_card is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFISCANNERPERMISSIONCARD:  {
        // Number 103, the highest internal number and the last put in INTERNAL_LAYOUT_ID_LOOKUP.
        if ("layout/wifi_scanner_permission_card_0".equals(tag)) {
          return new WifiScannerPermissionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_scanner_permission_card is invalid. Received: " + tag);
      }
    }
    // Reached only for internal numbers outside 101 to 103; the null is passed back through
    // getDataBinder.
    return null;
  }

  /**
   * Resolves a binding in three steps: resource id to internal number, a tag presence check, then
   * a helper chosen by block of 50. It returns null for unknown or non-positive layout ids. It
   * throws RuntimeException for a missing tag, and IllegalArgumentException from the helpers for a
   * wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The same variable first holds the R.layout id and then, after the lookup, the internal
    // number.
    int internalId = layoutId;
    // Layout ids of zero or below skip the lookup and end in the final null. Because of this test,
    // 0 never reaches the table.
    if(internalId > 0) {
        // Replaces the resource id with its internal number. A layout that has no binding class
        // here reads back as 0 from the SparseIntArray.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        // Zero means the layout is not one of the 103 known ones. Returning null without reading
        // the tag lets such views through without an exception.
        if(internalId > 0) {
          // The tag is read only after the layout is known to have a binding, since every case in
          // the helpers compares it.
          Object tag = view.getTag();
          // A missing tag raises RuntimeException, a different type from the
          // IllegalArgumentException the helpers throw for a tag that is present but does not
          // match.
          if(tag == null) throw new RuntimeException("view must have a tag");
          // Bindings are split into groups of 50 layouts per lookup method
          int largestMultiple = ((internalId - 1) / 50);
          // Worked values: 1 and 50 give 0; 51 and 100 give 1; 101 and 103 give 2. A number of 151
          // or more would give 3 or higher, which has no case here and so ends in the null return
          // below. Adding layouts past 150 therefore needs a new helper and a case here.
          switch(largestMultiple) {
            case 0:  {
              return internalGetViewDataBinding0(component, view, internalId, tag);
            }
            case 1:  {
              return internalGetViewDataBinding1(component, view, internalId, tag);
            }
            case 2:  {
              return internalGetViewDataBinding2(component, view, internalId, tag);
            }
          }
        }
    }
    // Reached for non-positive layout ids, for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP,
    // and when no group case matches.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It applies the same layout
   * lookup and tag-presence rule as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) return null;
    int internalId = layoutId;
    if(internalId > 0) {
        // Same conversion as the single-view form: an unknown resource id becomes 0 and skips the
        // tag check.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if(internalId > 0) {
          // Only the first view's tag is examined; the other entries in the array are not read.
          Object tag = views[0].getTag();
          // As in the single-view form, a known layout whose first root view has no tag raises
          // RuntimeException.
          if(tag == null) throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/fragment_home_0" back into R.layout.fragment_home by way of
   * InnerLayoutIdLookup. The first call triggers that nested class's initialization, which fills
   * all 103 entries.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Since an unknown tag also yields 0, a caller
    // cannot tell the two apart from the result.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact: case, prefix and the "_0" suffix must all match a stored key. For
    // example "fragment_home_0", without the "layout/" prefix, finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. Returning tmpVal directly when the key is absent
    // would throw NullPointerException in the automatic conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer property id to its name through InnerBrLookup. For example, 4 gives
   * "nativeAd" and 5 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 6 or -1, and that null is
    // handed back as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one; here there is exactly one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance and a new list are created on every call, so a caller that changes the
    // returned list does not affect later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so that, under Java's class-initialization rules, the table is
   * built on first access to sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 matches the six entries put below, ids 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Ids run without gaps from 0 to 5. Id 0 is "_all", and ids 1 to 5 hold names in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "app");
      sKeys.put(2, "hideAppClickListener");
      sKeys.put(3, "lockClickListener");
      sKeys.put(4, "nativeAd");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * The reverse of the path getDataBinder takes: tag string to resource id. Being a separate
   * nested class, it is initialized only on first access to sKeys, for example from the first
   * getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string and valued by the R.layout resource id, boxed as Integer. The
     * 103 entries match the number of layouts in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Each key is the same string that the matching switch case compares against. The two must
      // stay identical, or getLayoutId would name a layout whose binding case rejects the very tag
      // it was found by.
      sKeys.put("layout/activity_auto_lock_0", R.layout.activity_auto_lock);
      sKeys.put("layout/activity_customization_settings_0", R.layout.activity_customization_settings);
      sKeys.put("layout/activity_hide_apps_0", R.layout.activity_hide_apps);
      sKeys.put("layout/activity_test_ad_feed_0", R.layout.activity_test_ad_feed);
      sKeys.put("layout/adapter_color_palette_0", R.layout.adapter_color_palette);
      sKeys.put("layout/adapter_header_layout_0", R.layout.adapter_header_layout);
      sKeys.put("layout/antivirus_scanner_details_card_0", R.layout.antivirus_scanner_details_card);
      sKeys.put("layout/antivirus_scanner_loading_card_0", R.layout.antivirus_scanner_loading_card);
      sKeys.put("layout/antivirus_scanner_walkthrough_details_card_0", R.layout.antivirus_scanner_walkthrough_details_card);
      sKeys.put("layout/dialog_check_security_answer_0", R.layout.dialog_check_security_answer);
      sKeys.put("layout/dialog_fragment_shield_right_swipe_default_0", R.layout.dialog_fragment_shield_right_swipe_default);
      sKeys.put("layout/email_attachment_0", R.layout.email_attachment);
      sKeys.put("layout/fragment_antivirus_quick_scan_0", R.layout.fragment_antivirus_quick_scan);
      sKeys.put("layout/fragment_antivirus_scanner_0", R.layout.fragment_antivirus_scanner);
      sKeys.put("layout/fragment_app_lock_0", R.layout.fragment_app_lock);
      sKeys.put("layout/fragment_app_lock_permission_0", R.layout.fragment_app_lock_permission);
      sKeys.put("layout/fragment_control_center_table_guide_0", R.layout.fragment_control_center_table_guide);
      sKeys.put("layout/fragment_default_prompt_dialog_0", R.layout.fragment_default_prompt_dialog);
      sKeys.put("layout/fragment_default_prompt_dialog_test_0", R.layout.fragment_default_prompt_dialog_test);
      sKeys.put("layout/fragment_dialog_stickers_0", R.layout.fragment_dialog_stickers);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_faq_detail_0", R.layout.fragment_faq_detail);
      sKeys.put("layout/fragment_hide_apps_0", R.layout.fragment_hide_apps);
      // Example: "layout/fragment_home_0" maps to R.layout.fragment_home. Passing that resource id
      // to getDataBinder gives internal number 24, whose case accepts this same string.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_iap_prompt_alpha_0", R.layout.fragment_iap_prompt_alpha);
      sKeys.put("layout/fragment_iap_prompt_beta_0", R.layout.fragment_iap_prompt_beta);
      sKeys.put("layout/fragment_iap_prompt_charlie_0", R.layout.fragment_iap_prompt_charlie);
      sKeys.put("layout/fragment_launcher_tip_item_0", R.layout.fragment_launcher_tip_item);
      sKeys.put("layout/fragment_material_lockscreen_0", R.layout.fragment_material_lockscreen);
      sKeys.put("layout/fragment_multi_keyword_wt_0", R.layout.fragment_multi_keyword_wt);
      sKeys.put("layout/fragment_new_features_survey_0", R.layout.fragment_new_features_survey);
      sKeys.put("layout/fragment_password_recovery_0", R.layout.fragment_password_recovery);
      sKeys.put("layout/fragment_pin_creation_exit_0", R.layout.fragment_pin_creation_exit);
      sKeys.put("layout/fragment_private_mode_enabled_warning_0", R.layout.fragment_private_mode_enabled_warning);
      sKeys.put("layout/fragment_private_mode_info_0", R.layout.fragment_private_mode_info);
      sKeys.put("layout/fragment_security_statistics_0", R.layout.fragment_security_statistics);
      sKeys.put("layout/fragment_shield_control_center_0", R.layout.fragment_shield_control_center);
      sKeys.put("layout/fragment_shield_lockscreen_0", R.layout.fragment_shield_lockscreen);
      sKeys.put("layout/fragment_shield_lockscreen_theme_0", R.layout.fragment_shield_lockscreen_theme);
      sKeys.put("layout/fragment_shield_main_0", R.layout.fragment_shield_main);
      sKeys.put("layout/fragment_shield_main_view_0", R.layout.fragment_shield_main_view);
      sKeys.put("layout/fragment_shield_search_0", R.layout.fragment_shield_search);
      sKeys.put("layout/fragment_shield_store_0", R.layout.fragment_shield_store);
      sKeys.put("layout/fragment_shield_walkthrough_0", R.layout.fragment_shield_walkthrough);
      sKeys.put("layout/fragment_threat_descriptions_0", R.layout.fragment_threat_descriptions);
      sKeys.put("layout/fragment_walkthrough_app_lock_0", R.layout.fragment_walkthrough_app_lock);
      sKeys.put("layout/fragment_walkthrough_app_lock_a_0", R.layout.fragment_walkthrough_app_lock_a);
      sKeys.put("layout/fragment_walkthrough_right_swipe_0", R.layout.fragment_walkthrough_right_swipe);
      sKeys.put("layout/fragment_walkthrough_welcome_shield_a_0", R.layout.fragment_walkthrough_welcome_shield_a);
      // The last key whose layout is handled by the first helper, number 50.
      sKeys.put("layout/fragment_wifi_result_info_0", R.layout.fragment_wifi_result_info);
      // The first key whose layout is handled by the second helper, number 51. The position of a
      // line in this map has no bearing on grouping, which comes only from
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_wifi_scanner_0", R.layout.fragment_wifi_scanner);
      sKeys.put("layout/iap_basic_card_0", R.layout.iap_basic_card);
      sKeys.put("layout/item_adp_ad_0", R.layout.item_adp_ad);
      sKeys.put("layout/item_adp_banner_ad_0", R.layout.item_adp_banner_ad);
      sKeys.put("layout/item_antivirus_result_0", R.layout.item_antivirus_result);
      sKeys.put("layout/item_app_lock_adp_ad_0", R.layout.item_app_lock_adp_ad);
      sKeys.put("layout/item_app_lock_rounded_view_a_0", R.layout.item_app_lock_rounded_view_a);
      sKeys.put("layout/item_app_lock_rounded_view_b_0", R.layout.item_app_lock_rounded_view_b);
      sKeys.put("layout/item_app_lock_view_0", R.layout.item_app_lock_view);
      sKeys.put("layout/item_app_lock_view_a_0", R.layout.item_app_lock_view_a);
      sKeys.put("layout/item_app_lock_view_b_0", R.layout.item_app_lock_view_b);
      sKeys.put("layout/item_apps_header_0", R.layout.item_apps_header);
      sKeys.put("layout/item_banner_ad_0", R.layout.item_banner_ad);
      sKeys.put("layout/item_banner_ad_email_0", R.layout.item_banner_ad_email);
      sKeys.put("layout/item_blocked_sender_0", R.layout.item_blocked_sender);
      sKeys.put("layout/item_featured_content_view_0", R.layout.item_featured_content_view);
      sKeys.put("layout/item_hide_app_view_0", R.layout.item_hide_app_view);
      sKeys.put("layout/item_reminder_task_0", R.layout.item_reminder_task);
      sKeys.put("layout/item_shield_background_theme_selector_0", R.layout.item_shield_background_theme_selector);
      sKeys.put("layout/item_sticker_0", R.layout.item_sticker);
      sKeys.put("layout/layout_app_lock_card_0", R.layout.layout_app_lock_card);
      sKeys.put("layout/layout_applock_success_dialog_0", R.layout.layout_applock_success_dialog);
      sKeys.put("layout/layout_default_card_0", R.layout.layout_default_card);
      sKeys.put("layout/layout_draw_over_apps_permission_card_0", R.layout.layout_draw_over_apps_permission_card);
      sKeys.put("layout/layout_featured_content_view_home_0", R.layout.layout_featured_content_view_home);
      sKeys.put("layout/layout_featured_content_view_sms_0", R.layout.layout_featured_content_view_sms);
      sKeys.put("layout/layout_iap_card_0", R.layout.layout_iap_card);
      sKeys.put("layout/layout_lockscreen_snippet_0", R.layout.layout_lockscreen_snippet);
      sKeys.put("layout/layout_one_offer_standard_0", R.layout.layout_one_offer_standard);
      sKeys.put("layout/layout_one_offer_standard_v2_0", R.layout.layout_one_offer_standard_v2);
      sKeys.put("layout/layout_pin_card_0", R.layout.layout_pin_card);
      sKeys.put("layout/layout_pwm_app_card_0", R.layout.layout_pwm_app_card);
      sKeys.put("layout/layout_shield_apps_qsb_0", R.layout.layout_shield_apps_qsb);
      sKeys.put("layout/layout_shield_feed_qsb_0", R.layout.layout_shield_feed_qsb);
      sKeys.put("layout/layout_shield_main_view_0", R.layout.layout_shield_main_view);
      sKeys.put("layout/layout_stats_info_card_0", R.layout.layout_stats_info_card);
      sKeys.put("layout/layout_threat_info_card_0", R.layout.layout_threat_info_card);
      sKeys.put("layout/layout_vpn_app_card_0", R.layout.layout_vpn_app_card);
      sKeys.put("layout/layout_walkthrough_default_launcher_shield_a_0", R.layout.layout_walkthrough_default_launcher_shield_a);
      sKeys.put("layout/layout_walkthrough_intro_default_shield_0", R.layout.layout_walkthrough_intro_default_shield);
      sKeys.put("layout/layout_wifi_scan_card_0", R.layout.layout_wifi_scan_card);
      sKeys.put("layout/lockscreen_native_adp_ad_0", R.layout.lockscreen_native_adp_ad);
      sKeys.put("layout/main_native_banner_ad_0", R.layout.main_native_banner_ad);
      sKeys.put("layout/native_sms_interstitial_item_43b_0", R.layout.native_sms_interstitial_item_43b);
      sKeys.put("layout/new_item_antivirus_result_0", R.layout.new_item_antivirus_result);
      sKeys.put("layout/notification_permission_item_0", R.layout.notification_permission_item);
      sKeys.put("layout/shield_native_adp_0", R.layout.shield_native_adp);
      sKeys.put("layout/shield_native_al_0", R.layout.shield_native_al);
      sKeys.put("layout/wifi_native_adp_0", R.layout.wifi_native_adp);
      sKeys.put("layout/wifi_native_banner_adp_0", R.layout.wifi_native_banner_adp);
      // The first key in the third group, internal number 101. Its string must match the tag
      // tested in internalGetViewDataBinding2.
      sKeys.put("layout/wifi_scanner_details_card_0", R.layout.wifi_scanner_details_card);
      sKeys.put("layout/wifi_scanner_no_network_card_0", R.layout.wifi_scanner_no_network_card);
      // The last of the 103 keys. A duplicate key here would let the later put replace the earlier
      // value in the HashMap.
      sKeys.put("layout/wifi_scanner_permission_card_0", R.layout.wifi_scanner_permission_card);
    }
  }
}
