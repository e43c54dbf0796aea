/*
 * Holds attribute identifiers as public static int fields, one per name, read by other code
 * through the class name. Names run in ASCII order and values rise strictly with them, so no two
 * fields share a value.
 */
package com.dravirio.home;

/**
 * The class is abstract and has only static members, so it is used through its fields and never
 * instantiated.
 */
public abstract class AttrIds {
    /**
     * The fields are not final, so any code can reassign them, and readers see whatever value is
     * current at the time of the read.
     */
    public static int allowSingleTap = 2130968626;
    public static int animateInflation = 2130968633;
    public static int animateOnClick = 2130968634;
    /**
     * ColorResIds also has a field named background, with a different value, so code must say
     * which class it means.
     */
    public static int background = 2130968652;
    public static int barometerTickSpacing = 2130968670;
    public static int bigPoleX = 2130968685;
    public static int bottomOffset = 2130968694;
    public static int centerVertically = 2130968742;
    public static int className = 2130968787;
    public static int code_view = 2130968803;
    /**
     * ColorResIds also has a colorSecondary with its own value; the two are not interchangeable.
     */
    public static int colorSecondary = 2130968847;
    public static int container = 2130968878;
    public static int content = 2130968879;
    public static int customShadows = 2130968928;
    public static int defaultElevation = 2130968937;
    public static int defaultLayoutId = 2130968938;
    public static int deferShadowGeneration = 2130968943;
    public static int delete_button = 2130968944;
    public static int descriptionSelectedColor = 2130968949;
    public static int descriptionUnselectedColor = 2130968950;
    public static int dotEnabled = 2130968970;
    public static int emboldenUnselectedText = 2130969000;
    public static int folderItems = 2130969087;
    public static int gif = 2130969106;
    public static int handle = 2130969112;
    public static int hideParentOnDisable = 2130969123;
    public static int hotseatIconSize = 2130969132;
    public static int icon = 2130969134;
    public static int iconDisplay = 2130969135;
    public static int iconSizeOverride = 2130969140;
    public static int iconTextSize = 2130969143;
    public static int iconTextSizeUnit = 2130969144;
    public static int indicatorSize = 2130969163;
    public static int isAdFree = 2130969167;
    public static int isBestOffer = 2130969168;
    public static int isBestValue = 2130969169;
    public static int isLifeTimeAdFree = 2130969170;
    public static int isPremiumPlusAdFree = 2130969175;
    public static int key = 2130969205;
    public static int key_button = 2130969207;
    public static int labelFontSize = 2130969212;
    public static int launcherIconSize = 2130969218;
    public static int layoutHorizontal = 2130969222;
    public static int layout_ignoreInsets = 2130969285;
    /**
     * Each identifier is a separate value; names that look related, such as minHeightDps and
     * minWidthDps, still hold distinct numbers.
     */
    public static int minAllAppsPredictionColumns = 2130969407;
    public static int minHeightDps = 2130969409;
    public static int minWidthDps = 2130969414;
    public static int name = 2130969451;
    public static int next_button = 2130969463;
    public static int notificationTextColor = 2130969464;
    public static int numColumns = 2130969466;
    public static int numFolderColumns = 2130969467;
    public static int numFolderRows = 2130969468;
    public static int numHotseatIcons = 2130969469;
    public static int numRows = 2130969470;
    public static int numericFontSize = 2130969472;
    public static int offerBackgroundColor = 2130969474;
    public static int offerLength = 2130969475;
    public static int offerTextColor = 2130969476;
    public static int oldPrice = 2130969477;
    public static int oldPriceEnabled = 2130969478;
    public static int oldPriceStrikethroughColor = 2130969479;
    public static int oldPriceStrikethroughEnabled = 2130969480;
    public static int oldPriceTextColor = 2130969481;
    public static int packageName = 2130969493;
    public static int pageIndicator = 2130969502;
    public static int paused = 2130969513;
    public static int poleBottomY = 2130969527;
    public static int pressure = 2130969553;
    public static int pressureLineY = 2130969554;
    public static int pressureTextX = 2130969555;
    public static int pressureTextY = 2130969556;
    public static int price = 2130969557;
    public static int resolve = 2130969581;
    public static int revealBackground = 2130969583;
    public static int ringOutset = 2130969585;
    public static int screen = 2130969594;
    public static int selected = 2130969609;
    public static int selectedBackgroundColor = 2130969610;
    public static int selectedBorderColor = 2130969611;
    public static int selectedTextColor = 2130969612;
    /**
     * ColorResIds has a shield_blue with a different value from this one, so qualify it with the
     * class name.
     */
    public static int shield_blue = 2130969621;
    public static int smallPoleX = 2130969662;
    public static int spanX = 2130969667;
    public static int spanY = 2130969668;
    /**
     * The sv_ fields hold one unbroken run of consecutive values from sv_animationDuration to
     * sv_typeface.
     */
    public static int sv_animationDuration = 2130969721;
    public static int sv_animationType = 2130969722;
    public static int sv_background = 2130969723;
    public static int sv_doneCircleColor = 2130969724;
    public static int sv_doneCircleRadius = 2130969725;
    public static int sv_doneStepLineColor = 2130969726;
    public static int sv_doneStepMarkColor = 2130969727;
    public static int sv_doneTextColor = 2130969728;
    public static int sv_nextStepLineColor = 2130969729;
    public static int sv_nextTextColor = 2130969730;
    public static int sv_selectedCircleColor = 2130969731;
    public static int sv_selectedCircleRadius = 2130969732;
    public static int sv_selectedStepNumberColor = 2130969733;
    public static int sv_selectedTextColor = 2130969734;
    public static int sv_stepLineWidth = 2130969735;
    public static int sv_stepNumberTextSize = 2130969736;
    public static int sv_stepPadding = 2130969737;
    public static int sv_stepViewStyle = 2130969738;
    public static int sv_steps = 2130969739;
    public static int sv_stepsNumber = 2130969740;
    public static int sv_textPadding = 2130969741;
    public static int sv_textSize = 2130969742;
    public static int sv_typeface = 2130969743;
    public static int title = 2130969875;
    public static int topOffset = 2130969898;
    /**
     * ColorResIds also has a turmeric_yellow field, and its value differs from the one here.
     */
    public static int turmeric_yellow = 2130969921;
    public static int unselectedBackgroundColor = 2130969922;
    public static int unselectedBorderColor = 2130969923;
    public static int unselectedTextColor = 2130969924;
    public static int uri = 2130969927;
    public static int value = 2130969931;
    public static int windSpeed = 2130969950;
    public static int windTextX = 2130969951;
    public static int windTextY = 2130969952;
    public static int workspace = 2130969967;
    /**
     * x and y hold adjacent values and, like every other field, can be reassigned at runtime.
     */
    public static int x = 2130969968;
    public static int y = 2130969969;
}
