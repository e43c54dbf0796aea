package ads.interstitial;

import app.collections.EnumEntries;
import app.enums.EnumEntriesFactory;

public enum NativeAdType {
    NativeBanner,
    NativeSettings,
    NativeStandard,
    NativeNewsfeed;

    /**
     * The entries list is built once from values() and shared by every caller.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());
    public static EnumEntries getEntries() {
        return entries;
    }
}
