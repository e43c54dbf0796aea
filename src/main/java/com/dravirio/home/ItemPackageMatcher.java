package com.dravirio.home;

import android.content.ComponentName;
import android.view.View;

import java.util.Set;

import user.UserHandle2;

/**
 * Accepts the items of the given packages for one user.
 */
public final class ItemPackageMatcher implements OnViewAcceptListener {
    public final Set<String> packages;
    public final UserHandle2 user;

    public ItemPackageMatcher(Set<String> packages, UserHandle2 user) {
        this.packages = packages;
        this.user = user;
    }

    @Override
    public boolean accept(View view, ItemInfo info) {
        ComponentName component = info == null ? null : info.targetComponent();
        return component != null && user.equals(info.user) && packages.contains(component.getPackageName());
    }
}
