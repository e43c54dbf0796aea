package com.coreconfig;

/**
 * Build flags of the core config library. INTERNAL_LIB on: it reads the app's core config
 * (res/raw/core_config.json) for the config URL and the client info.
 */
public final class BuildConfig {
    public static final boolean INTERNAL_LIB = true;
}
