package com.dravirio.home.shield.ui.fragments;

import action.ResolveAction;

// Maps ResolveAction constants to the case numbers used by switches over them.
public abstract class ResolveActionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResolveAction.values().length];
        try {
            // A constant absent at runtime throws NoSuchFieldError; catching it leaves that slot
            // 0, which matches no case.
            mapping[ResolveAction.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResolveAction.RESOLVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
