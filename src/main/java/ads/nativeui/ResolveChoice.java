/*
 * The two choices ResolveChoiceClickListener passes, with its item, to the host's listener.
 */
package ads.nativeui;

public enum ResolveChoice { IGNORE,  RESOLVE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {

        return $ENTRIES;
    }

}
