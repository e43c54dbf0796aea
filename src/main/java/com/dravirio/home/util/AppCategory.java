package com.dravirio.home.util;

import java.util.List;

/**
 * A category name and the installed apps in it.
 */
public final class AppCategory {
    public final String name;
    public final List<?> apps;

    public AppCategory(String name, List<?> apps) {
        this.name = name;
        this.apps = apps;
    }
}
