/*
 * Keeps one process-wide registry of shown alerts, keyed by id, and connects callers to
 * WindowAlertService. A caller normally calls beginTransaction, which checks the overlay
 * permission and binds the service when needed, then calls addAlert from onReady. addAlert does
 * nothing until a connection has stored the service. The manager registers itself as the service's
 * drag listener, so alerts closed by dragging, by the back key or by a failed add leave the map.
 * It forwards side-snap events to alert views that implement the listener. Timed alerts expire
 * through a delayed task on the main looper.
 */
package com.veldaren.rocketl.windowalert;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.veldaren.rocketl.LauncherApp;
import com.veldaren.rocketl.base.BaseBoundService;
import com.veldaren.rocketl.util.Utils;

import java.util.HashMap;

import timber.log.Timber;

/*
* Central Manager for all Window Alerts, client APIs are here
*/
public class WindowAlertManager implements WindowAlertService.OnWindowAlertDragListener {

    /**
     * Created on the first getInstance call and shared by every caller.
     */
    private static WindowAlertManager instance;

    private WindowAlertService windowAlertService;

    /**
     * Holds at most one alert per id, from addAlert until removal, dismissal or expiry.
     */
    private HashMap<String, WindowAlert> windowAlertMap = new HashMap<String, WindowAlert>();

    /**
     * Set only by the connection callbacks. It differs from isRunning(), which asks the
     * ActivityManager.
     */
    private boolean isRunning = false;
    private Activity mActivity = null;

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Other binder types are ignored, so the flag stays false and the pending callback
            // stays queued.
            if (service instanceof BaseBoundService.NotificationServiceBinder) {
                isRunning = true;
                BaseBoundService.NotificationServiceBinder binder = (BaseBoundService.NotificationServiceBinder) service;
                windowAlertService = (WindowAlertService) binder.getService();
                windowAlertService.setOnWindowAlertDragListener(WindowAlertManager.this);
                if (connectionCallback != null)
                    connectionCallback.onServiceConnected(className, service);
                // Each pending callback is called once; a later bind starts a new one.
                connectionCallback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Detaching the listener and dropping the service makes addAlert return early until
            // the next bind. The pending callback, if still set, is told but kept.
            isRunning = false;
            windowAlertService.setOnWindowAlertDragListener(null);
            mActivity = null;
            windowAlertService = null;
            if (connectionCallback != null)
                connectionCallback.onServiceDisconnected(arg0);
        }
    };

    private SharedPreferences sharedPreferences;
    private ServiceConnection connectionCallback;

    private WindowAlertManager() {
        // Read by isOptionalAlertsEnabled.
        sharedPreferences = LauncherApp.application.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE);
    }

    public static WindowAlertManager getInstance() {
        if (instance == null) {
            instance = new WindowAlertManager();
        }
        return instance;
    }

    /**
     * If the service already runs, the callback gets a null name and binder, so callers must not
     * use those arguments. Otherwise it joins any pending callback, each called in turn once
     * bound. A bind failure is only
     * logged and the callback is never called.
     */
    public void startWindowAlertService(ServiceConnection callback) {

        // This uses the ActivityManager query, so a service that runs but is not bound to this
        // manager also counts as running here.
        if (isRunning()) {
            callback.onServiceConnected(null, null);
        } else {
            final ServiceConnection earlier = connectionCallback;
            final ServiceConnection later = callback;
            // Callbacks chain in arrival order. With A pending, adding B makes a wrapper that
            // calls A then B. Adding C wraps that wrapper, giving A, B, C.
            connectionCallback = earlier == null ? callback : new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    earlier.onServiceConnected(name, service);
                    later.onServiceConnected(name, service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    earlier.onServiceDisconnected(name);
                    later.onServiceDisconnected(name);
                }
            };
            try {
                Intent i = new Intent(LauncherApp.application, WindowAlertService.class);
                // BIND_AUTO_CREATE creates the service if needed, and the result arrives in
                // mServiceConnection.
                LauncherApp.servicesManager.bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public boolean hasPermissions() {
        // Overlay permission is checked only from Android M. Below that it always counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(LauncherApp.application);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data, String activity) {
        // Acts only for this request code once the permission is granted. It records the grant,
        // then binds with a no-op callback so the service is ready for later alerts.
        if (requestCode == 235 && hasPermissions()) {
            trackPermission(activity);
            setPermissionRequested(false);

            startWindowAlertService(new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    //no-op
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            });
        }
    }

    private void trackPermission(String activity) {
        // The event is tracked only when mActivity is set.
        if (mActivity != null) {
            Timber.d("onActivityResult from trackPermission method permission was given for the layout");
            Utils.trackEvent("window_overlay_permission_given", activity);
        }
    }

    public boolean isRunning() {
        ActivityManager manager = (ActivityManager) LauncherApp.application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE lists every running service, and the match is on the full class
            // name.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (WindowAlertService.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOptionalAlertsEnabled() {
        // An unset preference counts as enabled.
        return sharedPreferences.getBoolean("pref_email_window_overlay", true);
    }

    public void setPermissionRequested(boolean requested) {

    }

    public interface WindowAlertTransaction {
        void onReady();

        void onError(Throwable e);
    }

    /**
     * A null transaction is allowed. Without permission it gets onError with a SecurityException.
     * If the service is running and bound it gets onReady at once, otherwise after the bind
     * completes.
     */
    public void beginTransaction(final WindowAlertTransaction alertTransaction) {

        if (!hasPermissions()) {
            if (alertTransaction != null) {
                alertTransaction.onError(new SecurityException("Missing Permission to Draw over other apps"));
            }
            return;
        }

        if (isRunning() && windowAlertService != null) {
            if (alertTransaction != null) alertTransaction.onReady();
        } else {
            startWindowAlertService(new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (alertTransaction != null) {
                        alertTransaction.onReady();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            });
        }
    }

    /*
    * Adds a floating alert to the android OS on top of other apps
    */
    public void addAlert(final WindowAlert windowAlert) {
        // This checks the connection flag, not the system query, so alerts added before a bind
        // finishes are dropped.
        if (!isRunning || windowAlertService == null)
            return;

        //Checks if window alert is optional and returns if alerts are disabled
        if (windowAlert.isOptional() && !isOptionalAlertsEnabled()) {
            return;
        }

        // A second alert with an existing id is neither shown nor timed. The first one stays.
        if (windowAlertMap.containsKey(windowAlert.id)) {
            return; //an alert with the same id has already been added
        }

        windowAlertMap.put(windowAlert.id, windowAlert);

        windowAlertService.addOverlay(windowAlert);

        // A duration of 0 or less (default -1) keeps the alert until removed. Each timed alert
        // is expired on the main looper, the same thread that adds and removes alerts.
        if (windowAlert.duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Acts only while the id is still mapped, so an alert already removed or
                    // dismissed is not removed from the window a second time.
                    if (windowAlertMap.containsKey(windowAlert.id)) {
                        WindowAlert wa = windowAlertMap.remove(windowAlert.id);
                        if (windowAlertService != null)
                            windowAlertService.removeAlert(wa);
                    }
                }
            }, windowAlert.duration);
        }
    }

    public WindowAlert getAlert(String id) {
        return windowAlertMap.get(id);
    }

    /**
     * Returns true whenever the id was mapped. If the service is unbound or not running, only the
     * map entry is dropped.
     */
    public boolean removeAlert(String id) {
        WindowAlert alert = windowAlertMap.remove(id);
        if (alert != null) {
            if (windowAlertService != null && isRunning())
                windowAlertService.removeAlert(alert);
            return true;
        }
        return false;
    }

    @Override
    public void onAlertDismissed(WindowAlert alert) {
        // The service calls this after a drag into the dismiss zone, after the back key, or when
        // adding the window failed. That frees the id for a later addAlert.
        windowAlertMap.remove(alert.getId());
    }

    @Override
    public void onAlertSticked(WindowAlert alert, int gravity) {
        View view = alert.getView();
        // Only views that implement the listener hear which side (START or END) the alert snapped
        // to.
        if (view instanceof WindowAlertService.OnWindowAlertDragListener) {
            ((WindowAlertService.OnWindowAlertDragListener) view).onAlertSticked(alert, gravity);
        }
    }
}
