package launcher;

/**
 * Where a Shield shortcut was placed, as reported with it.
 */
public enum ShortcutPlacement {
    SHIELD_HOMESCREEN_PLACEMENT("shield_homescreen_placement");

    public final String location;

    ShortcutPlacement(String location) {
        this.location = location;
    }
}
