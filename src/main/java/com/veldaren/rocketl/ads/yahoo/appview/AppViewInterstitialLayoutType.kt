package com.veldaren.rocketl.ads.yahoo.appview

import androidx.annotation.LayoutRes
import com.applock.launcher.R
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.DEFAULT_COLORS
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.RAINBOW_COLORS
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.RAINBOW_COLORS_V2
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.RAINBOW_COLORS_V3
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.SMS_ELEVATED_BTN_BLACK_COLORS
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.SMS_ELEVATED_BTN_GRAY_COLORS
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.SMS_STACK_COLORS
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.SMS_STACK_COLORS_V2
import com.veldaren.rocketl.ads.yahoo.appview.AppViewInterstitialLayoutTests.SMS_TWO_TONE_COLORS
import java.util.Locale

/**
 * Each constant pairs a screen layout with an item layout. Colors default to an empty list, so
 * entries without a palette must cope with no colors.
 */
enum class AppViewInterstitialLayoutType(@LayoutRes val activityLayout: Int, @LayoutRes val itemLayout: Int, val colors: List<Int> = emptyList()) {
    DEFAULT(R.layout.native_interstitial_activity, R.layout.native_interstitial_buzzword, DEFAULT_COLORS),
    WHITE_SEE_IT_CTA(R.layout.native_sms_interstial_activity, R.layout.native_sms_interstitial_item),
    SMS_TWO_TONE(R.layout.native_sms_interstitial_activity_47, R.layout.native_sms_interstitial_item_47, SMS_TWO_TONE_COLORS),
    SMS_STACK(R.layout.native_sms_interstitial_activity_43, R.layout.native_sms_interstitial_item_43, SMS_STACK_COLORS),
    SMS_STACK_V2(R.layout.native_sms_interstitial_activity_43b, R.layout.native_sms_interstitial_item_43b, SMS_STACK_COLORS_V2),
    SMS_ELEVATED_BTN_GRAY(R.layout.native_sms_interstitial_activity_44, R.layout.native_sms_interstitial_item_44, SMS_ELEVATED_BTN_GRAY_COLORS),
    /**
     * Shares layouts with SMS_ELEVATED_BTN_GRAY and differs only in its color palette.
     */
    SMS_ELEVATED_BTN_BLACK(R.layout.native_sms_interstitial_activity_44, R.layout.native_sms_interstitial_item_44, SMS_ELEVATED_BTN_BLACK_COLORS),
    SMS_SQUARES(R.layout.native_sms_interstitial_activity_46, R.layout.native_sms_interstitial_item_46),
    /**
     * Same layouts and colors as SMS_TWO_TONE, so the two differ only by their constant and its
     * toString value.
     */
    SMS_TWO_TONE_UNDERLINED(R.layout.native_sms_interstitial_activity_47, R.layout.native_sms_interstitial_item_47, SMS_TWO_TONE_COLORS),
    BLUE_SEARCH(R.layout.app_view_interstitial_activity_36, R.layout.item_app_view_interstitial_36),
    RAINBOW_NUMBERED(R.layout.app_view_interstitial_activity_36, R.layout.item_app_view_interstitial_40, RAINBOW_COLORS),
    RAINBOW_NUMBERED_V2(R.layout.app_view_interstitial_activity_36b, R.layout.item_app_view_interstitial_41, RAINBOW_COLORS_V2),
    DARK_RAINBOW_NUMBERED(R.layout.app_view_interstitial_activity_41, R.layout.item_app_view_interstitial_40, RAINBOW_COLORS),
    DARK_RAINBOW_NUMBERED_V2(R.layout.app_view_interstitial_activity_36c, R.layout.item_app_view_interstitial_41, RAINBOW_COLORS_V3),
    SMS_NEW(R.layout.app_view_interstitial_activity_36d, R.layout.item_app_view_interstitial_42, DEFAULT_COLORS),
    SMS_NEW_V2(R.layout.app_view_interstitial_activity_36e, R.layout.item_app_view_interstitial_42, DEFAULT_COLORS),
    EMAIL_HOME_NEW(R.layout.fragment_multi_keyword_wt, R.layout.item_multi_keyword_variant_1, DEFAULT_COLORS);

    /**
     * Locale.ROOT keeps the lowercase form the same on every device locale, e.g. SMS_STACK_V2
     * gives "sms_stack_v2". Renaming a constant changes this string.
     */
    override fun toString(): String {
        return name.toLowerCase(Locale.ROOT)
    }

    companion object {
        @JvmStatic
        val SMS_TESTS = arrayOf(SMS_TWO_TONE, SMS_STACK, SMS_ELEVATED_BTN_GRAY, SMS_ELEVATED_BTN_BLACK, SMS_SQUARES, SMS_TWO_TONE_UNDERLINED)
        @JvmStatic
        val EMAIL_TESTS = arrayOf(DEFAULT, WHITE_SEE_IT_CTA)
        @JvmStatic
        val SHIELD_TESTS = arrayOf(SMS_STACK)
        @JvmStatic
        val SHIELD_NEW_TESTS = arrayOf(SMS_STACK, EMAIL_HOME_NEW)
    }
}
