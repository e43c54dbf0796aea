/*
 * ResolveHost variant that hands every addShortcut call to its superclass and, for code 0, also
 * stores the intent in the owning ParserContext's resolvedIntent, so the last code-0 intent wins.
 */
package com.dravirio.home;

import android.content.Context;
import android.content.Intent;

public final class ResolveEventListener extends ResolveHost {
    public final ParserContext owner;

    public ResolveEventListener(ParserContext parser) {
        super((Context) parser.context, null, parser, ((Context) parser.context).getResources(), parser.layoutId, "resolve");
        this.owner = parser;
    }

    @Override
    public final long addShortcut(int code, String name, Intent intent) {
        if (code == 0) {
            this.owner.resolvedIntent = intent;
        }
        return super.addShortcut(code, name, intent);
    }
}
