package com.quarevel;

/**
 * Build flags of the ad client library. INTERNAL_LIB off: ad requests carry no client info and
 * suggested search keeps its built-in settings.
 */
public final class BuildConfig {
    public static final boolean INTERNAL_LIB = false;
}
