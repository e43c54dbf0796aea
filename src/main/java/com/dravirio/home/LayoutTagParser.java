package com.dravirio.home;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Kind 0 reads a <folder> and its children with the given tag parsers; kind 1 reads a <shortcut>
 * (the intent from parseIntent) with the given resources.
 */
public class LayoutTagParser implements SearchViewModel {
    public final ResolveHost host;
    public final Object arg;
    public final int kind;

    public LayoutTagParser(LayoutLoader host, Object arg, int kind) {
        this.host = (ResolveHost) host;
        this.arg = arg;
        this.kind = kind;
    }

    /** The intent a shortcut opens; none unless a subclass reads one. */
    public Intent parseIntent(XmlResourceParser parser) {
        return null;
    }

    private String title(XmlResourceParser parser) {
        Resources res = kind == 1 ? (Resources) arg : host.resources;
        int titleRes = LayoutLoader.getAttributeResourceValue(parser, "title", 0);
        return titleRes != 0 ? res.getString(titleRes) : LayoutLoader.getAttributeValue(parser, "title");
    }

    @Override
    public long parse(XmlResourceParser parser) throws IOException, XmlPullParserException {
        if (kind == 1) {
            Intent intent = parseIntent(parser);
            return intent == null ? -1L : host.addShortcut(ItemInfo.ITEM_TYPE_SHORTCUT, title(parser), intent);
        }
        String title = title(parser);
        long folderId = host.addFolder(TextUtils.isEmpty(title) ? "" : title);
        long container = host.container;
        long screen = host.screen;
        int x = host.cellX;
        int y = host.cellY;
        host.container = folderId;
        host.rank = 0;
        HashMap<String, SearchViewModel> parsers = (HashMap<String, SearchViewModel>) arg;
        int depth = parser.getDepth();
        int type;
        int added = 0;
        while ((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            SearchViewModel child = parsers.get(parser.getName());
            if (child != null && child.parse(parser) >= 0) {
                added++;
            }
        }
        host.container = container;
        host.screen = screen;
        host.cellX = x;
        host.cellY = y;
        if (added == 0) {
            host.items.remove(host.items.size() - 1);
            return -1L;
        }
        return folderId;
    }
}
