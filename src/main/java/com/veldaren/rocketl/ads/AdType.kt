/*
 * Lists ad kinds, each paired with the string value naming it.
 */
package com.veldaren.rocketl.ads

enum class AdType(val value:String) {
    KEYWORD_BLOCK("keyword_block"), EMAIL_AD("email_ad"), NATIVE_AD("native_ad"),
    BANNER_AD("banner_Ad"), APP_VIEW_INTERSTITIAL("interstitial"), SUGGESTED_SEARCH("suggested_search")
}
