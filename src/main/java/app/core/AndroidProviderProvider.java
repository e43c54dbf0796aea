/*
 * Sets isAndroid once, at class load, according to whether the Android Application class can be
 * loaded. a() returns InetSocketAddress as its only entry, b() returns true and c() returns 5.
 */
package app.core;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.Collections;

public final class AndroidProviderProvider extends P9.j0_2 {
    public static final boolean isAndroid;

    static {
        boolean z;
        ClassLoader cl = AndroidProviderProvider.class.getClassLoader();
        try {
            // Passing false loads the class without initializing it, and any exception from the
            // lookup leaves the flag false.
            Class.forName("android.app.Application", false, cl);
            z = true;
        } catch (Exception e) {
            z = false;
        }
        isAndroid = z;
    }

    @Override
    public Collection a() {
        return Collections.singleton(InetSocketAddress.class);
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int c() {
        return 5;
    }
}
