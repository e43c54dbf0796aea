/*
 * Lists walkthrough step kinds; a position is the declaration index, so 0 is SWIPE_RIGHT and 5 is
 * INTRO_DEFAULT.
 */
package com.veldaren.rocketl.customcontent.ui.fragments.walkthrough

enum class ShieldWalkthroughComponentType {
    SWIPE_RIGHT,
    ANTIVIRUS,
    INTERSTITIAL,
    APP_LOCK,
    SECONDARY_DEFAULT,
    INTRO_DEFAULT;

    companion object {
        private var values = ShieldWalkthroughComponentType.values()

        fun numComponents(): Int {
            return values.size
        }

        /**
         * Positions outside 0..5 throw an index exception.
         */
        fun getByPosition(position: Int): ShieldWalkthroughComponentType {
            return values[position]
        }
    }
}
