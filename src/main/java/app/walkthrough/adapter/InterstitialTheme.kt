package app.walkthrough.adapter

import androidx.annotation.LayoutRes
import com.dravirio.home.LayoutIds
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.DEFAULT_COLORS
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.RAINBOW_COLORS
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.RAINBOW_COLORS_V2
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.RAINBOW_COLORS_V3
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.SMS_ELEVATED_BTN_BLACK_COLORS
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.SMS_ELEVATED_BTN_GRAY_COLORS
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.SMS_STACK_COLORS
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.SMS_STACK_COLORS_V2
import app.walkthrough.adapter.AppViewInterstitialLayoutTests.SMS_TWO_TONE_COLORS
import java.util.Locale

/**
 * Each constant pairs a screen layout with an item layout. Colors default to an empty list, so
 * entries without a palette must cope with no colors.
 */
enum class InterstitialTheme(@LayoutRes val activityLayout: Int, @LayoutRes val itemLayout: Int, val colors: List<Int> = emptyList()) {
    DEFAULT(LayoutIds.native_interstitial_activity, LayoutIds.native_interstitial_buzzword, DEFAULT_COLORS),
    WHITE_SEE_IT_CTA(LayoutIds.native_sms_interstial_activity, LayoutIds.native_sms_interstitial_item),
    CARD(LayoutIds.native_sms_interstitial_activity_47, LayoutIds.native_sms_interstitial_item_47, SMS_TWO_TONE_COLORS),
    SEGMENTED(LayoutIds.native_sms_interstitial_activity_43, LayoutIds.native_sms_interstitial_item_43, SMS_STACK_COLORS),
    SEGMENTED_COMPACT(LayoutIds.native_sms_interstitial_activity_43b, LayoutIds.native_sms_interstitial_item_43b, SMS_STACK_COLORS_V2),
    ACCENT_CARD(LayoutIds.native_sms_interstitial_activity_44, LayoutIds.native_sms_interstitial_item_44, SMS_ELEVATED_BTN_GRAY_COLORS),
    /**
     * Shares layouts with ACCENT_CARD and differs only in its color palette.
     */
    TINTED_CARD(LayoutIds.native_sms_interstitial_activity_44, LayoutIds.native_sms_interstitial_item_44, SMS_ELEVATED_BTN_BLACK_COLORS),
    UNDERLINED(LayoutIds.native_sms_interstitial_activity_46, LayoutIds.native_sms_interstitial_item_46),
    /**
     * Same layouts and colors as CARD, so the two differ only by their constant and its
     * toString value.
     */
    CARD_UNDERLINED(LayoutIds.native_sms_interstitial_activity_47, LayoutIds.native_sms_interstitial_item_47, SMS_TWO_TONE_COLORS),
    BLUE_SEARCH(LayoutIds.app_view_interstitial_activity_36, LayoutIds.item_app_view_interstitial_36),
    NUMBERED_DARK(LayoutIds.app_view_interstitial_activity_36, LayoutIds.item_app_view_interstitial_40, RAINBOW_COLORS),
    FLAT(LayoutIds.app_view_interstitial_activity_36b, LayoutIds.item_app_view_interstitial_41, RAINBOW_COLORS_V2),
    NUMBERED(LayoutIds.app_view_interstitial_activity_41, LayoutIds.item_app_view_interstitial_40, RAINBOW_COLORS),
    FLAT_COMPACT(LayoutIds.app_view_interstitial_activity_36c, LayoutIds.item_app_view_interstitial_41, RAINBOW_COLORS_V3),
    ACTION(LayoutIds.app_view_interstitial_activity_36d, LayoutIds.item_app_view_interstitial_42, DEFAULT_COLORS),
    ACTION_COMPACT(LayoutIds.app_view_interstitial_activity_36e, LayoutIds.item_app_view_interstitial_42, DEFAULT_COLORS),
    CLICKABLE_ROW(LayoutIds.fragment_multi_keyword_wt, LayoutIds.item_multi_keyword_variant_1, DEFAULT_COLORS),
    BADGE(LayoutIds.native_interstitial_activity, LayoutIds.native_interstitial_buzzword, DEFAULT_COLORS),
    SHIELD_ALL_BLUE(LayoutIds.app_view_interstitial_shield_all_blue, LayoutIds.item_app_view_interstitial_shield_all_blue);

    /**
     * Locale.ROOT keeps the lowercase form the same on every device locale, e.g. SEGMENTED_COMPACT
     * gives "segmented_compact". Renaming a constant changes this string.
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }

    companion object {
        @JvmStatic
        val SMS_TESTS = arrayOf(CARD, SEGMENTED, ACCENT_CARD, TINTED_CARD, UNDERLINED, CARD_UNDERLINED)
        @JvmStatic
        val EMAIL_TESTS = arrayOf(DEFAULT, WHITE_SEE_IT_CTA)
        @JvmStatic
        val SHIELD_TESTS = arrayOf(SEGMENTED)
        @JvmStatic
        val SHIELD_NEW_TESTS = arrayOf(SEGMENTED, CLICKABLE_ROW)
    }
}
