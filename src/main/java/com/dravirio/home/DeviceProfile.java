package com.dravirio.home;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Grid and cell sizes of the home screen for the current display.
 */
public class DeviceProfile {
    public final int numColumns;
    public final int numRows;
    public final int numHotseatIcons;
    public final int iconSizePx;
    public final int iconTextSizePx;
    public final int allAppsNumCols;
    public int cellWidth;
    public int cellHeight;
    public int hotseatCellWidth;
    public int hotseatHeightPx;
    public int cellHorizontalPadding;
    /** Size of the drawer's button, which its reveal grows out of and shrinks back into. */
    public int allAppsButtonVisualSize;
    public final boolean isLandscape;

    public DeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        numColumns = 5;
        numRows = 5;
        numHotseatIcons = 5;
        allAppsNumCols = 4;
        iconSizePx = Math.round(48 * dm.density);
        iconTextSizePx = Math.round(12 * dm.scaledDensity);
        cellWidth = dm.widthPixels / numColumns;
        hotseatCellWidth = dm.widthPixels / numHotseatIcons;
        hotseatHeightPx = Math.round(88 * dm.density);
        cellHeight = Math.max(iconSizePx + 2 * iconTextSizePx, (dm.heightPixels - hotseatHeightPx) / (numRows + 1));
        cellHorizontalPadding = Math.round(4 * dm.density);
        allAppsButtonVisualSize = iconSizePx;
    }

    /** Landscape phones keep the hotseat as a vertical bar at the side. */
    public boolean isVerticalBarLayout() {
        return isLandscape;
    }
}
