package tracking;

import android.content.Context;

import com.dravirio.home.InstallShortcutReceiver;
import com.dravirio.home.ShortcutInfo2;
import com.dravirio.home.util.PackageInstallEntry;

import java.util.ArrayList;

import compat.UserManagerCompat;
import user.UserHandle2;

/**
 * Remembers which apps a user has; apps installed since the last look are queued for the home
 * screen.
 */
public final class InstallTracker {
    public final Context context;
    public final Object userManager;
    public final Object prefs;

    public InstallTracker(com.facebook.applinks.a_2 input) {
        context = (Context) input.c;
        userManager = new UserManagerCompat(context);
        prefs = context.getSharedPreferences("com.applock.launcher.managedusers.prefs", Context.MODE_PRIVATE);
    }

    /** New apps go to the home screen, but only once this user's apps were recorded before. */
    public void onNewPackages(ArrayList<PackageInstallEntry> newApps, UserHandle2 user, boolean userAppsExisted) {
        if (!userAppsExisted) {
            return;
        }
        synchronized (InstallShortcutReceiver.installQueue) {
            for (PackageInstallEntry entry : newApps) {
                InstallShortcutReceiver.installQueue.add(new ShortcutInfo2(entry.info, context));
            }
        }
    }
}
