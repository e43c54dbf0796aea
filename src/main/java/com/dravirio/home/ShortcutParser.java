/*
 * Parses a shortcut tag's uri attribute into an Intent, logging the uri and returning null if it
 * is malformed.
 */
package com.dravirio.home;

import android.content.Intent;
import android.content.res.XmlResourceParser;

import java.net.URISyntaxException;

import timber.log.Timber;

public final class ShortcutParser extends LayoutTagParser {
    public ShortcutParser(LayoutLoader host, Object resources, int kind) {
        super(host, resources, kind);
    }

    @Override
    public final Intent parseIntent(XmlResourceParser parser) {
        // Declared outside the try so the failure log can include the raw uri.
        String uri = null;
        try {
        uri = LayoutLoader.getAttributeValue(parser, "uri");
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            Timber.i("Shortcut has malformed uri: " + uri);
            return null;
        }
    }

}
