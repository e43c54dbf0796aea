package com.dravirio.home;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Holds the layout ID constants and the lookup table used to map internal layout IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values start at 1, not 0, and run without gaps up to 175. 0 is left free because
   * SparseIntArray.get returns 0 for a key it does not hold, so a 0 from INTERNAL_LAYOUT_ID_LOOKUP
   * can only mean "no mapping". Names are in alphabetical order, and the values follow that order.
   * Adding a layout in its sorted place therefore shifts every later value by one, and anything in
   * this class that stores or compares these numbers has to move with them. These are private
   * compile-time constants, so only this class reads them, and javac copies each value into the
   * code that uses it.
   */
  private static final int LAYOUT_ACTIVITYANIMATIONSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYAPPUSAGE = 2;

  private static final int LAYOUT_ACTIVITYAUTOLOCK = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMIZATIONSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYFULLSCREENGALLERY = 5;

  private static final int LAYOUT_ACTIVITYHIDEAPPS = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYTESTADFEED = 8;

  private static final int LAYOUT_ACTIVITYUNINSTALLOPTOUT = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEWINTERSTITIAL = 10;

  private static final int LAYOUT_ADAPTERCOLORPALETTE = 11;

  private static final int LAYOUT_ADAPTERHEADERLAYOUT = 12;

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

  /**
   * This name sorts directly after FRAGMENTDEFAULTPROMPTDIALOG because it extends that name, so
   * the two hold adjacent values, 33 and 34. Swapping them raises no error, since both values are
   * valid entries.
   */
  private static final int LAYOUT_FRAGMENTDEFAULTPROMPTDIALOGTEST = 34;

  private static final int LAYOUT_FRAGMENTDIALOGRATEUS = 35;

  private static final int LAYOUT_FRAGMENTDIALOGSTICKERS = 36;

  private static final int LAYOUT_FRAGMENTFAQ = 37;

  private static final int LAYOUT_FRAGMENTFAQDETAIL = 38;

  private static final int LAYOUT_FRAGMENTHIDEAPPS = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTHOMEUPDATED = 41;

  private static final int LAYOUT_FRAGMENTIAPPROMPTALPHA = 42;

  private static final int LAYOUT_FRAGMENTIAPPROMPTALPHADISCOUNT = 43;

  private static final int LAYOUT_FRAGMENTIAPPROMPTBETA = 44;

  private static final int LAYOUT_FRAGMENTIAPPROMPTCHARLIE = 45;

  private static final int LAYOUT_FRAGMENTIMAGEGALLERY = 46;

  private static final int LAYOUT_FRAGMENTLAUNCHEREXPLANATION = 47;

  private static final int LAYOUT_FRAGMENTLAUNCHERTIPITEM = 48;

  private static final int LAYOUT_FRAGMENTLIMITEDTIMEOFFER = 49;

  private static final int LAYOUT_FRAGMENTLOCATIONPERMISSIONCONSENT = 50;

  private static final int LAYOUT_FRAGMENTMALWARELIST = 51;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 52;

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

  /**
   * Names differing only in a trailing letter or suffix, such as this one, 171, 81 and 84, are
   * separate layouts with their own values. Keep the spelling exactly as written, because the
   * alphabetical numbering depends on it.
   */
  private static final int LAYOUT_FRAGMENTWALKTHROUGHAPPLOCKA = 81;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHPERMISSIONS = 82;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHRIGHTSWIPE = 83;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHWELCOMESHIELDA = 84;

  private static final int LAYOUT_FRAGMENTWELCOMEWALKTHROUGH = 85;

  private static final int LAYOUT_FRAGMENTWIFICONNECTEDDEVICES = 86;

  private static final int LAYOUT_FRAGMENTWIFIRESULTINFO = 87;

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

  private static final int LAYOUT_ITEMAPPLOCKVIEWA = 100;

  private static final int LAYOUT_ITEMAPPLOCKVIEWB = 101;

  private static final int LAYOUT_ITEMAPPSHEADER = 102;

  private static final int LAYOUT_ITEMBANNERAD = 103;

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

  /**
   * This is the highest value. It equals the number of constants and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, both 175. Adding one layout makes all three 176.
   */
  private static final int LAYOUT_WIFISCANNERPERMISSIONCARD = 175;

  /**
   * The initial capacity of 175 matches the constant count, one slot per layout, so filling the
   * table never reallocates. The size is only a starting capacity: put beyond 175 entries grows
   * the backing arrays rather than failing. Keys are kept sorted and found by binary search, so a
   * lookup among 175 entries takes at most 8 comparisons, since 2^7 = 128 < 175 <= 256 = 2^8. A
   * put with a key already present overwrites the old value, so a duplicate key keeps only its
   * last mapping. A missing key returns 0, which no constant above uses. The field is static
   * final, so the table is created once when the class loads and is shared by every instance; the
   * reference cannot be reassigned, though its contents can still change.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

}
