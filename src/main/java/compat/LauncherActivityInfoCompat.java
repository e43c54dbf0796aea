package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * ActivityInfoCompat over a resolved launcher activity.
 */
public class LauncherActivityInfoCompat extends ActivityInfoCompat {
    public final Context context;
    public final ResolveInfo resolveInfo;

    public LauncherActivityInfoCompat(Context context, ResolveInfo resolveInfo) {
        this.context = context;
        this.resolveInfo = resolveInfo;
    }

    @Override
    public ComponentName componentName() {
        return new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    }

    @Override
    public long firstInstallTime() {
        try {
            return context.getPackageManager().getPackageInfo(resolveInfo.activityInfo.packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    @Override
    public CharSequence loadLabel() {
        return resolveInfo.loadLabel(context.getPackageManager());
    }

    @Override
    public Drawable loadIcon() {
        return resolveInfo.loadIcon(context.getPackageManager());
    }
}
