/*
 * Sets the system wallpaper from a drawable resource inside an icon pack, decoded at reduced size
 * to fit the requested width and height. run gets the pack's Resources through the package
 * manager, measures the image, derives a sample size with
 * IconPackChooserActivity.calculateInSampleSize, decodes the image, hands the bitmap to
 * WallpaperManager and recycles it.
 */
package app.iconpack;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravirio.home.themes.packs.IconPackChooserActivity;

import java.io.IOException;

import timber.log.Timber;

/**
 * Task that decodes an icon pack wallpaper resource, downsampled to the
 * requested size, and applies it via {@link WallpaperManager}.
 */
public final class WallpaperApplyTask implements Runnable {
    public final Context context;
    /**
     * Identifier in the pack's resources, not the app's; 0 makes run do nothing.
     */
    public final int resourceId;
    public final IconPackManager pack;
    public final int width;
    public final int height;

    public WallpaperApplyTask(Context context, int resourceId,
                              IconPackManager pack, int width, int height) {
        this.context = context;
        this.resourceId = resourceId;
        this.pack = pack;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        final int resourceId = this.resourceId;
        if (resourceId != 0) {
            try {
                final Resources resources = context.getPackageManager()
                        .getResourcesForApplication(pack.packageName);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode only reads the image bounds into options and allocates no
                // pixels, so the sample size can be chosen before the full decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(resources, resourceId, options);
                options.inSampleSize = IconPackChooserActivity.calculateInSampleSize(options, width, height);
                options.inJustDecodeBounds = false;
                final Bitmap wallpaper = BitmapFactory.decodeResource(resources, resourceId, options);
                if (wallpaper != null) {
                    try {
                        wallpaperManager.setBitmap(wallpaper);
                    } finally {
                        // Recycled right after setBitmap returns or throws.
                        wallpaper.recycle();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Timber.j(e, "wallpaper apply failed");
            } catch (IOException e) {
                Timber.j(e, "wallpaper apply failed");
            } catch (Exception e) {
                Timber.j(e, "wallpaper apply failed");
            }
        }
    }
}
