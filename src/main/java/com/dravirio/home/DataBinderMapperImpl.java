/*
 * Turns a layout resource id and an already inflated root view into the matching generated binding
 * object, and answers the reverse lookups the data-binding runtime asks of an app's mapper. A
 * static SparseIntArray packs the resource ids into internal ids 1 to 175. getDataBinder reads the
 * root's plain tag, picks one of four helper switches by (id - 1) / 50, and the helper accepts
 * only that layout's exact tag string before building the binding. Some cases let the binding's
 * constructor take the bare root; the others gather views and nested include bindings with
 * ViewDataBinding.mapBindings, pass chosen slots to the constructor, clear tags, link includes,
 * attach the binding to the root and invalidate everything. The last three overrides name a
 * dependency mapper, turn a variable id into its name and turn a tag string back into a layout id.
 */
package com.dravirio.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.AbstractButtonBinding;
import app.databinding.AutoScanSetupBase;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActivityAppUsageBindingImpl;
import app.databinding.ActivityFullScreenGalleryBindingImpl;
import app.databinding.ActivityTestAdFeedBindingImpl;
import app.databinding.AdDialogBinding;
import app.databinding.AdFeedFragmentBinding;
import app.databinding.AdFeedItemBaseBinding;
import app.databinding.AdFeedItemBinding;
import app.databinding.AdLoadingBinding;
import app.databinding.AdOverlayBinding;
import app.databinding.AdapterColorPaletteBinding;
import app.databinding.AnimationBinding;
import app.databinding.AntivirusDetailsBinding;
import app.databinding.AntivirusHomeBinding;
import app.databinding.AntivirusMainBinding;
import app.databinding.AntivirusResultIncludeBinding;
import app.databinding.AntivirusScanBinding;
import app.databinding.AntivirusScanResultDetailsBindingImpl;
import app.databinding.AppBorderCardItemBinding;
import app.databinding.AppCardItemBinding;
import app.databinding.AppInfoItemBinding;
import app.databinding.AppItemBinding;
import app.databinding.AppListSectionBinding;
import app.databinding.AppLockAdpAdItemBinding;
import app.databinding.AppLockBaseBinding;
import app.databinding.AppLockBinding;
import app.databinding.AppLockButtonItemBinding;
import app.databinding.AppLockListBinding;
import app.databinding.AppLockSuccessBinding;
import app.databinding.AppsSectionBinding;
import app.databinding.AutoCompleteBinding;
import app.databinding.AutoScanSetupBinding;
import app.databinding.AutoScanSetupBindingImpl;
import app.databinding.BackgroundOptionBinding;
import app.databinding.BannerAdBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.BasicBinding;
import app.databinding.BlockedSenderItemBinding;
import app.databinding.CheckAnswerBinding;
import app.databinding.ConnectedDevicesBinding;
import app.databinding.ConsentBinding;
import app.databinding.ContinueListBinding;
import app.databinding.DefaultCardBinding;
import app.databinding.DefaultDialogBinding;
import app.databinding.DefaultLayoutBinding;
import app.databinding.DefaultPromptPopupBinding;
import app.databinding.DefaultPromptPopupTestBinding;
import app.databinding.DefaultRowCardBinding;
import app.databinding.DefaultShieldBindingImpl;
import app.databinding.DeviceInfoBinding;
import app.databinding.DeviceIpBinding;
import app.databinding.EmailAttachmentBinding;
import app.databinding.FaqDetailBindingImpl;
import app.databinding.FeaturedContentBindingImpl;
import app.databinding.FeaturedSmsBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.FragmentAntivirusQuickScanBindingImpl;
import app.databinding.FragmentAntivirusScannerBindingImpl;
import app.databinding.FragmentAppLockBindingImpl;
import app.databinding.FragmentHideAppsBinding;
import app.databinding.FragmentHomeUpdatedBinding;
import app.databinding.FragmentIapPromptCharlieBindingImpl;
import app.databinding.FragmentManageSubscriptionBindingImpl;
import app.databinding.FragmentNewFeaturesSurveyBindingImpl;
import app.databinding.FragmentShieldLockscreenBinding;
import app.databinding.FragmentUnsubscribePremiumBindingImpl;
import app.databinding.FragmentWalkthroughWelcomeShieldABindingImpl;
import app.databinding.FrameBinding;
import app.databinding.FrequencySetupBinding;
import app.databinding.GuideBinding;
import app.databinding.HideAppBinding;
import app.databinding.IapDialogBinding;
import app.databinding.IapPlansBinding;
import app.databinding.IapPurchaseBinding;
import app.databinding.IapRowBinding;
import app.databinding.InterstitialBindingImpl;
import app.databinding.InterstitialItemBinding;
import app.databinding.IpInfoBinding;
import app.databinding.ItemAdpAdBindingImpl;
import app.databinding.ItemAppLockRoundedViewABindingImpl;
import app.databinding.ItemAppLockRoundedViewBBindingImpl;
import app.databinding.ItemIgnoreAllButtonBindingImpl;
import app.databinding.LauncherWelcomeBinding;
import app.databinding.LayoutAppLockCardBindingImpl;
import app.databinding.LayoutAvPushAppScanBinding;
import app.databinding.LayoutNativeApplovinYahooBindingImpl;
import app.databinding.LayoutNativeApplovinYahooSettingsBindingImpl;
import app.databinding.LayoutOneOfferStandardV2BindingImpl;
import app.databinding.LayoutWalkthroughDefaultLauncherShieldABindingImpl;
import app.databinding.LayoutWalkthroughIntroDefaultShieldBinding;
import app.databinding.LayoutWalkthroughIntroSwipeableBinding;
import app.databinding.LoadingScanBinding;
import app.databinding.LockButtonBinding;
import app.databinding.FragmentMaterialLockscreenBindingImpl;
import app.databinding.MainViewBinding;
import app.databinding.MediatedNativeAdBinding;
import app.databinding.NativeAdBaseBinding2;
import app.databinding.NativeAdBinding;
import app.databinding.NotificationPermissionItemBindingImpl;
import app.databinding.NativeAdCardBinding;
import app.databinding.LayoutFeaturedContentViewSmsBinding;
import app.databinding.NativeAdEmailBinding;
import app.databinding.NativeAdFeedBinding;
import app.databinding.NativeAdSmallBinding;
import app.databinding.NativeNewsfeedBinding;
import app.databinding.NewsFeedBinding;
import app.databinding.NewsfeedItemBinding;
import app.databinding.NotifPanelBinding;
import app.databinding.NotificationPanelBinding;
import app.databinding.OfferDetailsBinding;
import app.databinding.OfferHeaderBinding;
import app.databinding.OnboardingPermissionBinding;
import app.databinding.OneOfferBinding;
import app.databinding.PassRecoveryBinding;
import app.databinding.PermissionBinding;
import app.databinding.PermissionInfoBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.PermissionToggleBinding;
import app.databinding.PermissionsBinding;
import app.databinding.PermissionsRiskBinding;
import app.databinding.PhotoViewFullBinding;
import app.databinding.PinButtonBase;
import app.databinding.PinCardBaseBinding;
import app.databinding.PinCreationExitBinding;
import app.databinding.PinResolveBinding;
import app.databinding.PinRowBinding;
import app.databinding.PlainBinding;
import app.databinding.PrivateModeInfoBinding;
import app.databinding.PrivateModeWarningBinding;
import app.databinding.QuickSearchBarBinding;
import app.databinding.QuickSearchBaseBinding;
import app.databinding.QuickSearchBinding;
import app.databinding.QuickSearchBindingImpl;
import app.databinding.RateUsDialogBinding;
import app.databinding.ReminderTaskBinding;
import app.databinding.RowCardBinding;
import app.databinding.ScanSummaryBindingImpl;
import app.databinding.SearchBarBinding;
import app.databinding.SearchRowBinding;
import app.databinding.SecuritySettingsBinding;
import app.databinding.SecurityStatisticsFragmentBinding;
import app.databinding.SecurityStatsBinding;
import app.databinding.ServerItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShieldAnnualBinding;
import app.databinding.ShieldAppsQsbBinding;
import app.databinding.ShieldBasicBaseBinding;
import app.databinding.ShieldBasicBinding;
import app.databinding.ShieldButtonsBinding;
import app.databinding.ShieldControlCenterFragmentBinding;
import app.databinding.ShieldDefaultBinding;
import app.databinding.ShieldFaqBindingImpl;
import app.databinding.ShieldLockscreenThemeFragmentBinding;
import app.databinding.ShieldMainBinding;
import app.databinding.ShieldMainDrawerBinding;
import app.databinding.ShieldMonthlyBaseBinding;
import app.databinding.ShieldMonthlyBinding;
import app.databinding.ShieldProBinding;
import app.databinding.ShieldWelcomeBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.StatsBinding;
import app.databinding.StickerBinding;
import app.databinding.StickersBinding;
import app.databinding.SubscriptionPlansBinding;
import app.databinding.SurveyBinding;
import app.databinding.ThemePreviewBinding;
import app.databinding.ThreatDialogBindingImpl;
import app.databinding.ThreatListBinding;
import app.databinding.ThreatScanItemBinding;
import app.databinding.ThreatsBinding;
import app.databinding.TipCardBinding;
import app.databinding.TitleBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.TrialBinding;
import app.databinding.VirusAlertBinding;
import app.databinding.VirusAppBindingImpl;
import app.databinding.WalkthroughBinding;
import app.databinding.WelcomeBinding;
import app.databinding.WelcomeLauncherBinding;
import app.databinding.WelcomeSectionBinding;
import app.databinding.WifiCardBinding;
import app.databinding.WifiNativeAdpBindingImpl;
import app.databinding.WifiNativeBannerAdpBindingImpl;
import app.databinding.WifiPermissionBinding;
import app.databinding.WifiResultInfoBinding;
import app.databinding.WifiScanBaseBinding;
import app.databinding.WifiScanDetailsBinding;
import app.databinding.WifiScannerBinding;
import app.databinding.WifiScanPanelBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ads.brarono.BraroNoView;
import com.dravirio.home.lockscreen.newlockscreen.ui.LockscreenCodeView;
import com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton;
import com.dravirio.home.views.CustomSwipeRefreshLayout;
import com.dravirio.home.views.photoview.PhotoView;
import com.facebook.share.widget.ShareButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the layout ID constants and the lookup table used to map internal layout IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 175 with no gaps, sorted by layout name. Each constant's value is
   * the number the static block stores for that layout and the case label its helper switches on.
   * The static block and the case labels spell those numbers as literals, so renumbering a layout
   * means changing the constant, the put and the case label together, or the layout would reach
   * the wrong case and fail its tag check.
   */
  private static final int LAYOUT_ACTIVITYANIMATIONSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYAPPUSAGE = 2;

  private static final int LAYOUT_ACTIVITYAUTOLOCK = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMIZATIONSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYFULLSCREENGALLERY = 5;

  private static final int LAYOUT_ACTIVITYHIDEAPPS = 6;

  /**
   * Id 7 sits in the first block, since (7 - 1) / 50 = 0, and its case accepts only the tag
   * layout/activity_settings_0 before building SettingsBinding from the root.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYTESTADFEED = 8;

  private static final int LAYOUT_ACTIVITYUNINSTALLOPTOUT = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEWINTERSTITIAL = 10;

  private static final int LAYOUT_ADAPTERCOLORPALETTE = 11;

  private static final int LAYOUT_ADAPTERHEADERLAYOUT = 12;

  /**
   * Id 13 maps one of the larger trees of the first block: its case asks mapBindings for 37 slots,
   * indices 0 to 36, and passes 20 of them, one an include binding, to the constructor.
   */
  private static final int LAYOUT_ANTIVIRUSSCANRESULTDETAILS = 13;

  private static final int LAYOUT_ANTIVIRUSSCANNERDETAILSCARD = 14;

  private static final int LAYOUT_ANTIVIRUSSCANNERLOADINGCARD = 15;

  private static final int LAYOUT_ANTIVIRUSSCANNERWALKTHROUGHDETAILSCARD = 16;

  private static final int LAYOUT_APPLISTRECYCLERVIEWHEADER = 17;

  private static final int LAYOUT_DIALOGAPPUSAGEWALKTHRU = 18;

  private static final int LAYOUT_DIALOGCHECKSECURITYANSWER = 19;

  private static final int LAYOUT_DIALOGFRAGMENTSHIELDRIGHTSWIPEDEFAULT = 20;

  private static final int LAYOUT_EMAILATTACHMENT = 21;

  private static final int LAYOUT_FRAGMENTADFEED = 22;

  private static final int LAYOUT_FRAGMENTANTIVIRUSQUICKSCAN = 23;

  private static final int LAYOUT_FRAGMENTANTIVIRUSRESULT = 24;

  private static final int LAYOUT_FRAGMENTANTIVIRUSSCANNER = 25;

  private static final int LAYOUT_FRAGMENTAPPLOCK = 26;

  private static final int LAYOUT_FRAGMENTAPPSWITHPERMISSIONLIST = 27;

  private static final int LAYOUT_FRAGMENTAVAUTOSCANSETUP = 28;

  private static final int LAYOUT_FRAGMENTAVREWARDEDADREQUEST = 29;

  private static final int LAYOUT_FRAGMENTAVWTCONSENT = 30;

  private static final int LAYOUT_FRAGMENTCONTROLCENTERTABLEGUIDE = 31;

  private static final int LAYOUT_FRAGMENTDATASAFETYCONSENT = 32;

  private static final int LAYOUT_FRAGMENTDEFAULTPROMPTDIALOG = 33;

  private static final int LAYOUT_FRAGMENTDEFAULTPROMPTDIALOGTEST = 34;

  private static final int LAYOUT_FRAGMENTDIALOGRATEUS = 35;

  private static final int LAYOUT_FRAGMENTDIALOGSTICKERS = 36;

  private static final int LAYOUT_FRAGMENTFAQ = 37;

  private static final int LAYOUT_FRAGMENTFAQDETAIL = 38;

  private static final int LAYOUT_FRAGMENTHIDEAPPS = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  /**
   * Id 41 resolves to the first helper, (41 - 1) / 50 = 0, where its case maps 50 slots, indices 0
   * to 49, the most of any case in that helper.
   */
  private static final int LAYOUT_FRAGMENTHOMEUPDATED = 41;

  private static final int LAYOUT_FRAGMENTIAPPROMPTALPHA = 42;

  private static final int LAYOUT_FRAGMENTIAPPROMPTALPHADISCOUNT = 43;

  private static final int LAYOUT_FRAGMENTIAPPROMPTBETA = 44;

  private static final int LAYOUT_FRAGMENTIAPPROMPTCHARLIE = 45;

  private static final int LAYOUT_FRAGMENTIMAGEGALLERY = 46;

  private static final int LAYOUT_FRAGMENTLAUNCHEREXPLANATION = 47;

  private static final int LAYOUT_FRAGMENTLAUNCHERTIPITEM = 48;

  private static final int LAYOUT_FRAGMENTLIMITEDTIMEOFFER = 49;

  /**
   * Id 50 is the last one the first helper serves: (50 - 1) / 50 = 49 / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_FRAGMENTLOCATIONPERMISSIONCONSENT = 50;

  /**
   * Id 51 starts the second helper's block: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMALWARELIST = 51;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 52;

  /**
   * Id 53's case maps 28 slots, with an include binding at slot 4, and passes 27 of the 28 entries
   * to its constructor.
   */
  private static final int LAYOUT_FRAGMENTMATERIALLOCKSCREEN = 53;

  private static final int LAYOUT_FRAGMENTMULTIKEYWORDWT = 54;

  private static final int LAYOUT_FRAGMENTNEWFEATURESSURVEY = 55;

  private static final int LAYOUT_FRAGMENTNEWSFEED = 56;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONACCESS = 57;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPANEL = 58;

  private static final int LAYOUT_FRAGMENTPASSWORDRECOVERY = 59;

  private static final int LAYOUT_FRAGMENTPERMISSIONLIST = 60;

  private static final int LAYOUT_FRAGMENTPINCREATIONEXIT = 61;

  private static final int LAYOUT_FRAGMENTPRIVATEMODEENABLEDWARNING = 62;

  private static final int LAYOUT_FRAGMENTPRIVATEMODEINFO = 63;

  private static final int LAYOUT_FRAGMENTREWARDEDADREQUEST = 64;

  private static final int LAYOUT_FRAGMENTREWARDEDSCANANDDATACONSENT = 65;

  private static final int LAYOUT_FRAGMENTSEARCH = 66;

  private static final int LAYOUT_FRAGMENTSECURITYSTATISTICS = 67;

  private static final int LAYOUT_FRAGMENTSHIELDCONTROLCENTER = 68;

  private static final int LAYOUT_FRAGMENTSHIELDLOCKSCREEN = 69;

  private static final int LAYOUT_FRAGMENTSHIELDLOCKSCREENTHEME = 70;

  private static final int LAYOUT_FRAGMENTSHIELDMAIN = 71;

  private static final int LAYOUT_FRAGMENTSHIELDMAINVIEW = 72;

  private static final int LAYOUT_FRAGMENTSHIELDWALKTHROUGH = 73;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 74;

  private static final int LAYOUT_FRAGMENTTHREATDESCRIPTIONS = 75;

  private static final int LAYOUT_FRAGMENTUNINSTALLSURVEY = 76;

  private static final int LAYOUT_FRAGMENTUNSUBSCRIBEPREMIUM = 77;

  private static final int LAYOUT_FRAGMENTUPDATEDIAP = 78;

  private static final int LAYOUT_FRAGMENTVULNERABILITYLIST = 79;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHAPPLOCK = 80;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHAPPLOCKA = 81;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHPERMISSIONS = 82;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHRIGHTSWIPE = 83;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHWELCOMESHIELDA = 84;

  private static final int LAYOUT_FRAGMENTWELCOMEWALKTHROUGH = 85;

  private static final int LAYOUT_FRAGMENTWIFICONNECTEDDEVICES = 86;

  private static final int LAYOUT_FRAGMENTWIFIRESULTINFO = 87;

  /**
   * Id 88 lands in the second helper, (88 - 1) / 50 = 1. Its case holds more include bindings than
   * any other here, nine, and its constructor takes the longest argument list in the mapper.
   */
  private static final int LAYOUT_FRAGMENTWIFISCANNER = 88;

  private static final int LAYOUT_IAPANNUALDISCOUNTCARD = 89;

  private static final int LAYOUT_IAPBASICCARD = 90;

  private static final int LAYOUT_IAPMONTHLYDISCOUNTCARD = 91;

  private static final int LAYOUT_ITEMADPAD = 92;

  private static final int LAYOUT_ITEMADPBANNERAD = 93;

  private static final int LAYOUT_ITEMANTIVIRUSRESULT = 94;

  private static final int LAYOUT_ITEMAPPCHECKPERMISSION = 95;

  private static final int LAYOUT_ITEMAPPLOCKADPAD = 96;

  private static final int LAYOUT_ITEMAPPLOCKROUNDEDVIEWA = 97;

  private static final int LAYOUT_ITEMAPPLOCKROUNDEDVIEWB = 98;

  private static final int LAYOUT_ITEMAPPLOCKVIEW = 99;

  /**
   * Id 100 is the last of the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMAPPLOCKVIEWA = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMAPPLOCKVIEWB = 101;

  private static final int LAYOUT_ITEMAPPSHEADER = 102;

  private static final int LAYOUT_ITEMBANNERAD = 103;

  /**
   * Id 104 is still put in the lookup table, so getDataBinder resolves it, reads the root tag
   * (throwing RuntimeException if it is null), computes (104 - 1) / 50 = 2 and calls the third
   * helper. That helper has no 104 label, so the call ends in null.
   */
  private static final int LAYOUT_ITEMBANNERADEMAIL = 104;

  private static final int LAYOUT_ITEMBLOCKEDSENDER = 105;

  private static final int LAYOUT_ITEMCOUNTRY = 106;

  private static final int LAYOUT_ITEMEMPTYSTATE = 107;

  private static final int LAYOUT_ITEMFEATUREDCONTENTVIEW = 108;

  private static final int LAYOUT_ITEMHIDEAPPVIEW = 109;

  private static final int LAYOUT_ITEMIGNOREALLBUTTON = 110;

  private static final int LAYOUT_ITEMIGNOREDAPPWITHPERMISSION = 111;

  private static final int LAYOUT_ITEMIGNOREDPERMISSION = 112;

  private static final int LAYOUT_ITEMNATIVEFEEDADPAD = 113;

  private static final int LAYOUT_ITEMNATIVEFEEDMEDIATEDAD = 114;

  private static final int LAYOUT_ITEMPERMISSIONCHECK = 115;

  private static final int LAYOUT_ITEMREMINDERTASK = 116;

  private static final int LAYOUT_ITEMSHIELDBACKGROUNDTHEMESELECTOR = 117;

  private static final int LAYOUT_ITEMSTICKER = 118;

  private static final int LAYOUT_ITEMVULNERABILITYLIST = 119;

  private static final int LAYOUT_ITEMWIFICONNECTEDDEVICEDETAILSLIST = 120;

  private static final int LAYOUT_ITEMWIFICONNECTEDDEVICELIST = 121;

  private static final int LAYOUT_LAYOUTACTIONBUTTON = 122;

  private static final int LAYOUT_LAYOUTADFEEDQSB = 123;

  private static final int LAYOUT_LAYOUTAPPLOCKCARD = 124;

  private static final int LAYOUT_LAYOUTAPPLOCKSUCCESSDIALOG = 125;

  private static final int LAYOUT_LAYOUTAUTOSCANSETUPCARD = 126;

  private static final int LAYOUT_LAYOUTAUTOSCANSETUPCARDNEW = 127;

  private static final int LAYOUT_LAYOUTAVPRESCAN = 128;

  private static final int LAYOUT_LAYOUTAVPUSHAPPSCAN = 129;

  private static final int LAYOUT_LAYOUTAVPUSHSCANRESULT = 130;

  private static final int LAYOUT_LAYOUTCONNECTEDIPCARD = 131;

  private static final int LAYOUT_LAYOUTDEFAULTCARD = 132;

  private static final int LAYOUT_LAYOUTDRAWOVERAPPSPERMISSIONCARD = 133;

  private static final int LAYOUT_LAYOUTFEATUREDCONTENTVIEWHOME = 134;

  private static final int LAYOUT_LAYOUTFEATUREDCONTENTVIEWSMS = 135;

  private static final int LAYOUT_LAYOUTIAPCARD = 136;

  private static final int LAYOUT_LAYOUTLOCKSCREENSNIPPET = 137;

  private static final int LAYOUT_LAYOUTNATIVEADSETTINGS = 138;

  private static final int LAYOUT_LAYOUTNATIVEAPPLOVINYAHOO = 139;

  private static final int LAYOUT_LAYOUTNATIVEAPPLOVINYAHOONEWSFEED = 140;

  private static final int LAYOUT_LAYOUTNATIVEAPPLOVINYAHOOSETTINGS = 141;

  private static final int LAYOUT_LAYOUTNATIVEBANNERAPPLOVINYAHOO = 142;

  private static final int LAYOUT_LAYOUTONEOFFERSTANDARD = 143;

  private static final int LAYOUT_LAYOUTONEOFFERSTANDARDV2 = 144;

  private static final int LAYOUT_LAYOUTPINCARD = 145;

  private static final int LAYOUT_LAYOUTPWMAPPCARD = 146;

  private static final int LAYOUT_LAYOUTSHIELDAPPSQSB = 147;

  private static final int LAYOUT_LAYOUTSHIELDFEEDQSB = 148;

  private static final int LAYOUT_LAYOUTSHIELDMAINVIEW = 149;

  /**
   * Id 150 closes the third block, (150 - 1) / 50 = 2, while 151 gives 150 / 50 = 3 and moves to
   * the fourth helper.
   */
  private static final int LAYOUT_LAYOUTSLIDINGDRAWERVIEW = 150;

  private static final int LAYOUT_LAYOUTSTATSINFOCARD = 151;

  private static final int LAYOUT_LAYOUTTHREATINFOCARD = 152;

  private static final int LAYOUT_LAYOUTVPNTRIALTIMEREMAININGCOUNTERCARD = 153;

  private static final int LAYOUT_LAYOUTWALKTHROUGHDEFAULTLAUNCHERSHIELDA = 154;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULT = 155;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTA = 156;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTB = 157;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTC = 158;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTRODEFAULTSHIELD = 159;

  private static final int LAYOUT_LAYOUTWALKTHROUGHINTROSWIPEABLE = 160;

  private static final int LAYOUT_LAYOUTWIFISCANCARD = 161;

  private static final int LAYOUT_LOCKSCREENNATIVEADPAD = 162;

  private static final int LAYOUT_MAINNATIVEBANNERAD = 163;

  private static final int LAYOUT_MINUSONEFRAGMENTSEARCH = 164;

  private static final int LAYOUT_NATIVESMSINTERSTITIALITEM43B = 165;

  private static final int LAYOUT_NEWFRAGMENTSEARCH = 166;

  private static final int LAYOUT_NEWITEMANTIVIRUSRESULT = 167;

  private static final int LAYOUT_NOTIFICATIONPERMISSIONITEM = 168;

  private static final int LAYOUT_SHIELDNATIVEADP = 169;

  private static final int LAYOUT_SHIELDNATIVEAL = 170;

  private static final int LAYOUT_WIFINATIVEADP = 171;

  private static final int LAYOUT_WIFINATIVEBANNERADP = 172;

  private static final int LAYOUT_WIFISCANNERDETAILSCARD = 173;

  private static final int LAYOUT_WIFISCANNERNONETWORKCARD = 174;

  private static final int LAYOUT_WIFISCANNERPERMISSIONCARD = 175;

  /**
   * The capacity of 175 matches the number of puts below, so the array does not have to grow while
   * the static block fills it. SparseIntArray keeps its keys sorted and finds them by binary
   * search. Its get returns 0 for a key that was never put, and 0 is not among the internal ids,
   * so 0 can stand for not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // Keys are resource ids from LayoutIds and values are internal ids. The block runs once, when
    // the class is initialized, so the table is full before any getDataBinder call reads it. If
    // two LayoutIds fields held the same resource id, the later put would overwrite the earlier
    // one, and the first layout would resolve to the second layout's internal id and then fail
    // that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_animation_settings, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_app_usage, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_auto_lock, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_customization_settings, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_full_screen_gallery, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_hide_apps, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_settings, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_test_ad_feed, 8);
    // Id 9 is the first case of the first helper that calls mapBindings itself; ids 1 to 8 all
    // pass the bare root to their binding's constructor.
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
    // fragment_home and fragment_home_updated are separate resources with separate ids 40 and 41.
    // Both fall in the first helper, where 40 builds AntivirusHomeBinding from 33 slots and 41
    // builds FragmentHomeUpdatedBinding from 50 slots.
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
    // Last put: 175 is the largest internal id, and (175 - 1) / 50 = 3 selects the fourth helper.
    // The four helpers therefore cover 1 to 50, 51 to 100, 101 to 150 and 151 to 175, the last
    // range only 25 ids long.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wifi_scanner_permission_card, 175);
  }

  /**
   * Single-root entry point. It resolves the internal id, insists on a non-null root tag and
   * delegates to the helper for that id's block of 50. It returns null when the resource id is not
   * in the table and when the id's helper has no case for it. It throws RuntimeException for a
   * null tag, and the helper throws IllegalArgumentException for a tag belonging to another
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any resource id that the static block never put, SparseIntArray.get yields 0, which
    // fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 175 pass. A miss gives 0 and goes straight to the null return without reading
    // the view's tag, so an unknown id never throws, even for an untagged view.
    if(localizedLayoutId > 0) {
      // The plain tag is the layout-path string the data-binding layout compiler writes on the
      // root element, such as layout/fragment_faq_0. The helpers compare it with the expected
      // string for the resolved id.
      final Object tag = view.getTag();
      // A null tag leaves no way to confirm which layout the view came from, so the method stops
      // here with RuntimeException rather than the IllegalArgumentException the helpers use for a
      // tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created by helper methods, each covering 50 consecutive layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: id 50 gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1, so integer division
      // sends ids 1 to 50 to the first helper, 51 to 100 to the second, 101 to 150 to the third
      // and 151 to 175 to the fourth. Subtracting 1 first is what keeps 50, 100 and 150 in the
      // lower block; without it, 50 / 50 = 1 would send id 50 to a helper with no case for it.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers internal ids 51 to 100, from fragment_malware_list to item_app_lock_view_a.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Index 2 covers internal ids 101 to 150, from item_app_lock_view_b to
      // layout_sliding_drawer_view.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Index 3 covers 151 to 175. No index above 3 can arise, because the largest internal id is
      // 175 and 174 / 50 = 3.
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the lookup missed. Every internal id from 1 to 175 yields an index from 0
    // to 3 and returns above, even when that helper itself returns null.
    return null;
  }

  /**
   * Variant for a layout whose binding root is given as an array of views. It returns null for a
   * null or empty array and for a resource id not in the table. For a known id it reads only the
   * first view's tag and throws if that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view variant; 0 means the id was never put.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other array elements are not examined.
      final Object tag = views[0].getTag();
      // A null tag on the first view throws RuntimeException with the same message as the
      // single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw returns null here, whether or not the id was found in the
    // table.
    return null;
  }


  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId has already passed the lookup and lies in 1 to 50, and tag is known to be
    // non-null. A label missing from this switch would fall through to the null return after it.
    switch(internalId) {
      case 1: {
        // Calling equals on the literal keeps the check from calling a method on tag. Only this
        // exact string passes, so a root inflated from any other layout, or from a variant of this
        // layout whose tag carries another folder or suffix, is rejected by the throw below.
        if ("layout/activity_animation_settings_0".equals(tag)) {
          // ToolbarRecyclerBinding receives the root first and the component second, the reverse
          // of the cases below that map views themselves and pass the component first. No tag
          // clearing, dirty-flag setting or invalidation is done here for these direct cases.
          return new ToolbarRecyclerBinding(view, component);
        }
        // Reached only with a non-null tag that is not this layout's, for example when a view
        // inflated from another layout is passed with this layout's resource id. The received tag
        // is appended so the message shows which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_animation_settings is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_app_usage_0".equals(tag)) {
          // ActivityAppUsageBindingImpl is built straight from the root and the component; nothing
          // else is set up in this method.
          return new ActivityAppUsageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_app_usage is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_auto_lock_0".equals(tag)) {
          // The tag string, not the class name, decides the layout here: activity_auto_lock is
          // served by LockButtonBinding.
          return new LockButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_auto_lock is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_customization_settings_0".equals(tag)) {
          // activity_customization_settings is served by SecuritySettingsBinding; the layout name
          // inside the tag is what has to match.
          return new SecuritySettingsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_customization_settings is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_full_screen_gallery_0".equals(tag)) {
          // As in case 2, the Impl class is constructed from (view, component) alone.
          return new ActivityFullScreenGalleryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_gallery is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_hide_apps_0".equals(tag)) {
          return new HideAppBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_hide_apps is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_test_ad_feed_0".equals(tag)) {
          return new ActivityTestAdFeedBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_test_ad_feed is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_uninstall_opt_out_0".equals(tag)) {
          // With one slot and no include or id tables, mapBindings has only slot 0 to fill, the
          // root itself, and the cast checks that it is a FrameLayout. A null entry would pass the
          // cast without throwing.
          FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          // This constructor takes the component first, then the root, then the mapped root frame.
          FeaturedContentBindingImpl binding = new FeaturedContentBindingImpl(component, view, frameLayout0);
          // -1L sets every bit of the 64-bit flag word, marking all of the binding's tracked
          // expressions dirty before the first evaluation. This class names the field dirtyFlags,
          // where many others use mDirtyFlags, so copied setup code has to use each class's own
          // field.
          binding.dirtyFlags = -1L;
          // The plain tag is cleared after mapBindings has already read the tags. setRootTag on
          // the next line writes to the separate data-binding key on the view, so clearing the
          // plain tag does not undo it.
          binding.rootFrame.setTag(null);
          // Stores this binding on the root under the data-binding view key, so code holding only
          // the view can get the binding back later.
          binding.setRootTag(view);
          // Runs last, after the tags are cleared and the binding is attached to its root; it
          // marks every expression for re-evaluation and asks for a rebind.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_uninstall_opt_out is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_web_view_interstitial_0".equals(tag)) {
          return new InterstitialBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_interstitial is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/adapter_color_palette_0".equals(tag)) {
          Object viewsWithIds = AdapterColorPaletteBinding.viewIdIndexMap;
          // Three slots: 0 is the root, and 1 and 2 are placed through
          // AdapterColorPaletteBinding.viewIdIndexMap, which maps view ids to slot numbers. No
          // include table is passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AdapterColorPaletteBinding.viewIdIndexMap);
          // A wrong view type in slot 0, 1 or 2 throws ClassCastException here, before any binding
          // object exists.
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView1 = (ImageView) bindings[1];
          // Only the root ConstraintLayout goes to the constructor; the two ImageViews at slots 1
          // and 2 are cast but not passed.
          AdapterColorPaletteBinding binding = new AdapterColorPaletteBinding(component, view, constraintLayout0);
          binding.dirtyFlags = -1L;
          binding.constraintLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_color_palette is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/adapter_header_layout_0".equals(tag)) {
          // With one slot and no tables, the array holds just the root, which must be a TextView.
          // A TextView cannot hold children, so the whole layout is that single view.
          TextView textView0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          // SimpleLayoutBinding takes that TextView as its only view.
          SimpleLayoutBinding binding = new SimpleLayoutBinding(component, view, textView0);
          binding.mDirtyFlags = -1L;
          ((TextView) binding.view).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_header_layout is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/antivirus_scan_result_details_0".equals(tag)) {
          Object includes = AntivirusScanResultDetailsBindingImpl.includedLayouts;
          // 37 slots, indices 0 to 36. includedLayouts tells mapBindings which slot receives the
          // binding of an included layout (slot 2 here), and viewIdMap places views by their ids
          // in addition to those found by binding tags.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 37, AntivirusScanResultDetailsBindingImpl.includedLayouts, AntivirusScanResultDetailsBindingImpl.viewIdMap);
          ConstraintLayout constraintLayout29 = (ConstraintLayout) bindings[29];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
          MaterialCardView cardView28 = (MaterialCardView) bindings[28];
          MaterialCardView cardView0 = (MaterialCardView) bindings[0];
          MaterialCardView cardView12 = (MaterialCardView) bindings[12];
          MaterialCardView cardView6 = (MaterialCardView) bindings[6];
          MaterialCardView cardView20 = (MaterialCardView) bindings[20];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          // Slot 2 holds a binding object, not a View: mapBindings creates the included layout's
          // binding and stores it there, which is why it is cast to AntivirusResultIncludeBinding.
          AntivirusResultIncludeBinding include2 = (AntivirusResultIncludeBinding) bindings[2];
          ImageView imageView31 = (ImageView) bindings[31];
          ImageView imageView15 = (ImageView) bindings[15];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView23 = (ImageView) bindings[23];
          // The four LottieAnimationView slots (5, 19, 27 and 35) all reach the constructor.
          LottieAnimationView lottieView5 = (LottieAnimationView) bindings[5];
          LottieAnimationView lottieView35 = (LottieAnimationView) bindings[35];
          LottieAnimationView lottieView19 = (LottieAnimationView) bindings[19];
          LottieAnimationView lottieView27 = (LottieAnimationView) bindings[27];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          LinearLayout linearLayout22 = (LinearLayout) bindings[22];
          LinearLayout linearLayout25 = (LinearLayout) bindings[25];
          LinearLayout linearLayout30 = (LinearLayout) bindings[30];
          LinearLayout linearLayout33 = (LinearLayout) bindings[33];
          LinearLayout linearLayout14 = (LinearLayout) bindings[14];
          LinearLayout linearLayout17 = (LinearLayout) bindings[17];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          MaterialButton button36 = (MaterialButton) bindings[36];
          TextView textView10 = (TextView) bindings[10];
          TextView textView32 = (TextView) bindings[32];
          TextView textView34 = (TextView) bindings[34];
          TextView textView16 = (TextView) bindings[16];
          TextView textView18 = (TextView) bindings[18];
          TextView textView3 = (TextView) bindings[3];
          TextView textView9 = (TextView) bindings[9];
          TextView textView11 = (TextView) bindings[11];
          TextView textView24 = (TextView) bindings[24];
          TextView textView26 = (TextView) bindings[26];
          // Twenty views follow component and root. Five are MaterialCardViews, four
          // LottieAnimationViews and five TextViews, so two same-typed arguments swapped by
          // mistake would still compile and bind the wrong view.
          AntivirusScanResultDetailsBindingImpl binding = new AntivirusScanResultDetailsBindingImpl(component, view, constraintLayout29, cardView28, cardView0,
              cardView12, cardView6, cardView20, frameLayout1, include2, imageView31, lottieView5, lottieView35,
              lottieView19, lottieView27, linearLayout4, button36, textView10, textView32, textView34, textView3,
              textView11);
          binding.mDirtyFlags = -1L;
          // rootCard and containerFrame are the two fields whose plain tags are cleared here.
          binding.rootCard.setTag(null);
          binding.containerFrame.setTag(null);
          // Makes this binding the container of the include from slot 2, so rebind requests from
          // the include go through the outer binding. It has to follow construction because
          // preScanBinding is a field of the new object.
          binding.setContainedBinding(binding.preScanBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for antivirus_scan_result_details is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/antivirus_scanner_details_card_0".equals(tag)) {
          // AntivirusScanBinding is built from the root alone for antivirus_scanner_details_card.
          return new AntivirusScanBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for antivirus_scanner_details_card is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/antivirus_scanner_loading_card_0".equals(tag)) {
          return new LoadingScanBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for antivirus_scanner_loading_card is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/antivirus_scanner_walkthrough_details_card_0".equals(tag)) {
          return new AntivirusDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for antivirus_scanner_walkthrough_details_card is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/app_list_recycler_view_header_0".equals(tag)) {
          // app_list_recycler_view_header is served by PermissionInfoBinding.
          return new PermissionInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for app_list_recycler_view_header is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_app_usage_walkthru_0".equals(tag)) {
          return new WalkthroughBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_app_usage_walkthru is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dialog_check_security_answer_0".equals(tag)) {
          return new CheckAnswerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_check_security_answer is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_fragment_shield_right_swipe_default_0".equals(tag)) {
          // The right-swipe default dialog layout is served by ShieldDefaultBinding, built from
          // root and component.
          return new ShieldDefaultBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_shield_right_swipe_default is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/email_attachment_0".equals(tag)) {
          Object viewsWithIds = EmailAttachmentBinding.sViewsWithIds;
          // Four slots: the CardView root, two TextViews and an ImageView, placed through
          // EmailAttachmentBinding.sViewsWithIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, EmailAttachmentBinding.sViewsWithIds);
          CardView cardView0 = (CardView) bindings[0];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          // Only the CardView from slot 0 is passed; slots 1 to 3 are cast for type and left out
          // of the constructor.
          EmailAttachmentBinding binding = new EmailAttachmentBinding(component, view, cardView0);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for email_attachment is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_ad_feed_0".equals(tag)) {
          Object includes = AdFeedFragmentBinding.sIncludes;
          // Seven slots. sIncludes puts the binding of the included quick-search layout in slot 2;
          // the other slots hold the coordinator root, the toolbar, app bar, swipe layout, list
          // and floating button.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, AdFeedFragmentBinding.sIncludes, AdFeedFragmentBinding.sViewsWithIds);
          CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
          AppBarLayout appBarLayout3 = (AppBarLayout) bindings[3];
          FloatingActionButton floatingButton6 = (FloatingActionButton) bindings[6];
          // Slot 2 is a binding, QuickSearchBaseBinding, that mapBindings created for the included
          // layout.
          QuickSearchBaseBinding include2 = (QuickSearchBaseBinding) bindings[2];
          RecyclerView recyclerView5 = (RecyclerView) bindings[5];
          SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) bindings[4];
          Toolbar toolbar1 = (Toolbar) bindings[1];
          // All seven slot entries are passed, the coordinator root first after component and
          // view.
          AdFeedFragmentBinding binding = new AdFeedFragmentBinding(component, view, coordinatorLayout0, appBarLayout3,
              floatingButton6, include2, recyclerView5, swipeRefreshLayout4, toolbar1);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // Links the include from slot 2 to this binding as its container.
          binding.setContainedBinding(binding.quickSearchBinding);
          // Two fields have their plain tags cleared in this case: the root layout field and the
          // toolbar.
          binding.toolbar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_ad_feed is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_antivirus_quick_scan_0".equals(tag)) {
          // FragmentAntivirusQuickScanBindingImpl takes only the root and the component.
          return new FragmentAntivirusQuickScanBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_antivirus_quick_scan is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_antivirus_result_0".equals(tag)) {
          return new AntivirusMainBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_antivirus_result is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_antivirus_scanner_0".equals(tag)) {
          return new FragmentAntivirusScannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_antivirus_scanner is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_app_lock_0".equals(tag)) {
          // fragment_app_lock is served by FragmentAppLockBindingImpl from (view, component); the
          // separate app-lock card layout in case 124 maps its views here instead.
          return new FragmentAppLockBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_apps_with_permission_list_0".equals(tag)) {
          return new AppsSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_apps_with_permission_list is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_av_auto_scan_setup_0".equals(tag)) {
          return new FrequencySetupBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_av_auto_scan_setup is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_av_rewarded_ad_request_0".equals(tag)) {
          // fragment_av_rewarded_ad_request is served by AdLoadingBinding. As with every direct
          // case, this method sets no flags and clears no tags for it.
          return new AdLoadingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_av_rewarded_ad_request is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_av_wt_consent_0".equals(tag)) {
          Object viewsWithIds = DefaultDialogBinding.sViewsWithIds;
          // Sixteen slots placed through DefaultDialogBinding.sViewsWithIds: four Guidelines,
          // three buttons, three ConstraintLayouts, a scroll view, an image, a LinearLayout, two
          // TextViews and the FrameLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, DefaultDialogBinding.sViewsWithIds);
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline11 = (Guideline) bindings[11];
          Button button15 = (Button) bindings[15];
          ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
          Button button14 = (Button) bindings[14];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialButton button13 = (MaterialButton) bindings[13];
          TextView textView6 = (TextView) bindings[6];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
          ImageView imageView8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          // Only three of the sixteen reach the constructor: the buttons at slots 15 and 13 and
          // the root frame at 0. The flag field of this class is dirtyFlags.
          DefaultDialogBinding binding = new DefaultDialogBinding(component, view, button15, button13, frameLayout0);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // A root tagged for fragment_data_safety_consent passed with this layout's resource id
        // lands here, even though case 32 maps an almost identical tree.
        throw new IllegalArgumentException("The tag for fragment_av_wt_consent is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_control_center_table_guide_0".equals(tag)) {
          return new GuideBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_control_center_table_guide is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_data_safety_consent_0".equals(tag)) {
          Object viewsWithIds = DefaultLayoutBinding.sViewsWithIds;
          // Seventeen slots, one more than case 30's near-identical tree: slot 10 is an extra
          // TextView, and the ConstraintLayout, Guidelines and buttons after it sit one index
          // higher than in case 30.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, DefaultLayoutBinding.sViewsWithIds);
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline12 = (Guideline) bindings[12];
          Button button16 = (Button) bindings[16];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          Button button15 = (Button) bindings[15];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialButton button14 = (MaterialButton) bindings[14];
          TextView textView6 = (TextView) bindings[6];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
          ImageView imageView8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView textView10 = (TextView) bindings[10];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          // Passes the buttons at 16 and 14, the TextView at 10 and the root frame at 0.
          DefaultLayoutBinding binding = new DefaultLayoutBinding(component, view, button16, button14, textView10, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_data_safety_consent is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_default_prompt_dialog_0".equals(tag)) {
          Object viewsWithIds = DefaultPromptPopupBinding.sViewsWithIds;
          // Six slots. Only the FrameLayout root at 0 is handed on, while the two Buttons, the
          // CardView and two TextViews are only type-checked by their casts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DefaultPromptPopupBinding.sViewsWithIds);
          Button button4 = (Button) bindings[4];
          Button button5 = (Button) bindings[5];
          CardView cardView1 = (CardView) bindings[1];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          DefaultPromptPopupBinding binding = new DefaultPromptPopupBinding(component, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_default_prompt_dialog is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_default_prompt_dialog_test_0".equals(tag)) {
          Object viewsWithIds = DefaultPromptPopupTestBinding.sViewsWithIds;
          // Same size as case 33 but a different tree: slot 1 is a second FrameLayout and slot 5 a
          // TextView, where case 33 has a CardView and a Button.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DefaultPromptPopupTestBinding.sViewsWithIds);
          TextView textView5 = (TextView) bindings[5];
          Button button4 = (Button) bindings[4];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          DefaultPromptPopupTestBinding binding = new DefaultPromptPopupTestBinding(component, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_default_prompt_dialog_test is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_dialog_rate_us_0".equals(tag)) {
          Object viewsWithIds = RateUsDialogBinding.sViewsWithIds;
          // Twenty-two slots: a MotionLayout at 15 and an EditText at 13 sit among five CardViews,
          // four ImageViews and six TextViews.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, RateUsDialogBinding.sViewsWithIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
          MotionLayout motionLayout15 = (MotionLayout) bindings[15];
          CardView cardView14 = (CardView) bindings[14];
          CardView cardView6 = (CardView) bindings[6];
          CardView cardView8 = (CardView) bindings[8];
          CardView cardView21 = (CardView) bindings[21];
          CardView cardView16 = (CardView) bindings[16];
          EditText editText13 = (EditText) bindings[13];
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView9 = (ImageView) bindings[9];
          ImageView imageView17 = (ImageView) bindings[17];
          LinearLayout linearLayout18 = (LinearLayout) bindings[18];
          TextView textView5 = (TextView) bindings[5];
          TextView textView12 = (TextView) bindings[12];
          TextView textView11 = (TextView) bindings[11];
          TextView textView20 = (TextView) bindings[20];
          TextView textView19 = (TextView) bindings[19];
          TextView textView4 = (TextView) bindings[4];
          // Fourteen views go in: all five CardViews, but only one of the six TextViews (slot 5)
          // and one of the four ImageViews (slot 1).
          RateUsDialogBinding binding = new RateUsDialogBinding(component, view, constraintLayout3, constraintLayout10,
              motionLayout15, cardView14, cardView6, cardView8, cardView21, cardView16, editText13, frameLayout2,
              frameLayout0, imageView1, linearLayout18, textView5);
          binding.mDirtyFlags = -1L;
          binding.rootFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_rate_us is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_dialog_stickers_0".equals(tag)) {
          Object viewsWithIds = StickersBinding.sViewsWithIds;
          // Four slots. Slot 2 is cast only to View, so any view type is accepted there.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, StickersBinding.sViewsWithIds);
          View bindingView2 = (View) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          // The plain View from slot 2 is the only mapped view the constructor receives.
          StickersBinding binding = new StickersBinding(component, view, bindingView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_stickers is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new ShieldFaqBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_faq_detail_0".equals(tag)) {
          Object viewsWithIds = FaqDetailBindingImpl.viewIdMap;
          // Seven slots: a Toolbar at 1, four TextViews, a MaterialButton at 4 and the
          // RelativeLayout root at 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FaqDetailBindingImpl.viewIdMap);
          MaterialButton button4 = (MaterialButton) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          Toolbar toolbar1 = (Toolbar) bindings[1];
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          // Six views go in, everything but the root; the root's tag is cleared afterwards through
          // its own cast rather than through a field.
          FaqDetailBindingImpl binding = new FaqDetailBindingImpl(component, view, button4, textView3, textView2, toolbar1,
              textView5, textView6);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_faq_detail is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_hide_apps_0".equals(tag)) {
          return new FragmentHideAppsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_hide_apps is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_home_0".equals(tag)) {
          Object includes = AntivirusHomeBinding.includedLayouts;
          // Thirty-three slots. includedLayouts routes the included layout's binding into slot 2,
          // and viewIdMap places views that carry ids.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 33, AntivirusHomeBinding.includedLayouts, AntivirusHomeBinding.viewIdMap);
          MaterialButton button7 = (MaterialButton) bindings[7];
          LinearLayout linearLayout27 = (LinearLayout) bindings[27];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          AppCompatImageView appCompatImageView14 = (AppCompatImageView) bindings[14];
          TextView textView15 = (TextView) bindings[15];
          MaterialCardView cardView12 = (MaterialCardView) bindings[12];
          TextView textView8 = (TextView) bindings[8];
          TextView textView32 = (TextView) bindings[32];
          BraroNoView braroNoView31 = (BraroNoView) bindings[31];
          TextView textView5 = (TextView) bindings[5];
          TableRow tableRow20 = (TableRow) bindings[20];
          TextView textView26 = (TextView) bindings[26];
          ConstraintLayout constraintLayout23 = (ConstraintLayout) bindings[23];
          ImageView imageView24 = (ImageView) bindings[24];
          TextView textView25 = (TextView) bindings[25];
          MaterialCardView cardView22 = (MaterialCardView) bindings[22];
          ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
          FrameLayout frameLayout28 = (FrameLayout) bindings[28];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          FrameLayout frameLayout3 = (FrameLayout) bindings[3];
          NestedScrollView scrollView0 = (NestedScrollView) bindings[0];
          // Slot 2 is the included layout's binding, typed AbstractButtonBinding.
          AbstractButtonBinding include2 = (AbstractButtonBinding) bindings[2];
          LottieAnimationView lottieView6 = (LottieAnimationView) bindings[6];
          LinearLayout linearLayout29 = (LinearLayout) bindings[29];
          TextView textView30 = (TextView) bindings[30];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          TableRow tableRow10 = (TableRow) bindings[10];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          TableLayout tableLayout9 = (TableLayout) bindings[9];
          ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
          AppCompatImageView appCompatImageView18 = (AppCompatImageView) bindings[18];
          TextView textView19 = (TextView) bindings[19];
          MaterialCardView cardView16 = (MaterialCardView) bindings[16];
          // Of the 33 slots only three reach the constructor: the frame at 1, the scroll view root
          // at 0 and the include at 2.
          AntivirusHomeBinding binding = new AntivirusHomeBinding(component, view, frameLayout1, scrollView0, include2);
          binding.mDirtyFlags = -1L;
          // The container field's plain tag is cleared first, then the header field's, after the
          // header is cast to NestedScrollView.
          binding.container.setTag(null);
          ((NestedScrollView) binding.header).setTag(null);
          // The footer field is cast to AbstractButtonBinding before it is linked as the contained
          // include.
          binding.setContainedBinding((AbstractButtonBinding) binding.footer);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_home_updated_0".equals(tag)) {
          Object includes = FragmentHomeUpdatedBinding.sIncludes;
          // Fifty slots, indices 0 to 49. sIncludes places the included auto-scan layout's binding
          // in slot 4, and the id table places the other views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 50, FragmentHomeUpdatedBinding.sIncludes, FragmentHomeUpdatedBinding.sViewsWithIds);
          MaterialButton button9 = (MaterialButton) bindings[9];
          MaterialCardView cardView2 = (MaterialCardView) bindings[2];
          ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
          AppCompatImageView appCompatImageView26 = (AppCompatImageView) bindings[26];
          TextView textView32 = (TextView) bindings[32];
          MaterialCardView cardView24 = (MaterialCardView) bindings[24];
          TextView textView10 = (TextView) bindings[10];
          TextView textView49 = (TextView) bindings[49];
          MaterialButton button33 = (MaterialButton) bindings[33];
          MaterialButton button43 = (MaterialButton) bindings[43];
          BraroNoView braroNoView48 = (BraroNoView) bindings[48];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          TextView textView8 = (TextView) bindings[8];
          ConstraintLayout constraintLayout20 = (ConstraintLayout) bindings[20];
          ImageView imageView21 = (ImageView) bindings[21];
          TextView textView22 = (TextView) bindings[22];
          MaterialCardView cardView12 = (MaterialCardView) bindings[12];
          MaterialCardView cardView19 = (MaterialCardView) bindings[19];
          ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
          FrameLayout frameLayout44 = (FrameLayout) bindings[44];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          FrameLayout frameLayout5 = (FrameLayout) bindings[5];
          NestedScrollView scrollView0 = (NestedScrollView) bindings[0];
          AppCompatImageView appCompatImageView29 = (AppCompatImageView) bindings[29];
          AppCompatImageView appCompatImageView41 = (AppCompatImageView) bindings[41];
          // Slot 4 holds AutoScanSetupBase, the binding of the included layout, not a View.
          AutoScanSetupBase include4 = (AutoScanSetupBase) bindings[4];
          ImageView imageView23 = (ImageView) bindings[23];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          ImageButton imageButton17 = (ImageButton) bindings[17];
          MaterialCardView cardView45 = (MaterialCardView) bindings[45];
          View bindingView3 = (View) bindings[3];
          LinearLayout linearLayout46 = (LinearLayout) bindings[46];
          TextView textView47 = (TextView) bindings[47];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          TextView textView28 = (TextView) bindings[28];
          TextView textView39 = (TextView) bindings[39];
          TextView textView30 = (TextView) bindings[30];
          TextView textView27 = (TextView) bindings[27];
          TextView textView15 = (TextView) bindings[15];
          TextView textView16 = (TextView) bindings[16];
          TextView textView31 = (TextView) bindings[31];
          TextView textView14 = (TextView) bindings[14];
          TextView textView38 = (TextView) bindings[38];
          TextView textView37 = (TextView) bindings[37];
          TextView textView40 = (TextView) bindings[40];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          ConstraintLayout constraintLayout35 = (ConstraintLayout) bindings[35];
          AppCompatImageView appCompatImageView36 = (AppCompatImageView) bindings[36];
          TextView textView42 = (TextView) bindings[42];
          MaterialCardView cardView34 = (MaterialCardView) bindings[34];
          // Thirty-nine views go in, in the constructor's declared order. Several share a type,
          // so the order, not the compiler, keeps each field on the right view.
          FragmentHomeUpdatedBinding binding = new FragmentHomeUpdatedBinding(component, view, button9, cardView2, cardView24,
              button33, button43, braroNoView48, textView8, cardView19, frameLayout44, frameLayout1, scrollView0,
              include4, linearLayout6, imageButton17, cardView45, bindingView3, linearLayout46, textView28, textView16,
              textView31, textView14, textView38, textView40, constraintLayout11, cardView34,
              linearLayout7, frameLayout5, constraintLayout13, constraintLayout18, constraintLayout20, textView22, imageView21,
              textView10, constraintLayout25, constraintLayout35, imageView23, textView27);
          binding.mDirtyFlags = -1L;
          // Three fields have their plain tags cleared before the include is linked: headerCard,
          // topFrame and scrollRoot.
          binding.headerCard.setTag(null);
          binding.topFrame.setTag(null);
          binding.scrollRoot.setTag(null);
          // Links the include field layoutAutoScan to this binding as its container.
          binding.setContainedBinding(binding.layoutAutoScan);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_home_updated is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_iap_prompt_alpha_0".equals(tag)) {
          Object includes = IapDialogBinding.sIncludes;
          // Nine slots. Slot 2 holds the included layout's ShieldBasicBaseBinding, and slot 7 a
          // ViewPager2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, IapDialogBinding.sIncludes, IapDialogBinding.sViewsWithIds);
          RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
          ImageView imageView5 = (ImageView) bindings[5];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          ShieldBasicBaseBinding include2 = (ShieldBasicBaseBinding) bindings[2];
          TextView textView8 = (TextView) bindings[8];
          RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          ViewPager2 viewPager7 = (ViewPager2) bindings[7];
          // Five entries go in: the image at 5, the frame at 1, the include at 2, the text at 8
          // and the pager at 7.
          IapDialogBinding binding = new IapDialogBinding(component, view, imageView5, frameLayout1, include2, textView8, viewPager7);
          binding.mDirtyFlags = -1L;
          binding.frameLayout.setTag(null);
          // The include is linked before the RelativeLayout root's plain tag is cleared on the
          // line that follows.
          binding.setContainedBinding(binding.iapBasicCard);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_alpha is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_iap_prompt_alpha_discount_0".equals(tag)) {
          Object includes = IapPlansBinding.sIncludes;
          // Thirteen slots with two includes: ShieldMonthlyBaseBinding at 3 and PlainBinding at 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, IapPlansBinding.sIncludes, IapPlansBinding.sViewsWithIds);
          RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          TextView textView12 = (TextView) bindings[12];
          PlainBinding include4 = (PlainBinding) bindings[4];
          ShieldMonthlyBaseBinding include3 = (ShieldMonthlyBaseBinding) bindings[3];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView7 = (ImageView) bindings[7];
          TextView textView11 = (TextView) bindings[11];
          TextView textView10 = (TextView) bindings[10];
          TextView textView8 = (TextView) bindings[8];
          // Passes the two frames, slot 2 before slot 1, and then the two include bindings, slot 4
          // before slot 3.
          IapPlansBinding binding = new IapPlansBinding(component, view, frameLayout2, frameLayout1, include4, include3);
          binding.mDirtyFlags = -1L;
          binding.iapAnnualDiscountCard.setTag(null);
          binding.iapMonthlyDiscountCard.setTag(null);
          // Each include gets its own link call; leaving one out would leave that include without
          // this binding as its container.
          binding.setContainedBinding(binding.iapAnnualCard);
          binding.setContainedBinding(binding.iapDiscountShieldCard);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_alpha_discount is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_iap_prompt_beta_0".equals(tag)) {
          Object viewsWithIds = ShieldProBinding.sViewsWithIds;
          // Nineteen slots under the ConstraintLayout root: five ImageViews, eight TextViews, two
          // MaterialCardViews, a MaterialButton at 18 and ConstraintLayouts at 1 and 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, ShieldProBinding.sViewsWithIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialCardView cardView16 = (MaterialCardView) bindings[16];
          MaterialCardView cardView17 = (MaterialCardView) bindings[17];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView12 = (ImageView) bindings[12];
          MaterialButton button18 = (MaterialButton) bindings[18];
          TextView textView15 = (TextView) bindings[15];
          TextView textView5 = (TextView) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView11 = (TextView) bindings[11];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          TextView textView13 = (TextView) bindings[13];
          TextView textView2 = (TextView) bindings[2];
          // The constructor gets the component, the root and the literal 0; none of the mapped
          // views are passed.
          ShieldProBinding binding = new ShieldProBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_beta is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_iap_prompt_charlie_0".equals(tag)) {
          Object viewsWithIds = FragmentIapPromptCharlieBindingImpl.viewIds;
          // Same nineteen-slot tree as case 44, index for index, but read through
          // FragmentIapPromptCharlieBindingImpl.viewIds, so each of the two classes carries its
          // own id table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, FragmentIapPromptCharlieBindingImpl.viewIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialCardView cardView16 = (MaterialCardView) bindings[16];
          MaterialCardView cardView17 = (MaterialCardView) bindings[17];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView12 = (ImageView) bindings[12];
          MaterialButton button18 = (MaterialButton) bindings[18];
          TextView textView15 = (TextView) bindings[15];
          TextView textView5 = (TextView) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView11 = (TextView) bindings[11];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          TextView textView13 = (TextView) bindings[13];
          TextView textView2 = (TextView) bindings[2];
          // As in case 44, the constructor takes the literal 0 after component and root.
          FragmentIapPromptCharlieBindingImpl binding = new FragmentIapPromptCharlieBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_iap_prompt_charlie is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_image_gallery_0".equals(tag)) {
          // One slot, the root, which must be a PhotoView.
          PhotoView photoView0 = (PhotoView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          PhotoViewFullBinding binding = new PhotoViewFullBinding(component, view, photoView0);
          binding.mDirtyFlags = -1L;
          binding.photoView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_image_gallery is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_launcher_explanation_0".equals(tag)) {
          Object viewsWithIds = FeedbackBinding.sViewsWithIds;
          // Nine slots: four Guidelines, an ImageView, two TextViews and a plain View at 1, under
          // a ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, FeedbackBinding.sViewsWithIds);
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          ImageView imageView6 = (ImageView) bindings[6];
          TextView textView8 = (TextView) bindings[8];
          TextView textView7 = (TextView) bindings[7];
          View bindingView1 = (View) bindings[1];
          // The two TextViews (slot 8, then slot 7) and the plain View at 1 go to the constructor.
          FeedbackBinding binding = new FeedbackBinding(component, view, textView8, textView7, bindingView1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_launcher_explanation is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_launcher_tip_item_0".equals(tag)) {
          Object viewsWithIds = TipCardBinding.sViewsWithIds;
          // Eight slots, including a CardView at 7 and a LottieAnimationView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, TipCardBinding.sViewsWithIds);
          CardView cardView7 = (CardView) bindings[7];
          Guideline guideline2 = (Guideline) bindings[2];
          ImageView imageView3 = (ImageView) bindings[3];
          LottieAnimationView lottieView1 = (LottieAnimationView) bindings[1];
          TextView textView6 = (TextView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          // TipCardBinding receives only component, root and the literal 0.
          TipCardBinding binding = new TipCardBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_launcher_tip_item is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_limited_time_offer_0".equals(tag)) {
          Object includes = IapPurchaseBinding.sIncludes;
          // Thirteen slots with two includes: OfferHeaderBinding at 3 and OfferDetailsBinding at
          // 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, IapPurchaseBinding.sIncludes, IapPurchaseBinding.sViewsWithIds);
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          TextView textView12 = (TextView) bindings[12];
          OfferDetailsBinding include4 = (OfferDetailsBinding) bindings[4];
          OfferHeaderBinding include3 = (OfferHeaderBinding) bindings[3];
          TextView textView11 = (TextView) bindings[11];
          TextView textView10 = (TextView) bindings[10];
          View bindingView5 = (View) bindings[5];
          // Five entries: the frames at 2 and 1, the includes from 4 and 3, and the plain View at
          // 5.
          IapPurchaseBinding binding = new IapPurchaseBinding(component, view, frameLayout2, frameLayout1, include4, include3, bindingView5);
          binding.mDirtyFlags = -1L;
          binding.lowerFrame.setTag(null);
          binding.upperFrame.setTag(null);
          // Both includes are linked, details first, then header.
          binding.setContainedBinding(binding.offerDetails);
          binding.setContainedBinding(binding.offerHeader);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_limited_time_offer is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_location_permission_consent_0".equals(tag)) {
          Object viewsWithIds = ConsentBinding.sViewsWithIds;
          // Eleven slots: four Guidelines at 1 to 4, a LottieAnimationView at 6, a MaterialButton
          // at 10 and four TextViews, under a ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ConsentBinding.sViewsWithIds);
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          LottieAnimationView lottieView6 = (LottieAnimationView) bindings[6];
          MaterialButton button10 = (MaterialButton) bindings[10];
          TextView textView9 = (TextView) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          TextView textView5 = (TextView) bindings[5];
          TextView textView8 = (TextView) bindings[8];
          // The argument order differs from the other mapped cases: the root comes first, then two
          // TextViews, and the component only fourth, followed by the animation and the button.
          ConsentBinding binding = new ConsentBinding(view, textView9, textView8, component, lottieView6, button10);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission_consent is invalid. Received: " + tag);
      }
    }
    // Every label from 1 to 50 is present and each one returns or throws, so control reaches here
    // only for an id outside that range.
    return null;
  }


  /**
   * Serves internal ids 51 to 100 in the same way as the first helper: an exact tag check per
   * case, then either construction from the bare root or mapBindings followed by the usual flag,
   * tag, include and root setup. A tag that does not match throws IllegalArgumentException naming
   * the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // All labels from 51 to 100 are present; each case returns a binding or throws.
    switch(internalId) {
      case 51: {
        if ("layout/fragment_malware_list_0".equals(tag)) {
          // fragment_malware_list is served by AppListSectionBinding, built from root and
          // component only.
          return new AppListSectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_malware_list is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_manage_subscription_0".equals(tag)) {
          return new FragmentManageSubscriptionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_material_lockscreen_0".equals(tag)) {
          Object includedLayouts = FragmentMaterialLockscreenBindingImpl.includedLayouts;
          // Twenty-eight slots. includedLayouts routes the included ad item's binding into slot 4,
          // and viewIds places the rest, including the LockscreenCodeView at 12.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 28, FragmentMaterialLockscreenBindingImpl.includedLayouts, FragmentMaterialLockscreenBindingImpl.viewIds);
          View viewAt3 = (View) bindings[3];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          FrameLayout frameAt2 = (FrameLayout) bindings[2];
          FrameLayout frameAt7 = (FrameLayout) bindings[7];
          LockscreenCodeView codeView = (LockscreenCodeView) bindings[12];
          TextView textAt24 = (TextView) bindings[24];
          TextView textAt14 = (TextView) bindings[14];
          TextView textAt15 = (TextView) bindings[15];
          TextView textAt16 = (TextView) bindings[16];
          TextView textAt17 = (TextView) bindings[17];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt19 = (TextView) bindings[19];
          TextView textAt20 = (TextView) bindings[20];
          TextView textAt21 = (TextView) bindings[21];
          TextView textAt22 = (TextView) bindings[22];
          ImageView imageAt23 = (ImageView) bindings[23];
          ImageView imageAt26 = (ImageView) bindings[26];
          ImageView imageAt25 = (ImageView) bindings[25];
          ImageView imageAt9 = (ImageView) bindings[9];
          ConstraintLayout constraintAt8 = (ConstraintLayout) bindings[8];
          // Slot 4 is a binding object, AdFeedItemBaseBinding, not a View.
          AdFeedItemBaseBinding adBinding = (AdFeedItemBaseBinding) bindings[4];
          LinearLayout linearAt13 = (LinearLayout) bindings[13];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt11 = (TextView) bindings[11];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          LinearLayout linearAt6 = (LinearLayout) bindings[6];
          TextView textAt27 = (TextView) bindings[27];
          ImageView imageAt10 = (ImageView) bindings[10];
          // Twenty-seven of the 28 entries go in; only the LinearLayout at 13 stays out. Thirteen
          // of them are TextViews, so their order has to match the constructor's parameters
          // exactly, or texts would land in the wrong fields.
          FragmentMaterialLockscreenBindingImpl _binding = new FragmentMaterialLockscreenBindingImpl(component, view, viewAt3, frameAt1, frameAt2,
              frameAt7, codeView, textAt24, textAt14, textAt15, textAt16, textAt17, textAt18, textAt19, textAt20,
              textAt21, textAt22, imageAt23, imageAt26, imageAt25, imageAt9, constraintAt8, adBinding, textAt5,
              textAt11, rootLayout, linearAt6, textAt27, imageAt10);
          // This class names its flag field dirtyFlags.
          _binding.dirtyFlags = -1L;
          _binding.firstFrame.setTag(null);
          _binding.secondFrame.setTag(null);
          // Links the include from slot 4; the frames cleared just above are plain views and need
          // no link.
          _binding.setContainedBinding(_binding.adFeedItem);
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_material_lockscreen is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_multi_keyword_wt_0".equals(tag)) {
          return new ContinueListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_keyword_wt is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_new_features_survey_0".equals(tag)) {
          return new FragmentNewFeaturesSurveyBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_new_features_survey is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_newsfeed_0".equals(tag)) {
          Object viewIds = NewsFeedBinding.sViewsWithIds;
          // Six slots. The SwipeRefreshLayout is the root at 0, with a progress indicator at 1 and
          // a RecyclerView at 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, NewsFeedBinding.sViewsWithIds);
          FrameLayout frameAt4 = (FrameLayout) bindings[4];
          ImageView imageAt3 = (ImageView) bindings[3];
          CircularProgressIndicator progressAt1 = (CircularProgressIndicator) bindings[1];
          RelativeLayout relativeAt2 = (RelativeLayout) bindings[2];
          RecyclerView recyclerAt5 = (RecyclerView) bindings[5];
          SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) bindings[0];
          // Only the root swipe layout is passed.
          NewsFeedBinding _binding = new NewsFeedBinding(component, view, rootLayout);
          _binding.mDirtyFlags = -1L;
          ((SwipeRefreshLayout) _binding.view).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_newsfeed is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_notification_access_0".equals(tag)) {
          Object viewIds = WelcomeLauncherBinding.viewIds;
          // Sixteen slots with the same index pattern as case 30 (Guidelines at 4, 5, 11 and 12,
          // ConstraintLayouts at 1, 3 and 10, scroll view at 2), except that slot 15 here is a
          // TextView where case 30 has a Button.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, WelcomeLauncherBinding.viewIds);
          Guideline guidelineAt12 = (Guideline) bindings[12];
          Guideline guidelineAt11 = (Guideline) bindings[11];
          ConstraintLayout constraintAt10 = (ConstraintLayout) bindings[10];
          Button buttonAt14 = (Button) bindings[14];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          MaterialButton buttonAt13 = (MaterialButton) bindings[13];
          TextView textAt6 = (TextView) bindings[6];
          LinearLayout linearAt9 = (LinearLayout) bindings[9];
          TextView textAt7 = (TextView) bindings[7];
          NestedScrollView scrollAt2 = (NestedScrollView) bindings[2];
          ImageView imageAt8 = (ImageView) bindings[8];
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          TextView textAt15 = (TextView) bindings[15];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
          // Passes the Button at 14, the MaterialButton at 13 and the frame root.
          WelcomeLauncherBinding _binding = new WelcomeLauncherBinding(component, view, buttonAt14, buttonAt13,
              rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.container.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_notification_access is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_notification_panel_0".equals(tag)) {
          return new NotificationPanelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_panel is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_password_recovery_0".equals(tag)) {
          Object viewIds = PassRecoveryBinding.sViewsWithIds;
          // Eight slots: an EditText at 5, a Toolbar at 1, a MaterialButton at 6 and a Guideline
          // at 7, under a ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PassRecoveryBinding.sViewsWithIds);
          EditText editAt5 = (EditText) bindings[5];
          TextView textAt3 = (TextView) bindings[3];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          ImageView imageAt2 = (ImageView) bindings[2];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView textAt4 = (TextView) bindings[4];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          Toolbar toolbarAt1 = (Toolbar) bindings[1];
          // Five views go in; only the ImageView at 2, the TextView at 4 and the Guideline are
          // left out.
          PassRecoveryBinding _binding = new PassRecoveryBinding(component, view, editAt5, textAt3, rootLayout,
              buttonAt6, toolbarAt1);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_permission_list_0".equals(tag)) {
          return new PermissionsRiskBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_list is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_pin_creation_exit_0".equals(tag)) {
          return new PinCreationExitBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_creation_exit is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_private_mode_enabled_warning_0".equals(tag)) {
          return new PrivateModeWarningBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_private_mode_enabled_warning is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_private_mode_info_0".equals(tag)) {
          return new PrivateModeInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_private_mode_info is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_rewarded_ad_request_0".equals(tag)) {
          return new ThemePreviewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rewarded_ad_request is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_rewarded_scan_and_data_consent_0".equals(tag)) {
          return new AdDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_rewarded_scan_and_data_consent is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_search_0".equals(tag)) {
          // fragment_search builds QuickSearchBindingImpl from the root, while layout_ad_feed_qsb
          // in the third helper maps views for QuickSearchBinding; they are separate classes.
          return new QuickSearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_security_statistics_0".equals(tag)) {
          return new SecurityStatisticsFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_security_statistics is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_shield_control_center_0".equals(tag)) {
          return new ShieldControlCenterFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_control_center is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_shield_lockscreen_0".equals(tag)) {
          Object viewIds = FragmentShieldLockscreenBinding.viewIds;
          // Two slots: the ConstraintLayout root at 0 and a FrameLayout at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentShieldLockscreenBinding.viewIds);
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          // The constructor receives component, root and the literal 0; the frame at 1 is only
          // type-checked.
          FragmentShieldLockscreenBinding _binding = new FragmentShieldLockscreenBinding(component, view, 0);
          _binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_shield_lockscreen is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_shield_lockscreen_theme_0".equals(tag)) {
          return new ShieldLockscreenThemeFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_shield_lockscreen_theme is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_shield_main_0".equals(tag)) {
          Object viewsWithIds = ShieldMainBinding.sViewsWithIds;
          // Eleven slots under a DrawerLayout root, including a BottomNavigationView at 6, a
          // NavigationView at 7 and a ViewPager2 at 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ShieldMainBinding.sViewsWithIds);
          AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
          BottomNavigationView bottomNavigationAt6 = (BottomNavigationView) bindings[6];
          DrawerLayout rootLayout = (DrawerLayout) bindings[0];
          ImageButton buttonAt3 = (ImageButton) bindings[3];
          NavigationView navigationAt7 = (NavigationView) bindings[7];
          ViewPager2 pagerAt5 = (ViewPager2) bindings[5];
          LinearLayout linearAt10 = (LinearLayout) bindings[10];
          LinearLayout linearAt9 = (LinearLayout) bindings[9];
          TextView textAt8 = (TextView) bindings[8];
          Toolbar toolbarAt2 = (Toolbar) bindings[2];
          TextView textAt4 = (TextView) bindings[4];
          // Only the DrawerLayout root is passed.
          ShieldMainBinding _binding = new ShieldMainBinding(component, view, rootLayout);
          _binding.mDirtyFlags = -1L;
          ((DrawerLayout) _binding.view).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_shield_main is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_shield_main_view_0".equals(tag)) {
          Object includedLayouts = ShieldMainDrawerBinding.sIncludes;
          // Twenty-two slots. sIncludes puts the included search layout's AutoCompleteBinding in
          // slot 2, and the root at 0 is again a DrawerLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, ShieldMainDrawerBinding.sIncludes, ShieldMainDrawerBinding.sViewsWithIds);
          LinearLayout linearAt8 = (LinearLayout) bindings[8];
          FrameLayout frameAt9 = (FrameLayout) bindings[9];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          AutoCompleteBinding searchBinding = (AutoCompleteBinding) bindings[2];
          View viewAt10 = (View) bindings[10];
          LinearLayout linearAt20 = (LinearLayout) bindings[20];
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          LinearLayout linearAt17 = (LinearLayout) bindings[17];
          LinearLayout linearAt18 = (LinearLayout) bindings[18];
          ImageButton buttonAt6 = (ImageButton) bindings[6];
          ImageButton buttonAt5 = (ImageButton) bindings[5];
          NavigationView navigationAt11 = (NavigationView) bindings[11];
          ImageButton buttonAt7 = (ImageButton) bindings[7];
          LinearLayout linearAt16 = (LinearLayout) bindings[16];
          LinearLayout linearAt15 = (LinearLayout) bindings[15];
          LinearLayout linearAt13 = (LinearLayout) bindings[13];
          LinearLayout linearAt21 = (LinearLayout) bindings[21];
          LinearLayout linearAt19 = (LinearLayout) bindings[19];
          LinearLayout linearAt14 = (LinearLayout) bindings[14];
          TextView textAt12 = (TextView) bindings[12];
          Toolbar toolbarAt4 = (Toolbar) bindings[4];
          View viewAt3 = (View) bindings[3];
          // Sixteen entries go in, among them all nine LinearLayouts from slots 13 to 21, passed
          // in the order 20, 17, 18, 16, 15, 13, 21, 19, 14. Because they share one type, only
          // this order keeps each field on its own view.
          ShieldMainDrawerBinding _binding = new ShieldMainDrawerBinding(component, view, frameAt1, searchBinding,
              viewAt10, linearAt20, drawerLayout, linearAt17, linearAt18, buttonAt6, buttonAt5, linearAt16,
              linearAt15, linearAt13, linearAt21, linearAt19, linearAt14, viewAt3);
          _binding.mDirtyFlags = -1L;
          _binding.contentFrame.setTag(null);
          // Links the search include from slot 2 before the drawer root's tag is cleared.
          _binding.setContainedBinding(_binding.search);
          _binding.drawerLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_shield_main_view is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_shield_walkthrough_0".equals(tag)) {
          // One slot and no tables: the FrameLayout root.
          FrameLayout rootLayout = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FrameBinding _binding = new FrameBinding(component, view, rootLayout);
          _binding.mDirtyFlags = -1L;
          _binding.frameLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_shield_walkthrough is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          Object viewIds = SecurityStatsBinding.viewIds;
          // Eight slots under a ConstraintLayout root: a MaterialToolbar at 2, a scroll view at 1,
          // a LinearLayout at 6 and four TextViews.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, SecurityStatsBinding.viewIds);
          LinearLayout linearAt6 = (LinearLayout) bindings[6];
          NestedScrollView scrollAt1 = (NestedScrollView) bindings[1];
          TextView textAt7 = (TextView) bindings[7];
          MaterialToolbar toolbarAt2 = (MaterialToolbar) bindings[2];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          // Five go in: the LinearLayout at 6, the toolbar and the TextViews at 5, 4 and 3. The
          // TextView at 7 and the scroll view are left out.
          SecurityStatsBinding _binding = new SecurityStatsBinding(component, view, linearAt6, toolbarAt2, textAt5,
              textAt4, textAt3);
          _binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_threat_descriptions_0".equals(tag)) {
          return new ThreatListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_threat_descriptions is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_uninstall_survey_0".equals(tag)) {
          return new SurveyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_uninstall_survey is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_unsubscribe_premium_0".equals(tag)) {
          return new FragmentUnsubscribePremiumBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_unsubscribe_premium is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_updated_iap_0".equals(tag)) {
          return new SubscriptionPlansBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_updated_iap is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_vulnerability_list_0".equals(tag)) {
          Object includes = PermissionsBinding.sIncludes;
          // Twelve slots with three includes: PinCardBaseBinding at 4, AppLockBaseBinding at 5 and
          // BaseLayoutBinding at 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, PermissionsBinding.sIncludes, PermissionsBinding.sViewsWithIds);
          ConstraintLayout constraintAt7 = (ConstraintLayout) bindings[7];
          FrameLayout frameAt2 = (FrameLayout) bindings[2];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          FrameLayout frameAt3 = (FrameLayout) bindings[3];
          AppLockBaseBinding appLockBinding = (AppLockBaseBinding) bindings[5];
          PinCardBaseBinding pinCardBinding = (PinCardBaseBinding) bindings[4];
          BaseLayoutBinding baseLayoutBinding = (BaseLayoutBinding) bindings[6];
          ImageView imageAt8 = (ImageView) bindings[8];
          RecyclerView recyclerAt11 = (RecyclerView) bindings[11];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt9 = (TextView) bindings[9];
          // Nine entries: three frames, the three include bindings (slots 5, 4 and 6 in that
          // order), then an ImageView, the RecyclerView and a TextView.
          PermissionsBinding _binding = new PermissionsBinding(component, view, frameAt2, frameAt1, frameAt3,
              appLockBinding, pinCardBinding, baseLayoutBinding, imageAt8, recyclerAt11, textAt10);
          _binding.mDirtyFlags = -1L;
          _binding.firstFrame.setTag(null);
          _binding.secondFrame.setTag(null);
          _binding.thirdFrame.setTag(null);
          // Each of the three includes gets its own link call, and all three come before the
          // RelativeLayout root's tag is cleared.
          _binding.setContainedBinding(_binding.appLockBinding);
          _binding.setContainedBinding(_binding.pinCardBinding);
          _binding.setContainedBinding(_binding.baseLayoutBinding);
          ((RelativeLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_vulnerability_list is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_walkthrough_app_lock_0".equals(tag)) {
          Object viewIdMap = AppLockListBinding.sViewsWithIds;
          // Nine slots under a CoordinatorLayout root, with a SwitchMaterial at 3 and
          // MaterialButtons at 6 and 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AppLockListBinding.sViewsWithIds);
          AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
          CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
          ProgressBar progressAt7 = (ProgressBar) bindings[7];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          SwipeRefreshLayout refreshAt4 = (SwipeRefreshLayout) bindings[4];
          Toolbar toolbarAt2 = (Toolbar) bindings[2];
          SwitchMaterial switchAt3 = (SwitchMaterial) bindings[3];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          RecyclerView recyclerAt5 = (RecyclerView) bindings[5];
          // Only the CoordinatorLayout root is passed.
          AppLockListBinding _binding = new AppLockListBinding(component, view, rootLayout);
          _binding.mDirtyFlags = -1L;
          ((CoordinatorLayout) _binding.view).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_app_lock is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_walkthrough_app_lock_a_0".equals(tag)) {
          Object viewIdMap = AppLockBinding.sViewsWithIds;
          // Nineteen slots under a FrameLayout root. Slot 9 must be a CustomSwipeRefreshLayout,
          // not just any swipe layout, or the cast throws.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, AppLockBinding.sViewsWithIds);
          ProgressBar progressAt11 = (ProgressBar) bindings[11];
          MaterialButton buttonAt13 = (MaterialButton) bindings[13];
          CustomSwipeRefreshLayout refreshAt9 = (CustomSwipeRefreshLayout) bindings[9];
          Guideline guidelineAt16 = (Guideline) bindings[16];
          Guideline guidelineAt15 = (Guideline) bindings[15];
          ConstraintLayout constraintAt14 = (ConstraintLayout) bindings[14];
          ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          LinearLayout linearAt8 = (LinearLayout) bindings[8];
          TextView textAt12 = (TextView) bindings[12];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          MaterialButton buttonAt17 = (MaterialButton) bindings[17];
          RecyclerView recyclerAt10 = (RecyclerView) bindings[10];
          NestedScrollView scrollAt2 = (NestedScrollView) bindings[2];
          Button buttonAt18 = (Button) bindings[18];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt6 = (TextView) bindings[6];
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          // Eight go in: the progress bar, MaterialButton 13, the swipe layout, TextView 12, the
          // root, MaterialButton 17, RecyclerView 10 and Button 18.
          AppLockBinding _binding = new AppLockBinding(component, view, progressAt11, buttonAt13, refreshAt9,
              textAt12, rootLayout, buttonAt17, recyclerAt10, buttonAt18);
          _binding.mDirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_app_lock_a is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_walkthrough_permissions_0".equals(tag)) {
          Object viewIdMap = OnboardingPermissionBinding.viewIdMap;
          // Twenty-four slots: four MaterialCardViews, four AppCompatImageViews, four Guidelines
          // and eleven TextViews under the ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 24, null, OnboardingPermissionBinding.viewIdMap);
          MaterialCardView cardAt15 = (MaterialCardView) bindings[15];
          MaterialCardView cardAt19 = (MaterialCardView) bindings[19];
          MaterialCardView cardAt7 = (MaterialCardView) bindings[7];
          MaterialCardView cardAt11 = (MaterialCardView) bindings[11];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          AppCompatImageView imageAt16 = (AppCompatImageView) bindings[16];
          AppCompatImageView imageAt20 = (AppCompatImageView) bindings[20];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt22 = (TextView) bindings[22];
          TextView textAt17 = (TextView) bindings[17];
          TextView textAt21 = (TextView) bindings[21];
          TextView textAt23 = (TextView) bindings[23];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt14 = (TextView) bindings[14];
          TextView textAt9 = (TextView) bindings[9];
          TextView textAt13 = (TextView) bindings[13];
          // Only the four cards and the TextView at 23 go in, the cards in the order 15, 19, 7,
          // 11.
          OnboardingPermissionBinding _binding = new OnboardingPermissionBinding(component, view, cardAt15, cardAt19,
              cardAt7, cardAt11, textAt23);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_permissions is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_walkthrough_right_swipe_0".equals(tag)) {
          // One slot and no tables; the array holds only the ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // BasicBinding gets the literal 0 after component and root.
          BasicBinding _binding = new BasicBinding(component, view, 0);
          _binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_right_swipe is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_walkthrough_welcome_shield_a_0".equals(tag)) {
          Object viewIds = FragmentWalkthroughWelcomeShieldABindingImpl.sViewsWithIds;
          // Eleven slots. The root at 0 is a ConstraintLayout, with a ProgressBar at 9 and a
          // MaterialButton at 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, FragmentWalkthroughWelcomeShieldABindingImpl.sViewsWithIds);
          LinearLayout linearAt7 = (LinearLayout) bindings[7];
          TextView textAt5 = (TextView) bindings[5];
          FrameLayout frameAt10 = (FrameLayout) bindings[10];
          LinearLayout linearAt2 = (LinearLayout) bindings[2];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          ProgressBar progressAt9 = (ProgressBar) bindings[9];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView textAt6 = (TextView) bindings[6];
          ImageView imageAt4 = (ImageView) bindings[4];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          // Only the root is passed; the other ten entries are cast and then dropped.
          FragmentWalkthroughWelcomeShieldABindingImpl _binding = new FragmentWalkthroughWelcomeShieldABindingImpl(component, view, rootLayout);
          _binding.mDirtyFlags = -1L;
          _binding.constraintLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_walkthrough_welcome_shield_a is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_welcome_walkthrough_0".equals(tag)) {
          Object viewIds = ShieldWelcomeBinding.viewIds;
          // Thirteen slots: four Guidelines, a LottieAnimationView at 6, a Button at 11 and a
          // MaterialButton at 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ShieldWelcomeBinding.viewIds);
          Guideline guidelineAt9 = (Guideline) bindings[9];
          Guideline guidelineAt8 = (Guideline) bindings[8];
          ConstraintLayout constraintAt7 = (ConstraintLayout) bindings[7];
          Button buttonAt11 = (Button) bindings[11];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          MaterialButton buttonAt10 = (MaterialButton) bindings[10];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt5 = (TextView) bindings[5];
          LottieAnimationView animationAt6 = (LottieAnimationView) bindings[6];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          TextView textAt12 = (TextView) bindings[12];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          // Passes the root, the MaterialButton at 10, the animation at 6 and the TextView at 12.
          ShieldWelcomeBinding _binding = new ShieldWelcomeBinding(component, view, rootLayout, buttonAt10,
              animationAt6, textAt12);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_walkthrough is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_wifi_connected_devices_0".equals(tag)) {
          Object viewIds = ConnectedDevicesBinding.viewIds;
          // Seven slots under a RelativeLayout root: two ImageViews, two TextViews, a
          // ConstraintLayout and a RecyclerView at 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ConnectedDevicesBinding.viewIds);
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          ImageView imageAt2 = (ImageView) bindings[2];
          ImageView imageAt3 = (ImageView) bindings[3];
          RecyclerView recyclerAt6 = (RecyclerView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          // Passes the ImageView at 2, the RecyclerView and the TextView at 5.
          ConnectedDevicesBinding _binding = new ConnectedDevicesBinding(component, view, imageAt2, recyclerAt6,
              textAt5);
          _binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_connected_devices is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_wifi_result_info_0".equals(tag)) {
          Object viewIds = WifiResultInfoBinding.sViewsWithIds;
          // Three slots: the ConstraintLayout root and two TextViews.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, WifiResultInfoBinding.sViewsWithIds);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          // Both TextViews go in, slot 2 before slot 1.
          WifiResultInfoBinding _binding = new WifiResultInfoBinding(component, view, textAt2, textAt1);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_result_info is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_wifi_scanner_0".equals(tag)) {
          Object includes = WifiScannerBinding.sIncludes;
          // Forty-four slots, indices 0 to 43. Indices 10 to 18 hold nine included layout
          // bindings; the rest are Views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 44, WifiScannerBinding.sIncludes, WifiScannerBinding.sViewIdIndexMap);
          // Each include slot is cast to its own binding class, so a slot whose binding type
          // differs from the one expected raises ClassCastException here.
          NativeAdBaseBinding2 nativeAdBinding = (NativeAdBaseBinding2) bindings[12];
          FrameLayout frameAt27 = (FrameLayout) bindings[27];
          TextView textAt31 = (TextView) bindings[31];
          ConstraintLayout constraintAt25 = (ConstraintLayout) bindings[25];
          ConstraintLayout constraintAt19 = (ConstraintLayout) bindings[19];
          FrameLayout frameAt3 = (FrameLayout) bindings[3];
          FrameLayout frameAt7 = (FrameLayout) bindings[7];
          FrameLayout frameAt4 = (FrameLayout) bindings[4];
          FrameLayout frameAt5 = (FrameLayout) bindings[5];
          FrameLayout frameAt9 = (FrameLayout) bindings[9];
          FrameLayout frameAt8 = (FrameLayout) bindings[8];
          FrameLayout frameAt6 = (FrameLayout) bindings[6];
          FrameLayout frameAt2 = (FrameLayout) bindings[2];
          // Slots 1 to 9 are nine FrameLayouts. They go to the constructor in the order 3, 7, 4,
          // 5, 9, 8, 6, 2, 1, and because all share one type that order alone decides which field
          // gets which frame.
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          AppLockBaseBinding appLockBinding = (AppLockBaseBinding) bindings[16];
          AbstractButtonBinding abstractButtonBinding = (AbstractButtonBinding) bindings[13];
          DefaultCardBinding defaultCardBinding = (DefaultCardBinding) bindings[14];
          AnimationBinding animationBinding = (AnimationBinding) bindings[18];
          ActionButtonsBinding actionButtonsBinding = (ActionButtonsBinding) bindings[17];
          PinCardBaseBinding pinCardBinding = (PinCardBaseBinding) bindings[15];
          PinButtonBase pinButtonBinding = (PinButtonBase) bindings[11];
          WifiScanBaseBinding appLockCardBinding = (WifiScanBaseBinding) bindings[10];
          ImageView imageAt20 = (ImageView) bindings[20];
          ImageView imageAt21 = (ImageView) bindings[21];
          LinearLayout linearAt28 = (LinearLayout) bindings[28];
          LinearLayout linearAt26 = (LinearLayout) bindings[26];
          RelativeLayout relativeAt24 = (RelativeLayout) bindings[24];
          TextView textAt29 = (TextView) bindings[29];
          TextView textAt23 = (TextView) bindings[23];
          TextView textAt22 = (TextView) bindings[22];
          BraroNoView braroNoAt30 = (BraroNoView) bindings[30];
          // Slots 32 to 43 are cast inline in the argument list, and slots 34 to 36 go into a
          // WifiScanPanelBinding built right here from the component and those three views, not
          // created by mapBindings.
          WifiScannerBinding _binding = new WifiScannerBinding(component, view, nativeAdBinding, frameAt27,
              frameAt3, frameAt7, frameAt4, frameAt5, frameAt9, frameAt8, frameAt6, frameAt2, frameAt1,
              appLockBinding, abstractButtonBinding, defaultCardBinding, animationBinding, actionButtonsBinding,
              pinCardBinding, pinButtonBinding, appLockCardBinding, imageAt20, linearAt28, textAt23,
              braroNoAt30, constraintAt25, linearAt26, (FrameLayout) bindings[32], (FrameLayout) bindings[33],
              new WifiScanPanelBinding(component, (View) bindings[34], (TextView) bindings[35], (FrameLayout) bindings[36]),
              (FrameLayout) bindings[37], (FrameLayout) bindings[38], (FrameLayout) bindings[39], (FrameLayout) bindings[40],
              (ProgressBar) bindings[41], (View) bindings[42], (ProgressBar) bindings[43]);
          _binding.mDirtyFlags = -1L;
          // The include from slot 12 is linked first; the other eight are linked after the frame
          // tags are cleared.
          _binding.setContainedBinding(_binding.nativeAdBase);
          // Nine frame fields are cleared, one per line, the same count as the FrameLayouts at
          // slots 1 to 9.
          _binding.firstFrame.setTag(null);
          _binding.secondFrame.setTag(null);
          _binding.thirdFrame.setTag(null);
          _binding.fourthFrame.setTag(null);
          _binding.fifthFrame.setTag(null);
          _binding.sixthFrame.setTag(null);
          _binding.seventhFrame.setTag(null);
          _binding.eighthFrame.setTag(null);
          _binding.ninthFrame.setTag(null);
          // Eight more include links follow, one for each include slot other than 12, nine links
          // in all for the nine include bindings cast above.
          _binding.setContainedBinding(_binding.appLockBase);
          _binding.setContainedBinding(_binding.abstractButton);
          _binding.setContainedBinding(_binding.defaultCard);
          _binding.setContainedBinding(_binding.animation);
          _binding.setContainedBinding(_binding.actionButtons);
          _binding.setContainedBinding(_binding.pinCard);
          _binding.setContainedBinding(_binding.pinButton);
          _binding.setContainedBinding(_binding.appLockCard);
          ((RelativeLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_scanner is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/iap_annual_discount_card_0".equals(tag)) {
          Object viewIds = ShieldAnnualBinding.sViewsWithIds;
          // Eight slots under a ConstraintLayout root: a MaterialCardView at 2, an ImageView at 1,
          // a MaterialButton at 6 and four TextViews.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ShieldAnnualBinding.sViewsWithIds);
          MaterialCardView cardAt2 = (MaterialCardView) bindings[2];
          ImageView imageAt1 = (ImageView) bindings[1];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt3 = (TextView) bindings[3];
          // Only component, root and the literal 0 go in.
          ShieldAnnualBinding _binding = new ShieldAnnualBinding(component, view, 0);
          _binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for iap_annual_discount_card is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/iap_basic_card_0".equals(tag)) {
          Object viewIds = ShieldBasicBinding.sViewsWithIds;
          // Nine slots: a card at 1, five ImageViews at 3 to 7, a MaterialButton at 8 and a
          // TextView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ShieldBasicBinding.sViewsWithIds);
          MaterialCardView cardAt1 = (MaterialCardView) bindings[1];
          ImageView imageAt7 = (ImageView) bindings[7];
          ImageView imageAt3 = (ImageView) bindings[3];
          ImageView imageAt5 = (ImageView) bindings[5];
          ImageView imageAt4 = (ImageView) bindings[4];
          ImageView imageAt6 = (ImageView) bindings[6];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          TextView textAt2 = (TextView) bindings[2];
          // The MaterialButton at 8 is the one mapped view this binding receives.
          ShieldBasicBinding _binding = new ShieldBasicBinding(component, view, buttonAt8);
          _binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for iap_basic_card is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/iap_monthly_discount_card_0".equals(tag)) {
          Object idToIndex = ShieldMonthlyBinding.sViewsWithIds;
          // Six slots: a card at 2, an ImageView at 1, a MaterialButton at 5 and TextViews at 3
          // and 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ShieldMonthlyBinding.sViewsWithIds);
          MaterialCardView cardAt2 = (MaterialCardView) bindings[2];
          ImageView imageAt1 = (ImageView) bindings[1];
          MaterialButton buttonAt5 = (MaterialButton) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          ShieldMonthlyBinding _binding = new ShieldMonthlyBinding(component, view, 0);
          _binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for iap_monthly_discount_card is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_adp_ad_0".equals(tag)) {
          Object viewIds = ItemAdpAdBindingImpl.sViewsWithIds;
          // Seven slots under a RelativeLayout root, with a CardView at 3 and a ConstraintLayout
          // at 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ItemAdpAdBindingImpl.sViewsWithIds);
          TextView textAt2 = (TextView) bindings[2];
          ConstraintLayout constraintAt4 = (ConstraintLayout) bindings[4];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          TextView textAt1 = (TextView) bindings[1];
          ImageView imageAt5 = (ImageView) bindings[5];
          CardView cardAt3 = (CardView) bindings[3];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          // Six go in, all but the ConstraintLayout at 4.
          ItemAdpAdBindingImpl _binding = new ItemAdpAdBindingImpl(component, view, textAt2, buttonAt6, textAt1, imageAt5,
              cardAt3, rootLayout);
          _binding.mDirtyFlags = -1L;
          // Three fields have their plain tags cleared: adHeadline, adBody and nativeAdContainer.
          _binding.adHeadline.setTag(null);
          _binding.adBody.setTag(null);
          _binding.nativeAdContainer.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_adp_ad is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_adp_banner_ad_0".equals(tag)) {
          Object includedLayouts = FeaturedSmsBindingImpl.includedLayouts;
          // Three slots. An include table is passed but no id table, so only the tagged views and
          // the include at slot 2 are placed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, FeaturedSmsBindingImpl.includedLayouts, null);
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          // Slot 2 is the included layout's LayoutFeaturedContentViewSmsBinding.
          LayoutFeaturedContentViewSmsBinding nativeAdBinding = (LayoutFeaturedContentViewSmsBinding) bindings[2];
          FeaturedSmsBindingImpl _binding = new FeaturedSmsBindingImpl(component, view, frameAt1, nativeAdBinding);
          _binding.dirtyFlags = -1L;
          _binding.container.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          // The includedBinding field is cast to LayoutFeaturedContentViewSmsBinding before it is
          // linked as the contained include.
          _binding.setContainedBinding((LayoutFeaturedContentViewSmsBinding) _binding.includedBinding);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_adp_banner_ad is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_antivirus_result_0".equals(tag)) {
          Object viewIdMap = VirusAppBindingImpl.viewIdMap;
          // Nine slots under a CardView root: two LinearLayouts, three TextViews, an ImageView and
          // MaterialButtons at 7 and 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, VirusAppBindingImpl.viewIdMap);
          LinearLayout linearAt5 = (LinearLayout) bindings[5];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt4 = (TextView) bindings[4];
          LinearLayout linearAt3 = (LinearLayout) bindings[3];
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          MaterialButton buttonAt7 = (MaterialButton) bindings[7];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          // VirusAppBindingImpl gets only component, root and 0; this class's flag field is
          // dirtyFlags.
          VirusAppBindingImpl _binding = new VirusAppBindingImpl(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_antivirus_result is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_app_check_permission_0".equals(tag)) {
          Object viewIdMap = ThreatDialogBindingImpl.viewIdMap;
          // Nine slots: ShieldActionButtons at 7 and 8, three Guidelines, an ImageView and two
          // TextViews.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ThreatDialogBindingImpl.viewIdMap);
          ShieldActionButton actionButtonAt7 = (ShieldActionButton) bindings[7];
          ShieldActionButton actionButtonAt8 = (ShieldActionButton) bindings[8];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          ImageView imageAt4 = (ImageView) bindings[4];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          // Five go in: both action buttons, the image and the TextViews at 6 then 5.
          ThreatDialogBindingImpl _binding = new ThreatDialogBindingImpl(component, view, actionButtonAt7,
              actionButtonAt8, imageAt4, textAt6, textAt5);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_app_check_permission is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_app_lock_adp_ad_0".equals(tag)) {
          Object viewIdIndexMap = AppLockAdpAdItemBinding.viewIdIndexMap;
          // Nine slots under a RelativeLayout root, including a LottieAnimationView at 4 and a
          // CardView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AppLockAdpAdItemBinding.viewIdIndexMap);
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          LottieAnimationView animationAt4 = (LottieAnimationView) bindings[4];
          TextView textAt7 = (TextView) bindings[7];
          ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          TextView textAt6 = (TextView) bindings[6];
          ImageView imageAt5 = (ImageView) bindings[5];
          CardView cardAt2 = (CardView) bindings[2];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          // Seven go in; only the ConstraintLayout at 3 and the ImageView at 5 are left out.
          AppLockAdpAdItemBinding _binding = new AppLockAdpAdItemBinding(component, view, frameAt1, animationAt4,
              textAt7, buttonAt8, textAt6, cardAt2, rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_app_lock_adp_ad is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_app_lock_rounded_view_a_0".equals(tag)) {
          Object viewIds = ItemAppLockRoundedViewABindingImpl.viewIds;
          // Three slots: the CardView root, an ImageView and a TextView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemAppLockRoundedViewABindingImpl.viewIds);
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          ItemAppLockRoundedViewABindingImpl _binding = new ItemAppLockRoundedViewABindingImpl(component, view, 0);
          _binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_app_lock_rounded_view_a is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/item_app_lock_rounded_view_b_0".equals(tag)) {
          Object viewIds = ItemAppLockRoundedViewBBindingImpl.viewIds;
          // Same tree as case 97, read through this class's own viewIds table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemAppLockRoundedViewBBindingImpl.viewIds);
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          ItemAppLockRoundedViewBBindingImpl _binding = new ItemAppLockRoundedViewBBindingImpl(component, view, 0);
          _binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_app_lock_rounded_view_b is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_app_lock_view_0".equals(tag)) {
          Object viewsWithIds = AppItemBinding.sViewsWithIds;
          // Six slots under a RelativeLayout root: a CardView at 1, a ConstraintLayout at 2, two
          // ImageViews and a TextView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AppItemBinding.sViewsWithIds);
          ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
          ImageView imageAt3 = (ImageView) bindings[3];
          ImageView imageAt5 = (ImageView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          CardView cardAt1 = (CardView) bindings[1];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          // Five go in, all but the ConstraintLayout at 2.
          AppItemBinding _binding = new AppItemBinding(component, view, imageAt3, imageAt5, textAt4, cardAt1,
              rootLayout);
          _binding.mDirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException("The tag for item_app_lock_view is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/item_app_lock_view_a_0".equals(tag)) {
          // item_app_lock_view_a, the last id of this helper, is served by AppCardItemBinding from
          // root and component.
          return new AppCardItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_view_a is invalid. Received: " + tag);
      }
    }
    // All fifty labels here return or throw, so this line is reached only for an id outside 51 to
    // 100.
    return null;
  }

  /**
   * Creates the binding for internal ids 101 to 150 from an already inflated root view, in the
   * same two styles as the other ranges: a binding that finds its views itself is built from the
   * root; otherwise the views are mapped here and passed in. Layouts of this range that no binding
   * class serves and no code inflates (item_banner_ad_email, item_empty_state,
   * item_featured_content_view, layout_lockscreen_snippet, layout_native_ad_settings and
   * layout_pwm_app_card) have no case and give null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A caller gets the null at the end of this method for an id of this block with no label, the
    // same value it would get for an unknown resource id, so it cannot tell the two apart.
    switch(internalId) {
      case 101: {
        if ("layout/item_app_lock_view_b_0".equals(tag)) {
          return new AppBorderCardItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_view_b is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_apps_header_0".equals(tag)) {
          return new TitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_apps_header is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_banner_ad_0".equals(tag)) {
          // item_banner_ad is served by BannerAdBinding, built from root and component.
          return new BannerAdBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_blocked_sender_0".equals(tag)) {
          return new BlockedSenderItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_blocked_sender is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_country_0".equals(tag)) {
          return new ServerItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_hide_app_view_0".equals(tag)) {
          return new AppLockButtonItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_hide_app_view is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_ignore_all_button_0".equals(tag)) {
          return new ItemIgnoreAllButtonBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_ignore_all_button is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_ignored_app_with_permission_0".equals(tag)) {
          return new AppInfoItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_ignored_app_with_permission is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_ignored_permission_0".equals(tag)) {
          return new PermissionItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_ignored_permission is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_native_feed_adp_ad_0".equals(tag)) {
          // Nine slots read through NativeAdFeedBinding.sViewsWithIds, passed inline without first
          // storing the table in a local.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, NativeAdFeedBinding.sViewsWithIds);
          MaterialButton materialButton1 = (MaterialButton) bindings[1];
          FrameLayout frameLayout7 = (FrameLayout) bindings[7];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView8 = (TextView) bindings[8];
          // Five go in: the MaterialButton at 1, the FrameLayout at 7 and TextViews at 2, 3 and 8.
          NativeAdFeedBinding binding = new NativeAdFeedBinding(component, view, materialButton1, frameLayout7, textView2, textView3, textView8);
          binding.mDirtyFlags = -1L;
          // Tags are cleared on the local views directly instead of through binding fields: the
          // button at 1 and the TextViews at 2 and 3, then the RelativeLayout root at 0.
          materialButton1.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_native_feed_adp_ad is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_native_feed_mediated_ad_0".equals(tag)) {
          return new MediatedNativeAdBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_native_feed_mediated_ad is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_permission_check_0".equals(tag)) {
          return new PermissionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_permission_check is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_reminder_task_0".equals(tag)) {
          return new ReminderTaskBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_reminder_task is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_shield_background_theme_selector_0".equals(tag)) {
          return new BackgroundOptionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shield_background_theme_selector is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_sticker_0".equals(tag)) {
          // Two slots: the FrameLayout root and an ImageView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, StickerBinding.viewIds);
          ImageView imageView1 = (ImageView) bindings[1];
          // StickerBinding takes component, root and 0; its flag field is dirtyFlags.
          StickerBinding binding = new StickerBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_vulnerability_list_0".equals(tag)) {
          return new RowCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_vulnerability_list is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_wifi_connected_device_details_list_0".equals(tag)) {
          return new DeviceInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_wifi_connected_device_details_list is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_wifi_connected_device_list_0".equals(tag)) {
          return new DeviceIpBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_wifi_connected_device_list is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/layout_action_button_0".equals(tag)) {
          // Three slots: the FrameLayout root and two MaterialButtons.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ShieldButtonsBinding.sViewsWithIds);
          MaterialButton materialButton1 = (MaterialButton) bindings[1];
          MaterialButton materialButton2 = (MaterialButton) bindings[2];
          // Both buttons go in, slot 1 first.
          ShieldButtonsBinding binding = new ShieldButtonsBinding(component, view, materialButton1, materialButton2);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_action_button is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/layout_ad_feed_qsb_0".equals(tag)) {
          // Six slots under a LinearLayout root, with an AutoCompleteTextView at 4 and an
          // ImageButton at 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, QuickSearchBinding.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
          AutoCompleteTextView autoCompleteTextView4 = (AutoCompleteTextView) bindings[4];
          ImageButton imageButton5 = (ImageButton) bindings[5];
          LinearLayout linearLayout2 = (LinearLayout) bindings[2];
          // This constructor takes the root first and the component last: view, the input at 4,
          // the button at 5, the LinearLayout at 2, then component.
          QuickSearchBinding binding = new QuickSearchBinding(view, autoCompleteTextView4, imageButton5, linearLayout2, component);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_ad_feed_qsb is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/layout_app_lock_card_0".equals(tag)) {
          // Fourteen slots, but only the MaterialButtons at 12 and 13 and the card at 1 are cast.
          // Slots 2 to 11 are neither cast nor passed, so their view types are not checked here.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, LayoutAppLockCardBindingImpl.sViewsWithIds);
          MaterialButton materialButton12 = (MaterialButton) bindings[12];
          MaterialButton materialButton13 = (MaterialButton) bindings[13];
          MaterialCardView materialCardView1 = (MaterialCardView) bindings[1];
          LayoutAppLockCardBindingImpl binding = new LayoutAppLockCardBindingImpl(component, view, materialButton12, materialButton13, materialCardView1);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_app_lock_card is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/layout_applock_success_dialog_0".equals(tag)) {
          // Six slots: a LottieAnimationView at 1, TextViews at 2 to 4 and a MaterialButton at 5,
          // under a ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AppLockSuccessBinding.sViewsWithIds);
          LottieAnimationView lottieAnimationView1 = (LottieAnimationView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          MaterialButton materialButton5 = (MaterialButton) bindings[5];
          // Only component, root and 0 go in.
          AppLockSuccessBinding binding = new AppLockSuccessBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_applock_success_dialog is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/layout_auto_scan_setup_card_0".equals(tag)) {
          // Seven slots. Only the MaterialButton at 6 is cast, and it is the one view passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, AutoScanSetupBinding.sViewsWithIds);
          MaterialButton materialButton6 = (MaterialButton) bindings[6];
          AutoScanSetupBinding binding = new AutoScanSetupBinding(component, view, materialButton6);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_auto_scan_setup_card is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/layout_auto_scan_setup_card_new_0".equals(tag)) {
          // Seven slots as in case 126, but here slot 6 must be a SwitchCompat.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, AutoScanSetupBindingImpl.viewIdMap);
          SwitchCompat switchCompat6 = (SwitchCompat) bindings[6];
          AutoScanSetupBindingImpl binding = new AutoScanSetupBindingImpl(component, view, switchCompat6);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_auto_scan_setup_card_new is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/layout_av_pre_scan_0".equals(tag)) {
          // Eighteen slots. The root at 0 is itself a MaterialCardView, and eleven of the slots
          // are cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, ScanSummaryBindingImpl.viewIdMap);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialCardView materialCardView0 = (MaterialCardView) bindings[0];
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView13 = (ImageView) bindings[13];
          TextView textView14 = (TextView) bindings[14];
          TextView textView17 = (TextView) bindings[17];
          TextView textView5 = (TextView) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          TextView textView11 = (TextView) bindings[11];
          // All eleven cast entries go in, the card root second after the ConstraintLayout at 1.
          ScanSummaryBindingImpl binding = new ScanSummaryBindingImpl(component, view, constraintLayout1, materialCardView0, imageView3, imageView10, imageView13, textView14, textView17, textView5, textView7, textView8, textView11);
          binding.dirtyFlags = -1L;
          // Clears the plain tag on slot 0, the root, so a second getDataBinder call on this same
          // root would find a null tag and throw RuntimeException.
          materialCardView0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_av_pre_scan is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/layout_av_push_app_scan_0".equals(tag)) {
          // Four slots, but only the MaterialCardView root at 0 is read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutAvPushAppScanBinding.viewIdIndexMap);
          MaterialCardView materialCardView0 = (MaterialCardView) bindings[0];
          LayoutAvPushAppScanBinding binding = new LayoutAvPushAppScanBinding(component, view, materialCardView0);
          binding.dirtyFlags = -1L;
          // As in case 128, this clears the root's own plain tag.
          materialCardView0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_av_push_app_scan is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/layout_av_push_scan_result_0".equals(tag)) {
          // Ten slots with a MaterialCardView root; slots 2 and 6 are neither cast nor passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ThreatScanItemBinding.viewIds);
          MaterialCardView materialCardView0 = (MaterialCardView) bindings[0];
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView7 = (ImageView) bindings[7];
          MaterialButton materialButton9 = (MaterialButton) bindings[9];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView1 = (TextView) bindings[1];
          TextView textView8 = (TextView) bindings[8];
          // Eight views go in, the root first.
          ThreatScanItemBinding binding = new ThreatScanItemBinding(component, view, materialCardView0, imageView3, imageView7, materialButton9, textView4, textView5, textView1, textView8);
          binding.mDirtyFlags = -1L;
          materialCardView0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_av_push_scan_result is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/layout_connected_ip_card_0".equals(tag)) {
          // Three slots: the ConstraintLayout root, an ImageView at 1 and a TextView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, IpInfoBinding.viewIds);
          ImageView imageView1 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          IpInfoBinding binding = new IpInfoBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_connected_ip_card is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/layout_default_card_0".equals(tag)) {
          // Same fourteen-slot read as case 124, with buttons at 12 and 13 and the card at 1, but
          // through DefaultRowCardBinding's own table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, DefaultRowCardBinding.sViewsWithIds);
          MaterialButton materialButton12 = (MaterialButton) bindings[12];
          MaterialButton materialButton13 = (MaterialButton) bindings[13];
          MaterialCardView materialCardView1 = (MaterialCardView) bindings[1];
          DefaultRowCardBinding binding = new DefaultRowCardBinding(component, view, materialButton12, materialButton13, materialCardView1);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_default_card is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/layout_draw_over_apps_permission_card_0".equals(tag)) {
          // Five slots: the FrameLayout root, a card at 1, a LottieAnimationView at 2 and
          // TextViews at 3 and 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, PermissionToggleBinding.sViewsWithIds);
          MaterialCardView materialCardView1 = (MaterialCardView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          LottieAnimationView lottieAnimationView2 = (LottieAnimationView) bindings[2];
          // Only the animation at 2 is passed.
          PermissionToggleBinding binding = new PermissionToggleBinding(component, view, lottieAnimationView2);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_draw_over_apps_permission_card is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/layout_featured_content_view_home_0".equals(tag)) {
          // Seventeen slots, five of them cast: the FrameLayout at 7, the Button at 1, TextViews
          // at 2 and 3 and a plain View at 13. The CardView root is cleared later through its own
          // cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, NativeAdBinding.sViewsWithIds);
          FrameLayout frameLayout7 = (FrameLayout) bindings[7];
          Button button1 = (Button) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          View view13 = (View) bindings[13];
          NativeAdBinding binding = new NativeAdBinding(component, view, frameLayout7, button1, textView2, textView3, view13);
          binding.mDirtyFlags = -1L;
          // Clears the plain tags on the Button and the two TextViews before the CardView root.
          button1.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_featured_content_view_home is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_featured_content_view_sms_0".equals(tag)) {
          // Seventeen slots with the Button, TextViews and View at the same indices as case 134,
          // but here the CardView root at 0 is also passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, NewsfeedItemBinding.viewIds);
          CardView cardView0 = (CardView) bindings[0];
          Button button1 = (Button) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          View view13 = (View) bindings[13];
          NewsfeedItemBinding binding = new NewsfeedItemBinding(component, view, cardView0, button1, textView2, textView3, view13);
          binding.mDirtyFlags = -1L;
          button1.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          // The root card's plain tag is cleared last of the four.
          cardView0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_featured_content_view_sms is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_iap_card_0".equals(tag)) {
          // A third fourteen-slot card of the same shape as cases 124 and 132, read through
          // IapRowBinding.sViewsWithIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, IapRowBinding.sViewsWithIds);
          MaterialButton materialButton12 = (MaterialButton) bindings[12];
          MaterialButton materialButton13 = (MaterialButton) bindings[13];
          MaterialCardView materialCardView1 = (MaterialCardView) bindings[1];
          IapRowBinding binding = new IapRowBinding(component, view, materialButton12, materialButton13, materialCardView1);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_iap_card is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_native_applovin_yahoo_0".equals(tag)) {
          // Nine slots: a MaterialButton at 1, three TextViews at 2 to 4, a LinearLayout at 5 and
          // an ImageView at 6; slots 7 and 8 are not read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, LayoutNativeApplovinYahooBindingImpl.sViewsWithIds);
          MaterialButton materialButton1 = (MaterialButton) bindings[1];
          ImageView imageView6 = (ImageView) bindings[6];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          LayoutNativeApplovinYahooBindingImpl binding = new LayoutNativeApplovinYahooBindingImpl(component, view, materialButton1, imageView6, linearLayout5, textView2, textView3, textView4);
          binding.mDirtyFlags = -1L;
          // Four plain tags are cleared on local views, then the RelativeLayout root.
          materialButton1.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          textView4.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_native_applovin_yahoo is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_native_applovin_yahoo_newsfeed_0".equals(tag)) {
          // Same nine-slot shape as case 139, but slot 1 is cast to Button, not MaterialButton,
          // and AdFeedItemBinding receives it.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AdFeedItemBinding.sViewsWithIds);
          Button button1 = (Button) bindings[1];
          ImageView imageView6 = (ImageView) bindings[6];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          AdFeedItemBinding binding = new AdFeedItemBinding(component, view, button1, imageView6, linearLayout5, textView2, textView3, textView4);
          binding.mDirtyFlags = -1L;
          button1.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          textView4.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_native_applovin_yahoo_newsfeed is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_native_applovin_yahoo_settings_0".equals(tag)) {
          // Eight slots. Only the MaterialButton at 1, the TextViews at 2 and 3 and the
          // LinearLayout at 5 are read; slots 4, 6 and 7 are not.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutNativeApplovinYahooSettingsBindingImpl.sViewsWithIds);
          MaterialButton materialButton1 = (MaterialButton) bindings[1];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          LayoutNativeApplovinYahooSettingsBindingImpl binding = new LayoutNativeApplovinYahooSettingsBindingImpl(component, view, materialButton1, linearLayout5, textView2, textView3);
          binding.mDirtyFlags = -1L;
          materialButton1.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_native_applovin_yahoo_settings is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/layout_native_banner_applovin_yahoo_0".equals(tag)) {
          // Six slots: TextViews at 1 and 3, a MaterialButton at 2 and a LinearLayout at 4; slot 5
          // is not read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, NativeAdSmallBinding.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          MaterialButton materialButton2 = (MaterialButton) bindings[2];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // Four go in, in slot order 1, 2, 4, 3.
          NativeAdSmallBinding binding = new NativeAdSmallBinding(component, view, textView1, materialButton2, linearLayout4, textView3);
          binding.mDirtyFlags = -1L;
          textView1.setTag(null);
          materialButton2.setTag(null);
          textView3.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_native_banner_applovin_yahoo is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_one_offer_standard_0".equals(tag)) {
          return new OneOfferBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_one_offer_standard is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_one_offer_standard_v2_0".equals(tag)) {
          return new LayoutOneOfferStandardV2BindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_one_offer_standard_v2 is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/layout_pin_card_0".equals(tag)) {
          // A fourth card of the same fourteen-slot shape, read through
          // PinResolveBinding.viewIdMap, with a dirtyFlags field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, PinResolveBinding.viewIdMap);
          MaterialButton materialButton12 = (MaterialButton) bindings[12];
          MaterialButton materialButton13 = (MaterialButton) bindings[13];
          MaterialCardView materialCardView1 = (MaterialCardView) bindings[1];
          PinResolveBinding binding = new PinResolveBinding(component, view, materialButton12, materialButton13, materialCardView1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_pin_card is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/layout_shield_apps_qsb_0".equals(tag)) {
          // Five slots. The RelativeLayout root at 0 is both passed to the constructor and cleared
          // afterwards.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ShieldAppsQsbBinding.sViewsWithIds);
          AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) bindings[2];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
          // All five entries go in, the root last.
          ShieldAppsQsbBinding binding = new ShieldAppsQsbBinding(component, view, autoCompleteTextView2, linearLayout1, imageView3, linearLayout4, relativeLayout0);
          binding.mDirtyFlags = -1L;
          // As in case 128, clearing the root's plain tag means this same root cannot pass
          // getDataBinder's tag check again.
          relativeLayout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_shield_apps_qsb is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/layout_shield_feed_qsb_0".equals(tag)) {
          // Five slots. The root at 0 is a LinearLayout, and the RelativeLayout at 1 is the one
          // view passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, QuickSearchBarBinding.viewIds);
          AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) bindings[2];
          ImageButton imageButton3 = (ImageButton) bindings[3];
          ImageButton imageButton4 = (ImageButton) bindings[4];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          QuickSearchBarBinding binding = new QuickSearchBarBinding(component, view, relativeLayout1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_shield_feed_qsb is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/layout_shield_main_view_0".equals(tag)) {
          // Two slots: the FrameLayout root and a FrameLayout at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, MainViewBinding.viewIds);
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          // MainViewBinding gets component, root and 0.
          MainViewBinding binding = new MainViewBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_shield_main_view is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/layout_sliding_drawer_view_0".equals(tag)) {
          // Seven slots under a FrameLayout root. The FrameLayout at 3 is passed; those at 4 and 5
          // are not.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, NotifPanelBinding.sViewsWithIds);
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          LottieAnimationView lottieAnimationView2 = (LottieAnimationView) bindings[2];
          FrameLayout frameLayout4 = (FrameLayout) bindings[4];
          FrameLayout frameLayout5 = (FrameLayout) bindings[5];
          ImageView imageView6 = (ImageView) bindings[6];
          FrameLayout frameLayout3 = (FrameLayout) bindings[3];
          NotifPanelBinding binding = new NotifPanelBinding(component, view, frameLayout3);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_sliding_drawer_view is invalid. Received: " + tag);
      }
    }
    // Reached for the ids of this block that have no label above.
    return null;
  }


  // Mapped views are cast to check their types; most of them are not kept.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Labels 151 to 175 are all present, so every id this helper can receive returns a binding or
    // throws.
    switch(internalId) {
      case 151: {
        if ("layout/layout_stats_info_card_0".equals(tag)) {
          Object viewIds = StatsBinding.sViewsWithIds;
          // Fourteen slots: six Guidelines at 2 to 7, a CardView at 8, an ImageView at 9,
          // TextViews at 10 and 11, MaterialButtons at 12 and 13 and a MaterialCardView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, StatsBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          CardView card8 = (CardView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          MaterialButton button12 = (MaterialButton) bindings[12];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button13 = (MaterialButton) bindings[13];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          // Only the MaterialButton at 13 goes in; this class's flag field is dirtyFlags.
          StatsBinding binding = new StatsBinding(component, view, button13);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_stats_info_card is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/layout_threat_info_card_0".equals(tag)) {
          Object viewIds = ThreatsBinding.sViewIdIndexMap;
          // Same fourteen-slot tree as case 151, read through ThreatsBinding.sViewIdIndexMap.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ThreatsBinding.sViewIdIndexMap);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          CardView card8 = (CardView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          MaterialButton button12 = (MaterialButton) bindings[12];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button13 = (MaterialButton) bindings[13];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          // Again only the MaterialButton at 13 is passed, but this class's field is mDirtyFlags.
          ThreatsBinding binding = new ThreatsBinding(component, view, button13);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_threat_info_card is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/layout_vpn_trial_time_remaining_counter_card_0".equals(tag)) {
          Object viewIds = TrialBinding.sViewsWithIds;
          // Four slots: the ConstraintLayout root and TextViews at 1 to 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TrialBinding.sViewsWithIds);
          TextView text3 = (TextView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          TrialBinding binding = new TrialBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_vpn_trial_time_remaining_counter_card is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/layout_walkthrough_default_launcher_shield_a_0".equals(tag)) {
          Object viewIds = LayoutWalkthroughDefaultLauncherShieldABindingImpl.sViewsWithIds;
          // Seven slots. The root at 0 is a ConstraintLayout and is also passed to the
          // constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LayoutWalkthroughDefaultLauncherShieldABindingImpl.sViewsWithIds);
          LinearLayout layout4 = (LinearLayout) bindings[4];
          Button button6 = (Button) bindings[6];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialButton button5 = (MaterialButton) bindings[5];
          TextView text2 = (TextView) bindings[2];
          LottieAnimationView animation3 = (LottieAnimationView) bindings[3];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          // Three go in: the Button at 6, the root and the MaterialButton at 5.
          LayoutWalkthroughDefaultLauncherShieldABindingImpl binding = new LayoutWalkthroughDefaultLauncherShieldABindingImpl(component, view, button6, layout0, button5);
          binding.mDirtyFlags = -1L;
          // buttonSection is the only field whose plain tag is cleared in this case.
          binding.buttonSection.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_default_launcher_shield_a is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/layout_walkthrough_intro_default_0".equals(tag)) {
          Object viewIds = WelcomeSectionBinding.sViewsWithIds;
          // Sixteen slots with the same types at the same indices as case 57, read through
          // WelcomeSectionBinding's own table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, WelcomeSectionBinding.sViewsWithIds);
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline11 = (Guideline) bindings[11];
          ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
          Button button14 = (Button) bindings[14];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          MaterialButton button13 = (MaterialButton) bindings[13];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text15 = (TextView) bindings[15];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          // Only the frame root at 0 is passed, where case 57 also passes its two buttons.
          WelcomeSectionBinding binding = new WelcomeSectionBinding(component, view, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_default is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/layout_walkthrough_intro_default_a_0".equals(tag)) {
          Object viewIds = WelcomeBinding.sViewsWithIds;
          // Fourteen slots. Slots 10 to 13 hold a TextView, an ImageView, a Button and a TextView
          // in place of case 155's ConstraintLayout, two Guidelines and MaterialButton, and there
          // is no slot 14 or 15.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, WelcomeBinding.sViewsWithIds);
          Button button12 = (Button) bindings[12];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text10 = (TextView) bindings[10];
          ImageView image11 = (ImageView) bindings[11];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text13 = (TextView) bindings[13];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          // Four go in: the Button at 12, the ImageView at 11, the TextView at 13 and the frame
          // root.
          WelcomeBinding binding = new WelcomeBinding(component, view, button12, image11, text13, frame0);
          binding.mDirtyFlags = -1L;
          binding.containerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_default_a is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/layout_walkthrough_intro_default_b_0".equals(tag)) {
          Object viewIds = LauncherWelcomeBinding.sViewsWithIds;
          // Fifteen slots: case 156's tree with three ImageViews at 10 to 12, the Button at 13 and
          // the TextView at 14.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, LauncherWelcomeBinding.sViewsWithIds);
          Button button13 = (Button) bindings[13];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image10 = (ImageView) bindings[10];
          ImageView image11 = (ImageView) bindings[11];
          ImageView image12 = (ImageView) bindings[12];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text14 = (TextView) bindings[14];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          // Passes the Button at 13, the ImageView at 12, the TextView at 14 and the root.
          LauncherWelcomeBinding binding = new LauncherWelcomeBinding(component, view, button13, image12, text14, frame0);
          binding.mDirtyFlags = -1L;
          binding.setDefaultContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_default_b is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/layout_walkthrough_intro_default_c_0".equals(tag)) {
          Object viewIds = DefaultShieldBindingImpl.viewIdMap;
          // Same fifteen-slot tree as case 157, read through DefaultShieldBindingImpl.viewIdMap.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, DefaultShieldBindingImpl.viewIdMap);
          Button button13 = (Button) bindings[13];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image10 = (ImageView) bindings[10];
          ImageView image11 = (ImageView) bindings[11];
          ImageView image12 = (ImageView) bindings[12];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text14 = (TextView) bindings[14];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          DefaultShieldBindingImpl binding = new DefaultShieldBindingImpl(component, view, button13, image12, text14, frame0);
          // This class names its flag field dirtyFlags, where case 157's class uses mDirtyFlags.
          binding.dirtyFlags = -1L;
          binding.defaultContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_default_c is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/layout_walkthrough_intro_default_shield_0".equals(tag)) {
          Object viewIds = LayoutWalkthroughIntroDefaultShieldBinding.viewIdIndexMap;
          // Seventeen slots: case 155's sixteen-slot pattern with a LinearLayout inserted at 6,
          // which moves every later index up by one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, LayoutWalkthroughIntroDefaultShieldBinding.viewIdIndexMap);
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline12 = (Guideline) bindings[12];
          ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
          Button button15 = (Button) bindings[15];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          MaterialButton button14 = (MaterialButton) bindings[14];
          TextView text7 = (TextView) bindings[7];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          LinearLayout layout6 = (LinearLayout) bindings[6];
          TextView text8 = (TextView) bindings[8];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image9 = (ImageView) bindings[9];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text16 = (TextView) bindings[16];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          // Five go in: the Button at 15, the MaterialButton at 14, the LinearLayout at 6, the
          // TextView at 16 and the root.
          LayoutWalkthroughIntroDefaultShieldBinding binding = new LayoutWalkthroughIntroDefaultShieldBinding(component, view, button15, button14, layout6, text16, frame0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_default_shield is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/layout_walkthrough_intro_swipeable_0".equals(tag)) {
          Object viewIds = LayoutWalkthroughIntroSwipeableBinding.viewIdIndexMap;
          // Ten slots with a TabLayout at 3 and a ViewPager2 at 2, under a ConstraintLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, LayoutWalkthroughIntroSwipeableBinding.viewIdIndexMap);
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline5 = (Guideline) bindings[5];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          Button button8 = (Button) bindings[8];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialButton button7 = (MaterialButton) bindings[7];
          TabLayout tabs3 = (TabLayout) bindings[3];
          ViewPager2 pager2 = (ViewPager2) bindings[2];
          TextView text9 = (TextView) bindings[9];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          // Six go in: the Button at 8, the root, the MaterialButton at 7, the tabs, the pager and
          // the TextView at 9.
          LayoutWalkthroughIntroSwipeableBinding binding = new LayoutWalkthroughIntroSwipeableBinding(component, view, button8, layout0, button7, tabs3, pager2, text9);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_walkthrough_intro_swipeable is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/layout_wifi_scan_card_0".equals(tag)) {
          Object viewIds = WifiCardBinding.viewIds;
          // Fourteen slots in the same shape as case 151, read through WifiCardBinding.viewIds.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, WifiCardBinding.viewIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          CardView card8 = (CardView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          MaterialButton button12 = (MaterialButton) bindings[12];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button13 = (MaterialButton) bindings[13];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          // Unlike case 151, the constructor gets no mapped view, only component, root and 0.
          WifiCardBinding binding = new WifiCardBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_wifi_scan_card is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/lockscreen_native_adp_ad_0".equals(tag)) {
          Object viewIds = NativeAdEmailBinding.sViewsWithIds;
          // Ten slots under a RelativeLayout root: a Group at 6, a ProgressBar at 7, a CardView at
          // 4 and a MaterialButton at 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, NativeAdEmailBinding.sViewsWithIds);
          Group group6 = (Group) bindings[6];
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          MaterialButton button3 = (MaterialButton) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ImageView image8 = (ImageView) bindings[8];
          ProgressBar progress7 = (ProgressBar) bindings[7];
          CardView card4 = (CardView) bindings[4];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          // Five go in: the TextView at 2, the button at 3, the TextView at 1, the card and the
          // root.
          NativeAdEmailBinding binding = new NativeAdEmailBinding(component, view, text2, button3, text1, card4, layout0);
          binding.mDirtyFlags = -1L;
          // Four fields are cleared: the two TextViews, the button and the container.
          binding.adTitle.setTag(null);
          binding.adButton.setTag(null);
          binding.adDescription.setTag(null);
          binding.adContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for lockscreen_native_adp_ad is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/main_native_banner_ad_0".equals(tag)) {
          Object viewIds = NativeAdCardBinding.sViewsWithIds;
          // Twelve slots, including a Group at 3 and a CardView at 1, under a RelativeLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, NativeAdCardBinding.sViewsWithIds);
          Group group3 = (Group) bindings[3];
          TextView text8 = (TextView) bindings[8];
          TextView text9 = (TextView) bindings[9];
          MaterialButton button10 = (MaterialButton) bindings[10];
          ImageView image4 = (ImageView) bindings[4];
          FrameLayout frame11 = (FrameLayout) bindings[11];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          LinearLayout layout6 = (LinearLayout) bindings[6];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          CardView card1 = (CardView) bindings[1];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          TextView text7 = (TextView) bindings[7];
          // Only the root goes in.
          NativeAdCardBinding binding = new NativeAdCardBinding(component, view, layout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for main_native_banner_ad is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/minus_one_fragment_search_0".equals(tag)) {
          Object viewIds = SearchRowBinding.sViewsWithIds;
          // Five slots under a LinearLayout root, with an AutoCompleteTextView at 3 and a Button
          // at 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, SearchRowBinding.sViewsWithIds);
          AutoCompleteTextView input3 = (AutoCompleteTextView) bindings[3];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          Button button4 = (Button) bindings[4];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          // Only the AutoCompleteTextView is passed.
          SearchRowBinding binding = new SearchRowBinding(component, view, input3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for minus_one_fragment_search is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/native_sms_interstitial_item_43b_0".equals(tag)) {
          Object viewIds = InterstitialItemBinding.sViewsWithIds;
          // Seven slots. Slots 1 and 2 are cast only to View, and both go to the constructor with
          // the frame root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, InterstitialItemBinding.sViewsWithIds);
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ImageButton imageButton6 = (ImageButton) bindings[6];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          TextView text4 = (TextView) bindings[4];
          View child1 = (View) bindings[1];
          View child2 = (View) bindings[2];
          InterstitialItemBinding binding = new InterstitialItemBinding(component, view, frame0, child1, child2);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for native_sms_interstitial_item_43b is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/new_fragment_search_0".equals(tag)) {
          Object viewIds = SearchBarBinding.viewIds;
          // Six slots under a LinearLayout root, shaped like case 123 except that slot 3 is a
          // LinearLayout where case 123 has a RelativeLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, SearchBarBinding.viewIds);
          AutoCompleteTextView input4 = (AutoCompleteTextView) bindings[4];
          ImageButton imageButton5 = (ImageButton) bindings[5];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          TextView text1 = (TextView) bindings[1];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          // Same argument order as case 123, root first and component last, but the LinearLayout
          // passed third comes from slot 3, not slot 2.
          SearchBarBinding binding = new SearchBarBinding(view, input4, imageButton5, layout3, component);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for new_fragment_search is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/new_item_antivirus_result_0".equals(tag)) {
          Object viewIds = VirusAlertBinding.viewIds;
          // Fourteen slots: six Guidelines at 1 to 6, a CardView at 7, an ImageView at 8,
          // TextViews at 9 to 11 and MaterialButtons at 12 and 13, under a MaterialCardView root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, VirusAlertBinding.viewIds);
          TextView text9 = (TextView) bindings[9];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline1 = (Guideline) bindings[1];
          TextView text11 = (TextView) bindings[11];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline4 = (Guideline) bindings[4];
          CardView card7 = (CardView) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          MaterialButton button12 = (MaterialButton) bindings[12];
          MaterialButton button13 = (MaterialButton) bindings[13];
          // Six go in, the TextViews in the order 9, 11, 10.
          VirusAlertBinding binding = new VirusAlertBinding(component, view, text9, text11, text10, image8, button12, button13);
          binding.mDirtyFlags = -1L;
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for new_item_antivirus_result is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/notification_permission_item_0".equals(tag)) {
          Object viewIds = NotificationPermissionItemBindingImpl.sViewsWithIds;
          // Eight slots under a RelativeLayout root, with a CardView at 1 and a ConstraintLayout
          // at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, NotificationPermissionItemBindingImpl.sViewsWithIds);
          TextView text6 = (TextView) bindings[6];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          TextView text5 = (TextView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image7 = (ImageView) bindings[7];
          CardView card1 = (CardView) bindings[1];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          // Only the root goes in.
          NotificationPermissionItemBindingImpl binding = new NotificationPermissionItemBindingImpl(component, view, layout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for notification_permission_item is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/shield_native_adp_0".equals(tag)) {
          Object viewIds = NativeNewsfeedBinding.sViewsWithIds;
          // Ten slots with the MaterialCardView root at 0, a Group at 4 and a Guideline at 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, NativeNewsfeedBinding.sViewsWithIds);
          TextView text7 = (TextView) bindings[7];
          ImageView image6 = (ImageView) bindings[6];
          FrameLayout frame5 = (FrameLayout) bindings[5];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          Group group4 = (Group) bindings[4];
          MaterialCardView card0 = (MaterialCardView) bindings[0];
          MaterialButton button9 = (MaterialButton) bindings[9];
          Guideline guideline8 = (Guideline) bindings[8];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // Three go in: the card root and the TextViews at 2 and 1.
          NativeNewsfeedBinding binding = new NativeNewsfeedBinding(component, view, card0, text2, text1);
          binding.mDirtyFlags = -1L;
          // Clears the card root and both TextViews.
          binding.cardView.setTag(null);
          binding.titleView.setTag(null);
          binding.bodyView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for shield_native_adp is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/shield_native_al_0".equals(tag)) {
          Object viewIds = AdOverlayBinding.sViewsWithIds;
          // Twenty-one slots under a MaterialCardView root: nine Guidelines, FrameLayouts at 10
          // and 20 and a second card at 12.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, null, AdOverlayBinding.sViewsWithIds);
          TextView text13 = (TextView) bindings[13];
          MaterialCardView card12 = (MaterialCardView) bindings[12];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline6 = (Guideline) bindings[6];
          TextView text19 = (TextView) bindings[19];
          TextView text17 = (TextView) bindings[17];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline3 = (Guideline) bindings[3];
          MaterialButton button18 = (MaterialButton) bindings[18];
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline4 = (Guideline) bindings[4];
          ImageView image11 = (ImageView) bindings[11];
          FrameLayout frame10 = (FrameLayout) bindings[10];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          FrameLayout frame20 = (FrameLayout) bindings[20];
          LinearLayout layout14 = (LinearLayout) bindings[14];
          MaterialCardView card0 = (MaterialCardView) bindings[0];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline16 = (Guideline) bindings[16];
          TextView text15 = (TextView) bindings[15];
          Guideline guideline5 = (Guideline) bindings[5];
          // Only the root card goes in.
          AdOverlayBinding binding = new AdOverlayBinding(component, view, card0);
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for shield_native_al is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/wifi_native_adp_0".equals(tag)) {
          Object viewIds = WifiNativeAdpBindingImpl.sViewsWithIds;
          // Seventeen slots under a CardView root, among them a share button view at 16, an
          // ImageButton at 15 and a plain View at 13.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, WifiNativeAdpBindingImpl.sViewsWithIds);
          TextView text9 = (TextView) bindings[9];
          ShareButton shareButton16 = (ShareButton) bindings[16];
          ImageView image8 = (ImageView) bindings[8];
          FrameLayout frame7 = (FrameLayout) bindings[7];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          Group group5 = (Group) bindings[5];
          ImageButton imageButton15 = (ImageButton) bindings[15];
          ProgressBar progress6 = (ProgressBar) bindings[6];
          CardView card0 = (CardView) bindings[0];
          Button button3 = (Button) bindings[3];
          ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
          Guideline guideline11 = (Guideline) bindings[11];
          TextView text2 = (TextView) bindings[2];
          TextView text14 = (TextView) bindings[14];
          TextView text12 = (TextView) bindings[12];
          TextView text1 = (TextView) bindings[1];
          View child13 = (View) bindings[13];
          // Five go in: the card root, the Button at 3, the TextViews at 2 and 1 and the View at
          // 13.
          WifiNativeAdpBindingImpl binding = new WifiNativeAdpBindingImpl(component, view, card0, button3, text2, text1, child13);
          binding.mDirtyFlags = -1L;
          ((CardView) binding.mediaContainer).setTag(null);
          ((Button) binding.ctaButton).setTag(null);
          // mediaContainer and ctaButton are cast before their tags are cleared; bodyText and
          // headlineText are cleared directly.
          binding.bodyText.setTag(null);
          binding.headlineText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for wifi_native_adp is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/wifi_native_banner_adp_0".equals(tag)) {
          Object viewIds = WifiNativeBannerAdpBindingImpl.sViewsWithIds;
          // Ten slots in the same shape as case 162, read through this class's own table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, WifiNativeBannerAdpBindingImpl.sViewsWithIds);
          Group group6 = (Group) bindings[6];
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          MaterialButton button3 = (MaterialButton) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ImageView image8 = (ImageView) bindings[8];
          ProgressBar progress7 = (ProgressBar) bindings[7];
          CardView card4 = (CardView) bindings[4];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          // Four go in; unlike case 162, the CardView at 4 is left out.
          WifiNativeBannerAdpBindingImpl binding = new WifiNativeBannerAdpBindingImpl(component, view, text2, button3, text1, layout0);
          binding.dirtyFlags = -1L;
          binding.headlineText.setTag(null);
          binding.ctaButton.setTag(null);
          binding.bodyText.setTag(null);
          binding.overlayLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for wifi_native_banner_adp is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/wifi_scanner_details_card_0".equals(tag)) {
          Object viewIds = WifiScanDetailsBinding.sViewsWithIds;
          // Thirty-four slots under a ConstraintLayout root, the most of any case in this helper.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 34, null, WifiScanDetailsBinding.sViewsWithIds);
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          ImageView image12 = (ImageView) bindings[12];
          ImageView image24 = (ImageView) bindings[24];
          ImageView image30 = (ImageView) bindings[30];
          ImageView image21 = (ImageView) bindings[21];
          ImageView image18 = (ImageView) bindings[18];
          ImageView image15 = (ImageView) bindings[15];
          ImageView image9 = (ImageView) bindings[9];
          LottieAnimationView animation13 = (LottieAnimationView) bindings[13];
          LottieAnimationView animation25 = (LottieAnimationView) bindings[25];
          LottieAnimationView animation22 = (LottieAnimationView) bindings[22];
          LottieAnimationView animation19 = (LottieAnimationView) bindings[19];
          LottieAnimationView animation16 = (LottieAnimationView) bindings[16];
          LottieAnimationView animation10 = (LottieAnimationView) bindings[10];
          LinearLayout layout28 = (LinearLayout) bindings[28];
          MaterialButton button31 = (MaterialButton) bindings[31];
          MaterialButton button32 = (MaterialButton) bindings[32];
          RecyclerView list27 = (RecyclerView) bindings[27];
          TextView text11 = (TextView) bindings[11];
          TextView text23 = (TextView) bindings[23];
          TextView text26 = (TextView) bindings[26];
          TextView text29 = (TextView) bindings[29];
          TextView text20 = (TextView) bindings[20];
          TextView text6 = (TextView) bindings[6];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text17 = (TextView) bindings[17];
          TextView text14 = (TextView) bindings[14];
          TextView text33 = (TextView) bindings[33];
          TextView text8 = (TextView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text2 = (TextView) bindings[2];
          // Twenty-six go in, six ImageViews, six LottieAnimationViews and nine TextViews among
          // them, so each run of same-typed neighbours must keep the constructor's order.
          WifiScanDetailsBinding binding = new WifiScanDetailsBinding(component, view, card1, image12, image24, image21, image18, image15, image9, animation13, animation25,
              animation22, animation19, animation16, animation10, layout28, button31, button32, list27, text11, text26, text20,
              text6, text4, text17, text14, text33, text8);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for wifi_scanner_details_card is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/wifi_scanner_no_network_card_0".equals(tag)) {
          Object viewIds = PinRowBinding.sViewsWithIds;
          // Thirteen slots: case 151's tree without the MaterialButton at 13, so the button at 12
          // is the last slot.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, PinRowBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          CardView card8 = (CardView) bindings[8];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button12 = (MaterialButton) bindings[12];
          TextView text11 = (TextView) bindings[11];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          // The MaterialButton at 12 is the only view passed.
          PinRowBinding binding = new PinRowBinding(component, view, button12);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for wifi_scanner_no_network_card is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/wifi_scanner_permission_card_0".equals(tag)) {
          Object viewIds = WifiPermissionBinding.sViewsWithIds;
          // Four slots: the ConstraintLayout root, a TextView at 1, an ImageView at 2 and a
          // MaterialButton at 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, WifiPermissionBinding.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          MaterialButton button3 = (MaterialButton) bindings[3];
          TextView text1 = (TextView) bindings[1];
          WifiPermissionBinding binding = new WifiPermissionBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for wifi_scanner_permission_card is invalid. Received: " + tag);
      }
    }
    // Every label from 151 to 175 returns or throws, so this return is reached only for an id
    // outside the block.
    return null;
  }

  /**
   * Names the other mappers the data-binding runtime should consult alongside this one; here there
   * is one, the base adapters mapper from the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on each call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable id back into its name by reading DataBindingKeys.keyNames at that id; no
   * range check is made here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = DataBindingKeys.keyNames.get(localId);
    return tmpBrId;
  }

  /**
   * Reverse of the string the helpers check: maps a root tag such as layout/fragment_faq_0 to the
   * layout's resource id, or to 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a null key never reaches the lookup.
    if (tag == null) {
      return 0;
    }
    // A miss yields null, so the value is held as an Integer and tested before unboxing; unboxing
    // null directly would throw NullPointerException.
    Integer tmpVal = LayoutBindingMap.layoutIdsByName.get(tag);
    // 0 stands for no layout, the same meaning a 0 from the internal lookup table has in
    // getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }
}
