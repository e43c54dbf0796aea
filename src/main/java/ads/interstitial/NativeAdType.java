/*
 * Four native ad layouts; getEntries returns one list of them, built once from values().
 */
package ads.interstitial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeAdType {
    NativeBanner,
    NativeSettings,
    NativeStandard,
    NativeNewsfeed;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return entries;
    }
}
