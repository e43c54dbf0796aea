package com.dravirio.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * An installed app that has a launcher activity.
 */
public class AppInfo extends AppItem {
    public Bitmap icon;
    public boolean isShortcut;
    public boolean isInstalled = true;
    public ApplicationInfo info;
    public int statusFlags;
    /** Icon address of an app offered online (not installed); Glide loads it. */
    public String iconUrl;

    public AppInfo() {
        itemType = ITEM_TYPE_APPLICATION;
    }

    public AppInfo(android.content.Context context, ResolveInfo resolveInfo) {
        this();
        android.content.pm.PackageManager pm = context.getPackageManager();
        info = resolveInfo.activityInfo.applicationInfo;
        componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent = makeLaunchIntent(componentName);
        CharSequence label = resolveInfo.loadLabel(pm);
        title = label == null ? componentName.getPackageName() : label.toString();
        icon = toBitmap(resolveInfo.loadIcon(pm));
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 48 : drawable.getIntrinsicWidth();
        int h = drawable == null || drawable.getIntrinsicHeight() <= 0 ? 48 : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /** A workspace shortcut that opens this app. */
    public ShortcutInfo2 makeShortcut() {
        ShortcutInfo2 shortcut = new ShortcutInfo2();
        shortcut.itemType = ITEM_TYPE_APPLICATION;
        shortcut.title = title;
        shortcut.intent = intent;
        shortcut.componentName = componentName;
        shortcut.user = user;
        shortcut.iconBitmap = icon;
        return shortcut;
    }
}
