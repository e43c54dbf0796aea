package com.dravirio.home.windowalert;

/**
 * Result of checkOverlayPermission: ready once bound, or permission missing.
 */
public interface OverlayPermissionCallback {
    void onReady2();

    void onFailure( SecurityException e );
}
