package com.dravirio.home;

/**
 * Case numbers of HighlightState for switches: NORMAL 1, FAST_SCROLL_HIGHLIGHTED 2,
 * FAST_SCROLL_UNHIGHLIGHTED 3.
 */
public final class HighlightStateSwitchMap {
    public static final int[] $SwitchMap$com$dravirio$home$HighlightState = new int[HighlightState.values().length];

    static {
        $SwitchMap$com$dravirio$home$HighlightState[HighlightState.NORMAL.ordinal()] = 1;
        $SwitchMap$com$dravirio$home$HighlightState[HighlightState.FAST_SCROLL_HIGHLIGHTED.ordinal()] = 2;
        $SwitchMap$com$dravirio$home$HighlightState[HighlightState.FAST_SCROLL_UNHIGHLIGHTED.ordinal()] = 3;
    }

    private HighlightStateSwitchMap() {
    }
}
