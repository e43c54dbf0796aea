package ads;

import entrylist.EntryList;

import enumutil.EnumSupport;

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

    private static final EntryList $ENTRIES = EnumSupport.entriesOf(values());
    private final String adType;

    AdType(String adType) {
        this.adType = adType;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final String getAdType() {
        return this.adType;
    }
}
