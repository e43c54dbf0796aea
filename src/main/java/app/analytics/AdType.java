/*
 * Each AdType constant carries a fixed string identifier, read through getValue, while getEntries
 * hands out one entry list built from values() when the enum class initialises and shared by every
 * caller.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdType {
    NATIVE_AD("native_ad_newsfeed"),
    EMAIL_AD("email_ad"),
    INTERSTITIAL_AD("appview_interstitial"),
    MARKETPLACE_TILES("marketplace_tiles"),
    SUGGESTED_SEARCH("suggested_search");

    private static final EnumEntries<AdType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    AdType(String value) {
        this.value = value;
    }

    public static EnumEntries<AdType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
