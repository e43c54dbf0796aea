package io.sentry.internal.debugmeta;

import android.graphics.RectF;


/**
 * Holder of two values for several callers (project code filed under an SDK name); a says what
 * they are: 1 the settings fragment (c) and its item icon (b) for the news toggle, 6 a context
 * (c) and a newly installed app (b) offered for locking once the overlay is ready, 9 an activity
 * (c) and its auto-scan switch (b); otherwise a search request, where b is the tracking part of
 * the URL and c is the holder of the search parameters.
 */
public final class c_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int a, Object c, Object b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    public c_2(Object c, Object b, boolean unused, int a) {
        this(a, c, b);
    }

    /** The rect that an icon scaled by scale takes, centred in a width x height bitmap. */
    public static RectF b(c_2 holder, int width, int height, float scale) {
        float w = width * scale;
        float h = height * scale;
        return new RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
    }

}
