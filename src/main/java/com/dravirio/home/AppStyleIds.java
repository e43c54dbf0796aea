/*
 * Holds one named int id per style, read statically by name from elsewhere in the app. The class
 * declares no methods and no constructor body, so it serves only as a namespace for its fields.
 * Every field is public static and not final, so any code can reassign one at run time and every
 * later reader sees the new value; read a field at the point of use rather than caching it if that
 * matters.
 */
package com.dravirio.home;

/**
 * Being abstract, the class cannot be created with new; its fields are reached through the class
 * name.
 */
public abstract class AppStyleIds {
    /**
     * No two fields share a value. Values mostly rise in the same order as the names but are not
     * contiguous: AppUsageTheme is 2131951629 while the next field, BaseLauncherTheme, is
     * 2131951898, so an id cannot be derived from its neighbour by adding one.
     */
    public static int AlertDialogStyle = 2131951618;
    public static int AppShapeAppearance_Button = 2131951626;
    public static int AppShapeAppearance_Fab = 2131951627;
    public static int AppThemeNoAction = 2131951628;
    public static int AppUsageTheme = 2131951629;
    public static int BaseLauncherTheme = 2131951898;
    public static int BlackBarLauncherTheme = 2131951899;
    public static int BlueBarLauncherTheme = 2131951900;
    public static int CircularDeterminateProgressBar = 2131951904;
    public static int CustomCardViewStyle = 2131951905;
    public static int CustomChipChoice = 2131951906;
    public static int CustomOverscroll = 2131951907;
    public static int CustomOverscroll_Dark = 2131951908;
    public static int CustomOverscroll_Light = 2131951909;
    public static int CustomProgressBarTheme = 2131951910;
    public static int DialogAnimation = 2131951911;
    public static int DialogFragmentTheme = 2131951912;
    public static int DropTargetButton = 2131951913;
    public static int DropTargetButtonBase = 2131951914;
    public static int EmailHomeTheme = 2131951917;
    public static int EmailWalkthroughPremiumStyle = 2131951918;
    public static int EmailWalkthroughPremiumStyle_DarkBackground = 2131951919;
    public static int ExpandedToolbarTitleTextAppearance = 2131951921;
    public static int ExtendedFloatingActionButton_BottomAnchorTopRoundCorners = 2131951922;
    public static int FullScreenDialogStyle = 2131951938;
    public static int FunctionDatePickerStyle = 2131951939;
    public static int FunctionReminderDayOfWeekStyle = 2131951940;
    public static int FunctionSearchViewStyle = 2131951941;
    public static int FunctionTimePickerStyle = 2131951942;
    /**
     * Icon and its three suffixed variants take consecutive values, 2131951943 through 2131951946,
     * so here neighbours happen to be one apart; do not rely on that elsewhere.
     */
    public static int Icon = 2131951943;
    public static int Icon_AllApps = 2131951944;
    public static int Icon_DeepShortcut = 2131951945;
    public static int Icon_Folder = 2131951946;
    public static int InboxViewTitleTextAppearance = 2131951947;
    public static int LauncherTheme = 2131951949;
    public static int LauncherTheme_AdAttribution = 2131951950;
    public static int LauncherTheme_AdAttributionRounded = 2131951951;
    public static int LauncherTipActivity = 2131951952;
    public static int LauncherTipToolbarStyle = 2131951953;
    public static int LockscreenPickerStyle = 2131951954;
    /**
     * The MaterialLockscreen entries run from 2131951975 to 2131951981 without gaps, and the
     * Messenger entries that follow resume at 2131951996.
     */
    public static int MaterialLockscreenButtonStyle = 2131951975;
    public static int MaterialLockscreenCheckBox = 2131951976;
    public static int MaterialLockscreenCodeStyle = 2131951977;
    public static int MaterialLockscreenDeleteButtonStyle = 2131951978;
    public static int MaterialLockscreenFingerprintButtonStyle = 2131951979;
    public static int MaterialLockscreenNextButtonStyle = 2131951980;
    public static int MaterialLockscreenStyle = 2131951981;
    public static int MessengerDialogAnimation = 2131951996;
    public static int MessengerDialogStyle = 2131951997;
    public static int MessengerWalkthroughPremiumStyle = 2131951998;
    public static int MessengerWalkthroughPremiumStyle_BigSquareAdFreeOffer = 2131951999;
    public static int MessengerWalkthroughPremiumStyle_BigSquarePurpleIapOffer = 2131952000;
    public static int MessengerWalkthroughPremiumStyle_RectangleGoldIapOffer = 2131952001;
    public static int MessengerWalkthroughPremiumStyle_RectangleNormalIapOffer = 2131952002;
    public static int MessengerWalkthroughPremiumStyle_RectanglePurpleIapOffer = 2131952003;
    public static int MessengerWalkthroughPremiumStyle_RectanglePurpleIapOfferAdFree = 2131952004;
    public static int MessengerWalkthroughPremiumStyle_RectanglePurpleIapOfferLifeTimeAdFree = 2131952005;
    public static int MessengerWalkthroughPremiumStyle_RectanglePurpleIapOfferPremiumPlusAdFree = 2131952006;
    public static int MessengerWalkthroughPremiumStyle_RectanglePurpleSimpleIapOffer = 2131952007;
    public static int MessengerWalkthroughPremiumStyle_SquareNormalIapOffer = 2131952008;
    public static int MessengerWalkthroughPremiumStyle_SquarePurpleIapOffer = 2131952009;
    public static int MessengerWalkthroughPremiumStyle_SquareYellowIapOffer = 2131952010;
    public static int MyLockNextButtonStyle = 2131952011;
    public static int MyLockScreenStyle = 2131952012;
    public static int NotificationTheme = 2131952014;
    public static int PopupMenu = 2131952029;
    public static int PreloadIcon = 2131952061;
    public static int PreloadIcon_Folder = 2131952062;
    public static int RatingBar = 2131952063;
    public static int RatingBarDialog = 2131952064;
    public static int RegularTheme = 2131952065;
    public static int RoundCheckBox = 2131952066;
    public static int RoundRadioButton = 2131952067;
    /**
     * The order breaks here: ShapeAppearanceOverlay_card_custom_corners at 2131952139 is declared
     * before ShapeAppearance_Coupon_Card at 2131952085, so declaration order is not numeric order
     * and code searching these values cannot assume sorted input.
     */
    public static int ShapeAppearanceOverlay_Button_Rounded = 2131952120;
    public static int ShapeAppearanceOverlay_card_custom_corners = 2131952139;
    public static int ShapeAppearance_Coupon_Card = 2131952085;
    public static int ShapeAppearance_Sports_RoundCard = 2131952115;
    public static int ShapeAppearance_Sports_Team_Card = 2131952116;
    /**
     * The Shield-prefixed entries run consecutively from 2131952140 to 2131952148.
     */
    public static int ShieldAppCompatFullscreen = 2131952140;
    public static int ShieldAppCompatLightNoActionBar = 2131952141;
    public static int ShieldAppViewInterstitialCompatFullscreen = 2131952142;
    public static int ShieldFabAppearance = 2131952143;
    public static int ShieldPopupMenuStyle = 2131952144;
    public static int ShieldStyledExtendedFAB = 2131952145;
    public static int ShieldTabStyle = 2131952146;
    public static int ShieldTabTextAppearance = 2131952147;
    public static int ShieldTheme = 2131952148;
    public static int Spinner = 2131952150;
    public static int StepView = 2131952151;
    public static int StoreTheme = 2131952152;
    public static int StyledExtendedFloatingActionButton = 2131952153;
    public static int SwitchTextAppearance = 2131952154;
    public static int TablayoutTabStyle = 2131952155;
    public static int TaskDialogAnimation = 2131952156;
    public static int TextInputLayoutTextStyle = 2131952293;
    /**
     * Theme is 2131952294, one above TextInputLayoutTextStyle, and the Theme_ variants below it
     * jump ahead, starting at 2131952309.
     */
    public static int Theme = 2131952294;
    public static int Theme_AppCompat_FullScreen = 2131952309;
    public static int Theme_AppCompat_FullScreen_BlackBorder = 2131952310;
    public static int Theme_AppCompat_FullScreen_Gmail = 2131952311;
    public static int Theme_Coupon_AppBarOverlay = 2131952320;
    public static int Theme_DarkWalkthroughDialog = 2131952321;
    public static int Theme_WalkthroughDialog = 2131952405;
    public static int ToggleButtonStyle = 2131952506;
    public static int TransparentTheme = 2131952507;
    public static int WalkthroughInfoDialogAnimation = 2131952508;
    public static int WalkthroughTheme = 2131952509;
    public static int WhiteBarLauncherTheme = 2131952510;
    /**
     * Another break in order: WidgetContainerTheme (2131952860) comes before Widget_Button_Toggle,
     * which is lower at 2131952584.
     */
    public static int WidgetContainerTheme = 2131952860;
    public static int Widget_Button_Toggle = 2131952584;
    /**
     * The lower-case names at the end continue the rising sequence from 2131952861 up to
     * 2131952912; their naming style carries no meaning the code relies on.
     */
    public static int animation_slide_down_exit = 2131952861;
    public static int email_tab_view_text = 2131952899;
    public static int feed_item_style = 2131952900;
    public static int interstitial_buzzword_holder_style = 2131952901;
    public static int interstitial_buzzword_holder_style_finance = 2131952902;
    public static int interstitial_buzzword_style = 2131952903;
    public static int material_button_minimal_letter_spacing = 2131952904;
    public static int style_dialog = 2131952910;
    /**
     * transparent_theme (2131952912) is a separate id from TransparentTheme (2131952507); names
     * that differ only in case and underscores are not aliases, so pick the field by its exact
     * name.
     */
    public static int transparent_theme = 2131952912;
}
