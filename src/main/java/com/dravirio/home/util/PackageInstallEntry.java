package com.dravirio.home.util;

import compat.ActivityInfoCompat;

/**
 * A newly seen launcher activity and when its app was installed; sorts oldest first.
 */
public final class PackageInstallEntry implements Comparable<PackageInstallEntry> {
    public final ActivityInfoCompat info;
    public final long installTime;

    public PackageInstallEntry(ActivityInfoCompat info, long installTime) {
        this.info = info;
        this.installTime = installTime;
    }

    @Override
    public int compareTo(PackageInstallEntry other) {
        return Long.compare(installTime, other.installTime);
    }
}
