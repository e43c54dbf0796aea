package com.dravirio.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.net.URISyntaxException;

import timber.log.Timber;

/**
 * A <favorite>: an app by packageName and className, or the default app for an intent uri.
 */
public class FavoriteParser implements SearchViewModel {
    public final ResolveHost host;

    public FavoriteParser(ResolveHost host) {
        this.host = host;
    }

    @Override
    public long parse(XmlResourceParser parser) {
        String packageName = LayoutLoader.getAttributeValue(parser, "packageName");
        String className = LayoutLoader.getAttributeValue(parser, "className");
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            Intent intent = host.launchIntent(new ComponentName(packageName, className));
            return intent == null ? -1L : host.addShortcut(ItemInfo.ITEM_TYPE_APPLICATION, null, intent);
        }
        String uri = LayoutLoader.getAttributeValue(parser, "uri");
        if (TextUtils.isEmpty(uri)) {
            return -1L;
        }
        try {
            Intent metaIntent = Intent.parseUri(uri, 0);
            ResolveInfo resolved = host.packageManager.resolveActivity(metaIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolved == null || resolved.activityInfo == null || "android".equals(resolved.activityInfo.packageName)) {
                // nothing, or only the chooser, answers
                return -1L;
            }
            Intent launch = host.packageManager.getLaunchIntentForPackage(resolved.activityInfo.packageName);
            if (launch == null) {
                return -1L;
            }
            return host.addShortcut(ItemInfo.ITEM_TYPE_APPLICATION, null,
                    AppInfo.makeLaunchIntent(launch.getComponent()));
        } catch (URISyntaxException e) {
            Timber.j(e, "Unable to add favorite: %s", uri);
            return -1L;
        }
    }
}
