/*
 * Maps each ResolveAction ordinal to a switch case number: IGNORE to 1, RESOLVE to 2, and any
 * other constant to 0.
 */
package com.dravirio.home.shield.ui.fragments;

import actions.ResolveAction;

public abstract class ResolveActionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResolveAction.values().length];
        try {
            mapping[ResolveAction.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResolveAction.RESOLVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
