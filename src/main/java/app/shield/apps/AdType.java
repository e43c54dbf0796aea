/*
 * Lists two ad kinds, each mapped through getValue to a fixed string key.
 */
package app.shield.apps;

public enum AdType {
    NATIVE_AD("native_ad_newsfeed"),
    EMAIL_AD("email_ad");
    
    private final String value;

    /**
     * Built once from values() when the class loads, and returned unchanged by getEntries.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    AdType(String value) {
        this.value = value;
    }
    public final String getValue() {
        return value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

}
