package com.dravirio.home;

import android.content.ComponentName;
import android.view.View;

import java.util.HashSet;

/**
 * Kind 1 shows the icons of items whose app is in components again (after those apps changed).
 */
public final class ComponentItemFilter implements ItemOperator {
    public final HashSet<ComponentName> components;
    public final int kind;

    public ComponentItemFilter(HashSet<ComponentName> components, int kind) {
        this.components = components;
        this.kind = kind;
    }

    @Override
    public boolean evaluate(ItemInfo info, View view) {
        if (info instanceof ShortcutInfo2 && view instanceof BubbleTextView
                && components.contains(info.targetComponent())) {
            ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo2) info);
        }
        return false;
    }
}
