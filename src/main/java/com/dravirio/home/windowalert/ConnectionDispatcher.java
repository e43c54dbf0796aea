package com.dravirio.home.windowalert;

import async.CoroutineLauncher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import messaging.PendingMessagesTask;

import remoteservice.ConnectionEventTask;
import remoteservice.ServiceConnectedTask;
import remoteservice.SessionConfigSource;

/**
 * One ServiceConnection for several clients. kind selects how target is cast: 0 OverlayManager, 1
 * OverlayPermissionCallback, 2 InstallTracker, 3 SessionConfigSource, anything else
 * ReviewServiceClient. A kind that does not match target throws ClassCastException.
 */
public final class ConnectionDispatcher implements ServiceConnection {
    public final int kind;
    public final Object target;

    public ConnectionDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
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
            case 2:
                tracking.InstallTracker installTracker = (tracking.InstallTracker) target;
                ( (LinkedBlockingDeque) installTracker.pendingMessages ).size();
                // Messages queued while disconnected are drained in one batch and handed off.
                // Anything queued after drainTo stays in the deque.
                installTracker.messenger = new Messenger( service );
                ArrayList arrayList = new ArrayList();
                ( (LinkedBlockingDeque) installTracker.pendingMessages ).drainTo( arrayList );
                CoroutineLauncher.launch( CoroutineLauncher.scopeOf( (concurrency.ExecutionContext) installTracker.executionContext ), null, null, new PendingMessagesTask(installTracker, arrayList, null), 3 );
                break;
            case 3:
                SessionConfigSource sessionConfigSource = (SessionConfigSource) target;
                sessionConfigSource.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
                ServiceConnectedTask connectedTask = new ServiceConnectedTask(this, service);
                // Connection handling is deferred to the client's handler instead of running
                // inside this callback.
                sessionConfigSource.getHandler().post(connectedTask);
                break;
            default:
                reviewclient.ReviewServiceClient reviewClient = (reviewclient.ReviewServiceClient) target;
                reviewClient.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
                com.google.android.play.core.review.d_2 reviewConnectedTask = new com.google.android.play.core.review.d_2(this, service);
                reviewClient.getHandler().post(reviewConnectedTask);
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
            case 2:
                tracking.InstallTracker installTracker = (tracking.InstallTracker) this.target;
                installTracker.messenger = null;
                installTracker.getClass();
                break;
            case 3:
                SessionConfigSource sessionConfigSource = (SessionConfigSource) target;
                sessionConfigSource.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                ConnectionEventTask connectionTask = new ConnectionEventTask(this,1);
                sessionConfigSource.getHandler().post(connectionTask);
                break;
            default:
                reviewclient.ReviewServiceClient reviewClient = (reviewclient.ReviewServiceClient) target;
                reviewClient.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                reviewclient.ReviewConnectionEventTask reviewTask = new reviewclient.ReviewConnectionEventTask(this,1);
                reviewClient.getHandler().post(reviewTask);
                break;
        }
    }
}
