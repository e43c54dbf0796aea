package com.dravirio.home;

/**
 * What a <resolve> tag is read with: the context, the layout's resource id, and the intent the
 * tag resolved to.
 */
public class ParserContext {
    public final Object context;
    public final int layoutId;
    public android.content.Intent resolvedIntent;

    public ParserContext(Object context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }
}
