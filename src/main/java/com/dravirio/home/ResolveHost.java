package com.dravirio.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * Reads a default-workspace layout (favorites, resolves, folders, shortcuts, placed by container,
 * screen and cell) into home-screen items.
 */
public class ResolveHost extends LayoutLoader {
    public final Context context;
    public final PackageManager packageManager;
    public final Resources resources;
    public final int layoutId;
    public final String rootTag;
    public final ParserContext callback;
    public final ArrayList<ItemInfo> items = new ArrayList<>();
    public final ArrayList<Long> screenIds = new ArrayList<>();
    public long container = ItemInfo.CONTAINER_DESKTOP;
    public long screen;
    public int cellX;
    public int cellY;
    public int rank;

    public ResolveHost(Context context, Object appWidgetHost, ParserContext callback, Resources resources,
                       int layoutId, String rootTag) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.callback = callback;
        this.resources = resources;
        this.layoutId = layoutId;
        this.rootTag = rootTag;
    }

    public HashMap<String, SearchViewModel> getFolderElementsMap() {
        HashMap<String, SearchViewModel> parsers = new HashMap<>();
        parsers.put("favorite", new FavoriteParser(this));
        parsers.put("resolve", new WorkspaceItemParser(this, 1));
        parsers.put("shortcut", new ShortcutParser(this, resources, 1));
        return parsers;
    }

    public HashMap<String, SearchViewModel> getLayoutElementsMap() {
        HashMap<String, SearchViewModel> parsers = getFolderElementsMap();
        parsers.put("folder", new LayoutTagParser(this, getFolderElementsMap(), 0));
        parsers.put("partner-folder", new WorkspaceItemParser(this, 0));
        return parsers;
    }

    /** Reads the layout; the items are in items, their screens in screenIds. */
    public void loadLayout() {
        try (XmlResourceParser parser = resources.getXml(layoutId)) {
            beginDocument(parser, rootTag);
            HashMap<String, SearchViewModel> parsers = getLayoutElementsMap();
            int depth = parser.getDepth();
            int type;
            while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                container = "hotseat".equals(getAttributeValue(parser, "container"))
                        ? ItemInfo.CONTAINER_HOTSEAT : ItemInfo.CONTAINER_DESKTOP;
                String screenValue = getAttributeValue(parser, "screen");
                screen = screenValue == null ? 0L : Long.parseLong(screenValue);
                String x = getAttributeValue(parser, "x");
                String y = getAttributeValue(parser, "y");
                cellX = x == null ? 0 : Integer.parseInt(x);
                cellY = y == null ? 0 : Integer.parseInt(y);
                if (container == ItemInfo.CONTAINER_HOTSEAT) {
                    screen = cellX;
                } else if (!screenIds.contains(screen)) {
                    screenIds.add(screen);
                }
                SearchViewModel tagParser = parsers.get(parser.getName());
                if (tagParser == null) {
                    Timber.c("Ignoring unknown element tag: %s", parser.getName());
                } else {
                    tagParser.parse(parser);
                }
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            Timber.j(e, "Error parsing layout");
        }
    }

    /** Adds an item opening intent at the current place; returns its id. */
    public long addShortcut(int itemType, String title, Intent intent) {
        ShortcutInfo2 item = new ShortcutInfo2();
        item.itemType = itemType;
        item.id = LauncherModel.generateNewItemId();
        item.intent = intent;
        item.componentName = intent.getComponent();
        item.title = title;
        item.container = container;
        item.screenId = screen;
        item.cellX = cellX;
        item.cellY = cellY;
        item.rank = rank++;
        try {
            if (intent.getComponent() != null) {
                ActivityInfo info = packageManager.getActivityInfo(intent.getComponent(), 0);
                item.iconBitmap = AppInfo.toBitmap(info.loadIcon(packageManager));
                if (TextUtils.isEmpty(title)) {
                    item.title = info.loadLabel(packageManager);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.c("No activity for %s", intent);
        }
        if (item.iconBitmap == null) {
            item.iconBitmap = AppInfo.toBitmap(context.getApplicationInfo().loadIcon(packageManager));
        }
        items.add(item);
        return item.id;
    }

    public long addFolder(String title) {
        FolderInfo folder = new FolderInfo();
        folder.id = LauncherModel.generateNewItemId();
        folder.title = title;
        folder.container = container;
        folder.screenId = screen;
        folder.cellX = cellX;
        folder.cellY = cellY;
        items.add(folder);
        return folder.id;
    }

    /** The launch intent of an installed app's activity, or null. */
    public Intent launchIntent(ComponentName component) {
        try {
            packageManager.getActivityInfo(component, 0);
            return AppInfo.makeLaunchIntent(component);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
