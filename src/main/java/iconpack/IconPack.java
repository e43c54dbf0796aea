package iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;

/**
 * An installed icon pack: an app that answers one of the icon-pack theme actions.
 */
public class IconPack {
    public static final String[] THEME_ACTIONS = {
            "org.adw.launcher.THEMES", "com.gau.go.launcherex.theme", "com.novalauncher.THEME"
    };

    public final String packageName;
    public final String name;

    public IconPack(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    /** The installed icon packs by package name. */
    public static HashMap<String, IconPack> installed(Context context) {
        PackageManager pm = context.getPackageManager();
        HashMap<String, IconPack> packs = new HashMap<>();
        for (String action : THEME_ACTIONS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                String pkg = info.activityInfo.packageName;
                if (!packs.containsKey(pkg)) {
                    packs.put(pkg, new IconPack(pkg, String.valueOf(info.loadLabel(pm))));
                }
            }
        }
        return packs;
    }
}
