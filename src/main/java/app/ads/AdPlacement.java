/*
 * Maps each ad placement to a short string tag returned by getValue, with getEntries giving every
 * constant as one cached list.
 */
package app.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdPlacement {
    KEYWORD_BLOCK("keyword_block"),

    EMAIL_AD("email_ad"),

    NATIVE_AD("native_ad"),

    BANNER_AD("banner_Ad"),

    APP_VIEW_INTERSTITIAL("interstitial"),

    SUGGESTED_SEARCH("suggested_search"),

    REWARDED_AD("rewarded_ad");

    private static final EnumEntries<AdPlacement> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    AdPlacement(String value) {
        this.value = value;
    }

    public static EnumEntries<AdPlacement> getEntries() {
        return $ENTRIES;
    }

    /**
     * The tag can differ from the constant name, e.g. APP_VIEW_INTERSTITIAL gives "interstitial"
     * and BANNER_AD gives "banner_Ad" with that casing.
     */
    public final String getValue() {
        return this.value;
    }
}
