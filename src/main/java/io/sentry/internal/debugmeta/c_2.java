package io.sentry.internal.debugmeta;

/**
 * A search request handed back by a ready search URL (project code filed under an SDK name): a
 * picks the path, b is the tracking part of the URL, c is the holder of the search parameters.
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
}
