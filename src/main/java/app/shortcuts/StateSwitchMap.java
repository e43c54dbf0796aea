package app.shortcuts;

import state.ComponentState;

public abstract class StateSwitchMap {
    /**
     * Maps each ComponentState ordinal to a switch case, 1 to 3 in order; unlisted ordinals stay
     * 0.
     */
    public static final int[] $SwitchMap$state$ComponentState = new int[ComponentState.values().length];

    static {
        // Each NoSuchFieldError is swallowed so that a constant missing at runtime only leaves its
        // slot at 0.
        try {
            $SwitchMap$state$ComponentState[ComponentState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$ComponentState[ComponentState.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$state$ComponentState[ComponentState.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
