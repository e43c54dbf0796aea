package com.dravirio.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small helpers shared by the launcher views and the search.
 */
public final class SearchUtils {
    /** Worker for launcher jobs that must not block the UI thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Worker for searches. */
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    private SearchUtils() {
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Like String.trim, but also removes non-breaking and other Unicode spaces. */
    public static String trim(CharSequence s) {
        if (s == null) {
            return null;
        }
        int len = s.length();
        int start = 0;
        while (start < len && (Character.isWhitespace(s.charAt(start)) || Character.isSpaceChar(s.charAt(start)))) {
            start++;
        }
        int end = len;
        while (end > start && (Character.isWhitespace(s.charAt(end - 1)) || Character.isSpaceChar(s.charAt(end - 1)))) {
            end--;
        }
        return s.subSequence(start, end).toString();
    }

    /**
     * Offset of descendant's top-left inside ancestor, scaled by the views in between; coord holds
     * a point in descendant's coordinates and receives the result. Returns the total scale.
     */
    public static float getDescendantCoords(View descendant, View ancestor, int[] coord) {
        float[] pt = {coord[0], coord[1]};
        float scale = 1.0f;
        View v = descendant;
        while (v != ancestor && v != null) {
            if (v != descendant) {
                pt[0] -= v.getScrollX();
                pt[1] -= v.getScrollY();
            }
            v.getMatrix().mapPoints(pt);
            pt[0] += v.getLeft();
            pt[1] += v.getTop();
            scale *= v.getScaleX();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /** Whether an app on the device picks wallpapers. */
    public static boolean hasWallpaperPicker(Context context) {
        return new android.content.Intent(android.content.Intent.ACTION_SET_WALLPAPER)
                .resolveActivity(context.getPackageManager()) != null;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(LauncherSettingsProvider.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
