package com.dravirio.home;

import iconpack.IconPack;

/**
 * Receives an icon pack to apply to the launcher's icons.
 */
public interface IconPackCallbacks {
    void applyIconPack(IconPack iconPack, Runnable onComplete);
}
