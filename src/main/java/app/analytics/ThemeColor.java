/*
 * Lists the selectable theme colours, each tied to one colour resource ID from ColorResIds;
 * ThemeColorResolver scans these constants in declaration order and picks the first whose
 * getColorId equals the stored ID.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.dravirio.home.ColorResIds;

public enum ThemeColor {

    /**
     * Constant names and resource names differ (NAVY holds teal_900), so matching is by resource
     * ID alone.
     */
    NAVY(ColorResIds.teal_900),
    SHIELD_BLUE(ColorResIds.blue_800),
    BLUE(ColorResIds.light_blue_700),
    AQUA(ColorResIds.light_blue_a100),
    TEAL(ColorResIds.cyan_400),
    OLIVE(ColorResIds.green_600),
    GREEN(ColorResIds.green_500),
    LIME(ColorResIds.green_a400),
    YELLOW(ColorResIds.yellow_a700),
    ORANGE(ColorResIds.yellow_900),
    RED(ColorResIds.red_500),
    MARRON(ColorResIds.pink_900),
    FUCHSIA(ColorResIds.purple_a400),
    PURPLE(ColorResIds.purple_500),
    BLACK(ColorResIds.black),
    GRAY(ColorResIds.grey_500),
    SILVER(ColorResIds.grey_300),
    WHITE(ColorResIds.white);

    private static final EnumEntries<ThemeColor> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int colorId;

    ThemeColor(int colorId) {
        this.colorId = colorId;
    }

    public static EnumEntries<ThemeColor> getEntries() {
        return $ENTRIES;
    }

    public final int getColorId() {
        return colorId;
    }
}
