/*
 * Lists the two ad networks; getEntries returns their EnumEntries, built once from values().
 */
package app.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdNetwork {
    ADMOB,
    ADP;

    private static final EnumEntries<AdNetwork> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdNetwork> getEntries() {
        return $ENTRIES;
    }
}
