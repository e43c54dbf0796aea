/*
 * Names two ad endpoint paths, with each constant holding its relative path; getUrl returns that
 * path and getEntries returns one EnumEntries list of both, built once.
 */
package app.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdEndpoint {
    KEYWORD_BLOCK("/ad/brarono"),
    INTERSTITIAL("/ad/appviewinterstitial");

    private static final EnumEntries<AdEndpoint> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String url;

    AdEndpoint(String url) {
        this.url = url;
    }

    public static EnumEntries<AdEndpoint> getEntries() {
        return $ENTRIES;
    }

    public final String getUrl() {
        return this.url;
    }
}
