/*
 * Pairs each int array of attribute ids with int index constants that give each attribute's
 * position in that array. Within every array the values rise, and the index constants number the
 * entries in that same order, so Favorite_y = 10 names the eleventh and last entry of Favorite.
 * Arrays and indices are public static and not final, and array elements can also be overwritten,
 * so any change is seen by every reader. Reordering or inserting into an array requires
 * renumbering its indices to match, or lookups will silently read the wrong attribute.
 */
package com.dravirio.home;

public abstract class StyleableAttrIds {
    /**
     * Single-entry arrays like this one accept index 0 only.
     */
    public static int[] BaseContainerView = {2130969583};
    public static int BaseContainerView_revealBackground = 0;
    /**
     * Two entries: descriptionSelectedColor at 0 and descriptionUnselectedColor at 1 follow the
     * array's rising values.
     */
    public static int[] BigSquareIapSubscriptionOfferView = {2130968949, 2130968950};
    public static int BigSquareIapSubscriptionOfferView_descriptionSelectedColor = 0;
    public static int BigSquareIapSubscriptionOfferView_descriptionUnselectedColor = 1;
    /**
     * Six entries, indices 0 to 5; BubbleTextView_layoutHorizontal = 5 reads the last one,
     * 2130969222.
     */
    public static int[] BubbleTextView = {2130968742, 2130968928, 2130968943, 2130969135, 2130969140, 2130969222};
    public static int BubbleTextView_centerVertically = 0;
    public static int BubbleTextView_customShadows = 1;
    public static int BubbleTextView_deferShadowGeneration = 2;
    public static int BubbleTextView_iconDisplay = 3;
    public static int BubbleTextView_iconSizeOverride = 4;
    public static int BubbleTextView_layoutHorizontal = 5;
    public static int[] ButtonDropTarget = {2130969123};
    public static int ButtonDropTarget_hideParentOnDisable = 0;
    /**
     * Two entries: Extra_key = 0 reads 2130969205 and Extra_value = 1 reads 2130969931.
     */
    public static int[] Extra = {2130969205, 2130969931};
    public static int Extra_key = 0;
    public static int Extra_value = 1;
    /**
     * Eleven entries: Favorite_className = 0 selects 2130968787 and Favorite_y = 10 selects
     * 2130969969; an index of 11 or more would fall outside the array.
     */
    public static int[] Favorite = {2130968787, 2130968878, 2130969134, 2130969493, 2130969594, 2130969667, 2130969668, 2130969875, 2130969927, 2130969968, 2130969969};
    public static int Favorite_className = 0;
    public static int Favorite_container = 1;
    public static int Favorite_icon = 2;
    public static int Favorite_packageName = 3;
    public static int Favorite_screen = 4;
    public static int Favorite_spanX = 5;
    public static int Favorite_spanY = 6;
    public static int Favorite_title = 7;
    public static int Favorite_uri = 8;
    public static int Favorite_x = 9;
    public static int Favorite_y = 10;
    /**
     * GifView_gif = 0 reads 2130969106 and GifView_paused = 1 reads 2130969513.
     */
    public static int[] GifView = {2130969106, 2130969513};
    public static int GifView_gif = 0;
    public static int GifView_paused = 1;
    /**
     * Twenty-three entries, indices 0 to 22; the selected and border colour entries at 16 to 19
     * hold the consecutive values 2130969609 to 2130969612.
     */
    public static int[] IapSubscriptionOfferView = {2130968937, 2130969000, 2130969167, 2130969168, 2130969169, 2130969170, 2130969175, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969557, 2130969609, 2130969610, 2130969611, 2130969612, 2130969922, 2130969923, 2130969924};
    public static int IapSubscriptionOfferView_defaultElevation = 0;
    public static int IapSubscriptionOfferView_emboldenUnselectedText = 1;
    public static int IapSubscriptionOfferView_isAdFree = 2;
    public static int IapSubscriptionOfferView_isBestOffer = 3;
    public static int IapSubscriptionOfferView_isBestValue = 4;
    public static int IapSubscriptionOfferView_isLifeTimeAdFree = 5;
    public static int IapSubscriptionOfferView_isPremiumPlusAdFree = 6;
    public static int IapSubscriptionOfferView_offerBackgroundColor = 7;
    public static int IapSubscriptionOfferView_offerLength = 8;
    public static int IapSubscriptionOfferView_offerTextColor = 9;
    public static int IapSubscriptionOfferView_oldPrice = 10;
    public static int IapSubscriptionOfferView_oldPriceEnabled = 11;
    public static int IapSubscriptionOfferView_oldPriceStrikethroughColor = 12;
    public static int IapSubscriptionOfferView_oldPriceStrikethroughEnabled = 13;
    public static int IapSubscriptionOfferView_oldPriceTextColor = 14;
    public static int IapSubscriptionOfferView_price = 15;
    public static int IapSubscriptionOfferView_selected = 16;
    public static int IapSubscriptionOfferView_selectedBackgroundColor = 17;
    public static int IapSubscriptionOfferView_selectedBorderColor = 18;
    public static int IapSubscriptionOfferView_selectedTextColor = 19;
    public static int IapSubscriptionOfferView_unselectedBackgroundColor = 20;
    public static int IapSubscriptionOfferView_unselectedBorderColor = 21;
    public static int IapSubscriptionOfferView_unselectedTextColor = 22;
    /**
     * Include_folderItems = 0 reads 2130969087 and Include_workspace = 1 reads 2130969967.
     */
    public static int[] Include = {2130969087, 2130969967};
    public static int Include_folderItems = 0;
    public static int Include_workspace = 1;
    /**
     * The constant's name repeats the array name plus the attribute name, giving
     * InsettableFrameLayout_Layout_layout_ignoreInsets = 0 for the single entry.
     */
    public static int[] InsettableFrameLayout_Layout = {2130969285};
    public static int InsettableFrameLayout_Layout_layout_ignoreInsets = 0;
    /**
     * Fourteen entries, indices 0 to 13; InvariantDeviceProfile_numRows = 13 reads 2130969470.
     */
    public static int[] InvariantDeviceProfile = {2130968938, 2130969132, 2130969143, 2130969144, 2130969218, 2130969407, 2130969409, 2130969414, 2130969451, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470};
    public static int InvariantDeviceProfile_defaultLayoutId = 0;
    public static int InvariantDeviceProfile_hotseatIconSize = 1;
    public static int InvariantDeviceProfile_iconTextSize = 2;
    public static int InvariantDeviceProfile_iconTextSizeUnit = 3;
    public static int InvariantDeviceProfile_launcherIconSize = 4;
    public static int InvariantDeviceProfile_minAllAppsPredictionColumns = 5;
    public static int InvariantDeviceProfile_minHeightDps = 6;
    public static int InvariantDeviceProfile_minWidthDps = 7;
    public static int InvariantDeviceProfile_name = 8;
    public static int InvariantDeviceProfile_numColumns = 9;
    public static int InvariantDeviceProfile_numFolderColumns = 10;
    public static int InvariantDeviceProfile_numFolderRows = 11;
    public static int InvariantDeviceProfile_numHotseatIcons = 12;
    public static int InvariantDeviceProfile_numRows = 13;
    /**
     * Four entries, indices 0 to 3; MaterialLockscreen_next_button = 3 reads 2130969463.
     */
    public static int[] MaterialLockscreen = {2130968803, 2130968944, 2130969207, 2130969463};
    public static int MaterialLockscreen_code_view = 0;
    public static int MaterialLockscreen_delete_button = 1;
    public static int MaterialLockscreen_key_button = 2;
    public static int MaterialLockscreen_next_button = 3;
    /**
     * One entry, read with NotificationTheme_notificationTextColor = 0.
     */
    public static int[] NotificationTheme = {2130969464};
    public static int NotificationTheme_notificationTextColor = 0;
    public static int[] PagedView = {2130969502};
    public static int PagedView_pageIndicator = 0;
    /**
     * Three entries; PreloadIconDrawable_ringOutset = 2 reads 2130969585.
     */
    public static int[] PreloadIconDrawable = {2130968652, 2130969163, 2130969585};
    public static int PreloadIconDrawable_background = 0;
    public static int PreloadIconDrawable_indicatorSize = 1;
    public static int PreloadIconDrawable_ringOutset = 2;
    /**
     * Seven entries. The first, 16842948, is far below the rest, so it sorts first and takes index
     * 0.
     */
    public static int[] RMSlidingDrawer = {16842948, 2130968626, 2130968634, 2130968694, 2130968879, 2130969112, 2130969898};
    /**
     * These indices are not in declaration order: allowSingleTap is 1 and the next line's
     * android_orientation is 0, because an index follows the entry's position in the array, not
     * where the constant is written.
     */
    public static int RMSlidingDrawer_allowSingleTap = 1;
    public static int RMSlidingDrawer_android_orientation = 0;
    public static int RMSlidingDrawer_animateOnClick = 2;
    public static int RMSlidingDrawer_bottomOffset = 3;
    public static int RMSlidingDrawer_content = 4;
    public static int RMSlidingDrawer_handle = 5;
    public static int RMSlidingDrawer_topOffset = 6;
    public static int[] RMTagView = {2130968633};
    public static int RMTagView_animateInflation = 0;
    /**
     * One entry; RectangleIapSubscriptionOfferView_dotEnabled = 0 is its only valid index.
     */
    public static int[] RectangleIapSubscriptionOfferView = {2130968970};
    public static int RectangleIapSubscriptionOfferView_dotEnabled = 0;
    /**
     * Twenty-three consecutive values, so index i reads 2130969721 + i; StepView_sv_typeface = 22
     * reads 2130969743.
     */
    public static int[] StepView = {2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743};
    public static int StepView_sv_animationDuration = 0;
    public static int StepView_sv_animationType = 1;
    public static int StepView_sv_background = 2;
    public static int StepView_sv_doneCircleColor = 3;
    public static int StepView_sv_doneCircleRadius = 4;
    public static int StepView_sv_doneStepLineColor = 5;
    public static int StepView_sv_doneStepMarkColor = 6;
    public static int StepView_sv_doneTextColor = 7;
    public static int StepView_sv_nextStepLineColor = 8;
    public static int StepView_sv_nextTextColor = 9;
    public static int StepView_sv_selectedCircleColor = 10;
    public static int StepView_sv_selectedCircleRadius = 11;
    public static int StepView_sv_selectedStepNumberColor = 12;
    public static int StepView_sv_selectedTextColor = 13;
    public static int StepView_sv_stepLineWidth = 14;
    public static int StepView_sv_stepNumberTextSize = 15;
    public static int StepView_sv_stepPadding = 16;
    public static int StepView_sv_stepViewStyle = 17;
    public static int StepView_sv_steps = 18;
    public static int StepView_sv_stepsNumber = 19;
    public static int StepView_sv_textPadding = 20;
    public static int StepView_sv_textSize = 21;
    public static int StepView_sv_typeface = 22;
    /**
     * Thirteen entries, indices 0 to 12; WindView_windTextY = 12 reads 2130969952.
     */
    public static int[] WindView = {2130968670, 2130968685, 2130969212, 2130969472, 2130969527, 2130969553, 2130969554, 2130969555, 2130969556, 2130969662, 2130969950, 2130969951, 2130969952};
    public static int WindView_barometerTickSpacing = 0;
    public static int WindView_bigPoleX = 1;
    public static int WindView_labelFontSize = 2;
    public static int WindView_numericFontSize = 3;
    public static int WindView_poleBottomY = 4;
    public static int WindView_pressure = 5;
    public static int WindView_pressureLineY = 6;
    public static int WindView_pressureTextX = 7;
    public static int WindView_pressureTextY = 8;
    public static int WindView_smallPoleX = 9;
    public static int WindView_windSpeed = 10;
    public static int WindView_windTextX = 11;
    public static int WindView_windTextY = 12;
}
