package com.dravirio.home.windowalert;

/**
 * Service-to-manager callbacks; OverlayManager implements it and removes dismissed keys.
 */
public interface AlertListener {
    void applyGravity( AlertItem item, int gravity );
    void dismiss(AlertItem item);
}
