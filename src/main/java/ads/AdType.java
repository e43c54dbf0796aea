package ads;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries the string returned by getAdType. That string differs from the constant
 * name, so KEYWORD_BLOCK gives "BraroNo".
 */
public enum AdType {
    INTERSTITIAL("Interstitial"),
    NATIVE("Native"),
    BANNER("Banner"),
    KEYWORD_BLOCK("BraroNo"),
    TILE("Tile"),
    SUGGESTED_SEARCH("SuggestedSearch"),
    FEATURED_CONTENT("FeaturedContent"),
    SEARCH("Search");

    private static final EnumEntries<AdType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String adType;

    AdType(String adType) {
        this.adType = adType;
    }

    public static EnumEntries<AdType> getEntries() {
        return $ENTRIES;
    }

    public final String getAdType() {
        return this.adType;
    }
}
