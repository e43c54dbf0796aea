package com.dravirio.home.windowalert;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * One ServiceConnection for the overlay clients. kind selects how target is cast: 0 OverlayManager,
 * 1 OverlayPermissionCallback. A kind that does not match target throws ClassCastException.
 */
public final class ConnectionDispatcher implements ServiceConnection {
    public final int kind;
    public final Object target;

    public ConnectionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreName(ComponentName componentName) {
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.kind) {
            case 0:
                // Only the local ServiceBinder is accepted. Any other binder leaves the manager
                // unbound.
                if ( service instanceof boundservice.ServiceBinder service1) {
                    OverlayManager overlayManager = (OverlayManager) target;
                    overlayManager.serviceBound = true;
                    WindowAlertService service2 = ( (WindowAlertService) service1.service );
                    overlayManager.service = service2;
                    // Bound state, service and listener are all set before forwarding, so
                    // pendingConnection sees a ready manager.
                    service2.alertListener = overlayManager;

                    ServiceConnection conn = overlayManager.pendingConnection;
                    // Taken, so each pending callback is called once; a later bind starts anew.
                    overlayManager.pendingConnection = null;
                    if ( conn != null ) {
                        conn.onServiceConnected( name, service );
                    }
                }
                break;
            case 1:
                // The name and binder are unused here. This runs when forwarded from kind 0, or
                // directly from bindService with nulls.
                OverlayPermissionCallback cb = (OverlayPermissionCallback) target;
                if ( cb != null ) {
                    cb.onReady2();
                }
                break;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0:
                // The listener is cleared before the reference is dropped, so the service stops
                // calling back into this manager.
                OverlayManager overlayManager = (OverlayManager) target;
                overlayManager.serviceBound = false;
                WindowAlertService service = overlayManager.service;
                if (service != null) {
                    service.alertListener = null;
                }
                overlayManager.service = null;
                ServiceConnection conn = overlayManager.pendingConnection;
                if ( conn != null ) {
                    conn.onServiceDisconnected( name );
                }
                break;
            case 1:
                // Permission callbacks need no teardown.
                break;
        }
    }
}
