package com.dravirio.home.shortcuts;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Objects;

import user.UserHandle2;

/**
 * Identifies a pinned deep shortcut: its app (component package, id as class name) and user.
 */
public final class ShortcutKey {
    public static final String EXTRA_SHORTCUT_ID = "shortcut_id";

    public final ComponentName component;
    public final UserHandle2 user;

    public ShortcutKey(String packageName, UserHandle2 user, String id) {
        this.component = new ComponentName(packageName, id);
        this.user = user;
    }

    public static ShortcutKey of(ComponentName idComponent, UserHandle2 user) {
        return new ShortcutKey(idComponent.getPackageName(), user, idComponent.getClassName());
    }

    public static ShortcutKey fromIntent(Intent intent, UserHandle2 user) {
        return new ShortcutKey(intent.getPackage(), user, intent.getStringExtra(EXTRA_SHORTCUT_ID));
    }

    public String getId() {
        return component.getClassName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShortcutKey && component.equals(((ShortcutKey) o).component) && Objects.equals(user, ((ShortcutKey) o).user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(component, user);
    }
}
