/*
 * Parses one XML element into a workspace item and returns the new item's id, or -1 when nothing
 * was added. Kind 0 ignores the parser it is given and instead loads a folder document from
 * partner resources, handing its favorite and shortcut tags to their own parsers. Any other kind
 * reads the children of the current element and keeps the first favorite that yields an id.
 */
package com.dravirio.home;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

public final class WorkspaceItemParser implements SearchViewModel {
    public final int kind;
    public final Object delegate;

    // kind 0 loads the partner folder, kind 1 resolves a <resolve> tag to its first addable favorite
    public WorkspaceItemParser(ResolveHost host, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new FavoriteParser(host);
                return;
            default:
                // Every kind other than 1 keeps the host itself as the delegate.
                this.delegate = host;
                return;
        }
    }

    @Override
    public long parse(XmlResourceParser parser) throws IOException, XmlPullParserException {
        switch (kind) {
            case 0: {
                ResolveHost host = (ResolveHost) delegate;
                AppContainer container = AppContainer.getPartnerInstance(host.packageManager);
                // Without a partner container or a partner_folder xml resource there is nothing to
                // load, so -1 is returned.
                if (container == null) {
                    return -1L;
                }
                String packageName = (String) container.primary;
                Resources resources = (Resources) container.secondary;
                int folderId = resources.getIdentifier("partner_folder", "xml", packageName);
                if (folderId == 0) {
                    return -1L;
                }
                XmlResourceParser folderParser = resources.getXml(folderId);
                try {
                    LayoutLoader.beginDocument(folderParser, "folder");
                    HashMap<String, SearchViewModel> itemParsers = new HashMap<>();
                    itemParsers.put("favorite", new FavoriteParser(host));
                    itemParsers.put("shortcut", new ShortcutParser(host, resources, 1));
                    return new LayoutTagParser(host, itemParsers, 0).parse(folderParser);
                } finally {
                    folderParser.close();
                }
            }
            default: {
                Timber.a("⟳ [ResolveParser] start <resolve> at depth=%d", parser.getDepth());
                long resultItemId = -1L;
                int parserDepth = parser.getDepth();
                while (true) {
                    int type = parser.next();
                    // Stops at an end tag whose depth is at or above the starting depth, which is
                    // this element's own end tag, so end tags of nested children do not end the
                    // loop.
                    if (type == XmlPullParser.END_TAG && (parser.getDepth() <= parserDepth)) {
                        return resultItemId;
                    }
                    // Once an id is found, later start tags are still read but skipped. For
                    // example, a favorite returning -1 logs a failure, a second returning 7 logs
                    // success, and 7 is returned at the closing tag; a non-favorite tag before any
                    // success also logs a failure.
                    if (type == XmlPullParser.START_TAG && resultItemId <= -1L) {
                        if ("favorite".equals(parser.getName())) {
                            resultItemId = ((FavoriteParser) this.delegate).parse(parser);
                        }
                        if (resultItemId >= 0L) {
                            Timber.a("✔ [ResolveParser] <resolve> succeeded, itemId=%d", resultItemId);
                        } else {
                            Timber.i("✘ [ResolveParser] <resolve> failed to add anything");
                        }
                    }
                }
            }
        }
    }
}
