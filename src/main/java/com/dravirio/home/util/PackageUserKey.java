package com.dravirio.home.util;

import java.util.Objects;

import user.UserHandle2;

/**
 * An app package of one user.
 */
public class PackageUserKey {
    public final String packageName;
    public final UserHandle2 user;

    public PackageUserKey(String packageName, UserHandle2 user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageUserKey && Objects.equals(packageName, ((PackageUserKey) o).packageName)
                && Objects.equals(user, ((PackageUserKey) o).user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }
}
