package graph;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import provider.InstanceProvider;
import providers.CachedProvider;

/**
 * The application's object graph: one provider per shared object, assigned by LauncherApp.
 */
public final class ComponentGraph {
    public final int kind;
    public InstanceProvider<Object> applicationProvider;
    public InstanceProvider<Object> contextProvider;
    public InstanceProvider<Object> primaryRepositoryProvider;
    public InstanceProvider<Object> secondaryRepositoryProvider;
    public InstanceProvider<Object> dataProvider;
    private InstanceProvider<Object> firebaseAnalyticsProvider;
    private InstanceProvider<Object> appEventsLoggerProvider;

    public ComponentGraph(int kind) {
        this.kind = kind;
    }

    public synchronized InstanceProvider<Object> getFirebaseAnalyticsProvider() {
        if (firebaseAnalyticsProvider == null) {
            firebaseAnalyticsProvider = CachedProvider.of(new InstanceProvider<Object>() {
                @Override
                public Object get() {
                    return FirebaseAnalytics.getInstance((Context) contextProvider.get());
                }
            });
        }
        return firebaseAnalyticsProvider;
    }

    public synchronized InstanceProvider<Object> getAppEventsLoggerProvider() {
        if (appEventsLoggerProvider == null) {
            appEventsLoggerProvider = CachedProvider.of(new InstanceProvider<Object>() {
                @Override
                public Object get() {
                    return com.facebook.appevents.AppEventsLogger.newLogger((Context) contextProvider.get());
                }
            });
        }
        return appEventsLoggerProvider;
    }

    /** The repository of installed apps. */
    public Object getRepository() {
        return primaryRepositoryProvider.get();
    }
}
