/*
 * Holds fixed lists of Int values, written as negative hex literals, grouped by design name for
 * the interstitial layouts. SMS_TWO_TONE_COLORS and SMS_STACK_COLORS hold the same six values in
 * the same order.
 */
package app.walkthrough.adapter

object AppViewInterstitialLayoutTests {
    internal val SMS_TWO_TONE_COLORS = listOf(
        -0xff82b7,
        -0x39be8,
        -0xee9c4b,
        -0x9de993,
        -0xd0c171,
        -0x25937f
    )

    internal val SMS_STACK_COLORS = listOf(
        -0xff82b7,
        -0x39be8,
        -0xee9c4b,
        -0x9de993,
        -0xd0c171,
        -0x25937f
    )

    /**
     * Holds the same five values as RAINBOW_COLORS_V3, in a different order.
     */
    internal val SMS_STACK_COLORS_V2 = listOf(
        -0xf08a44,
        -0xa59e4,
        -0xea6d6,
        -0x99d26f,
        -0xe55786
    )

    /**
     * Differs from SMS_ELEVATED_BTN_BLACK_COLORS only in its third entry.
     */
    internal val SMS_ELEVATED_BTN_GRAY_COLORS = listOf(
        -0xff2b84,
        -0x39be8,
        -0x9de993,
        -0x11c8a6,
        -0x888538
    )

    internal val SMS_ELEVATED_BTN_BLACK_COLORS = listOf(
        -0xff2b84,
        -0x39be8,
        -0xff7f01,
        -0x11c8a6,
        -0x888538
    )

    internal val DEFAULT_COLORS = listOf(
        -0xda2c3,
        -0xd60fb,
        -0x683062,
        -0x682f36,
        -0x674e31
    )

    internal val RAINBOW_COLORS = listOf(
        -0xda1c3,
        -0xd60fb,
        -0x683062,
        -0x683035,
        -0x684e31
    )

    /**
     * Differs from RAINBOW_COLORS_V3 only in its fourth entry.
     */
    internal val RAINBOW_COLORS_V2 = listOf(
            -0xea6d6,
            -0xa59e4,
            -0xf08a44,
            -0xefcfdb,
            -0x99d26f
    )

    internal val RAINBOW_COLORS_V3 = listOf(
            -0xea6d6,
            -0xa59e4,
            -0xf08a44,
            -0xe55786,
            -0x99d26f
    )
}
