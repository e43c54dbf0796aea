// Stand-in for Firebase core (firebase-common): FirebaseApp, the default app holding the application context.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context context;
    private RemoteConfigComponent remoteConfig;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Creates the default app once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        if (defaultApp != null) apps.add(defaultApp);
        return apps;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The one component served here is Remote Config's. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> component) {
        if (component == RemoteConfigComponent.class) {
            if (remoteConfig == null) remoteConfig = new RemoteConfigComponent(this);
            return (T) remoteConfig;
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
