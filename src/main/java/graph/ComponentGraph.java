package graph;

import android.content.Context;
import android.content.SharedPreferences;

import ads.Product;
import app.dao.AdsDao;
import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentHolder;
import io.reactivex.subjects.PublishSubject;

import okhttp3.OkHttpClient;

import provider.InstanceProvider;
import providers.CachedProvider;
import repository.VpnRepository;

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
    private AdsDao dao;
    private ConsentHolder consentHolder;
    private ThemeRepository themeRepository;
    private VpnRepository vpnRepository;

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

    /** The app component: the graph itself. */
    public ComponentGraph appComponent() {
        return this;
    }

    /** The analytics client, for the publisher id stored in the app's preferences. */
    public synchronized AdsDao getDao() {
        if (dao == null) {
            Context context = (Context) contextProvider.get();
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            dao = new AdsDao(context, new Product(context, prefs.getString("pbid", ""), prefs.getString("subid", "")), new OkHttpClient());
        }
        return dao;
    }

    /** The consent repository, made once for the app context. */
    public synchronized ConsentHolder consentHolder() {
        if (consentHolder == null) {
            consentHolder = new ConsentHolder((Context) contextProvider.get());
        }
        return consentHolder;
    }

    /** Where lockscreen theme changes are published. */
    public synchronized ThemeRepository themeRepository() {
        if (themeRepository == null) {
            themeRepository = new ThemeRepository();
        }
        return themeRepository;
    }

    public static final class ThemeRepository {
        public final PublishSubject<Object> themeChanges = PublishSubject.create();
    }

    /** The VPN screen's repository, made once for the application. */
    public synchronized Object getVpnRepository() {
        if (vpnRepository == null) {
            vpnRepository = new VpnRepository((android.app.Application) applicationProvider.get());
        }
        return vpnRepository;
    }

    /** The repository of installed apps. */
    public Object getRepository() {
        return primaryRepositoryProvider.get();
    }
}
