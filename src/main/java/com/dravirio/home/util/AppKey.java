package com.dravirio.home.util;

import android.content.ComponentName;

import java.util.Objects;

import user.UserHandle2;

/**
 * Identifies an app by its launcher component and user.
 */
public class AppKey {
    public final ComponentName componentName;
    public final UserHandle2 user;

    public AppKey(ComponentName componentName, UserHandle2 user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppKey)) {
            return false;
        }
        AppKey other = (AppKey) o;
        return Objects.equals(componentName, other.componentName) && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }

    @Override
    public String toString() {
        return componentName.flattenToShortString() + "#" + user;
    }
}
