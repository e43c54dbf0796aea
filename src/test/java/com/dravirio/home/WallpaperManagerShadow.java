package com.dravirio.home;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Robolectric's own WallpaperManager shadow, whose method list names an API 36
 * class that the SDK 35 runtime lacks; the launcher only sends drop commands to the wallpaper.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    @Implementation
    protected void sendWallpaperCommand(IBinder windowToken, String action, int x, int y, int z, Bundle extras) {
    }
}
