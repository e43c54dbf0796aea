package theme;

import android.app.WallpaperColors;
import android.graphics.Color;

/**
 * The wallpaper's colours that the home screen takes on: colors holds the primary, secondary and
 * tertiary colour (as many as the wallpaper gives), darkText whether dark text reads on it.
 */
public final class ThemeColors {
    public final int[] colors;
    public final boolean darkText;

    public ThemeColors(int[] colors, boolean darkText) {
        this.colors = colors;
        this.darkText = darkText;
    }

    public static ThemeColors from(WallpaperColors wallpaper) {
        Color[] all = {wallpaper.getPrimaryColor(), wallpaper.getSecondaryColor(), wallpaper.getTertiaryColor()};
        int count = 0;
        int[] colors = new int[all.length];
        for (Color c : all) {
            if (c != null) {
                colors[count++] = c.toArgb();
            }
        }
        int[] found = new int[count];
        System.arraycopy(colors, 0, found, 0, count);
        boolean darkText = (wallpaper.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        return new ThemeColors(found, darkText);
    }
}
