/*
 * Sets up process-wide services when the app starts, and branches on whether the current process's
 * name equals the package name. In the main process it creates a shared HTTP client, error
 * handlers, the dependency component, core and remote config, bound services, the Facebook SDK,
 * billing and content libraries. Other processes initialize Firebase explicitly and use a smaller
 * set. Both branches publish this instance and several managers through static fields for other
 * code to read. For some launcher variants it also keeps a map of live activities, keyed by class
 * simple name.
 */
package com.veldaren.rocketl;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.applock.launcher.R;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldaren.rocketl.customcontent.utilities.LibraryHelper;
import com.veldaren.rocketl.di.AppComponent;
import com.veldaren.rocketl.di.AppModule;
import com.veldaren.rocketl.di.DaggerAppComponent;
import com.veldaren.rocketl.iap.IAPManager;
import com.veldaren.rocketl.services.BoundServicesManager;
import com.veldaren.rocketl.util.LauncherUtils;
import com.veldaren.rocketl.util.Utils;
import com.rm.coreconfig.Config;
import com.rm.coreconfig.Core;
import com.rm.remoteconfig.Remote;
import com.rm.tracking.EventTrackingListener;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class LauncherApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds app entries for other code; nothing in this class fills or reads it.
     */
    public ArrayList<AppInfo> appInfoList = new ArrayList<>();
    public static IAPManager iapManager;
    public static OkHttpClient okHttpClient;
    public static BoundServicesManager servicesManager;

    public static Application application;
    private SharedPreferences pm;
    private AppComponent mAppComponent;

    /**
     * Under memory pressure the garbage collector may clear the map, so the lifecycle callbacks
     * recreate it before use. Keys are class simple names, so two instances of the same activity
     * class share one entry: the later one replaces the earlier.
     */
    public SoftReference<Map<String, Activity>> activityRef = new SoftReference<>(new HashMap<String, Activity>());

    public LauncherApp() {

        // Registration happens in the constructor, before onCreate, and only for these variants;
        // in other builds the activity map stays empty.
        if (LauncherUtils.isAccessLauncher() || LauncherUtils.isMessengerLauncher()) {
            registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.d("onCreate");

        // Must be assigned first: checkAppVersionUpdate and the deferred app link callback both
        // read pm.
        pm = PreferenceManager.getDefaultSharedPreferences(this);

        // Check if the last known version was perhaps outdated
        checkAppVersionUpdate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Every process other than the main one gets its own WebView data directory suffix
            webviewSetPath(this);
        }

        // getProcessName returns an empty string when it cannot find the process. That case fails
        // this test and takes the secondary-process branch. Example: ":remote"-style process names
        // never equal the package name.
        if (getProcessName(this).equals(getPackageName())) {
            // Created only once per process, even if onCreate runs again on the same static state.
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder().build();
            }

            setOnErrorFailedExceptionHandler();

            // An empty consumer drops errors RxJava cannot deliver, instead of passing them to the
            // thread's uncaught exception handler.
            RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

            // Goes through the lazy getter, so the component built here is the same one later
            // callers receive.
            mAppComponent = getAppComponent();

            application = this;

            initFlipper();

            // Return values are not kept here; these calls only make sure both configs are loaded
            // at startup.
            getCoreConfig(this);
            getRemoteConfig(this);

            servicesManager = new BoundServicesManager(LauncherApp.this);

            initFaceBookSDK();

            initBilling();

            // Initialize the bundled custom content libraries
            LibraryHelper libraryHelper = new LibraryHelper(this);
            libraryHelper.initLibraries();

            // LauncherAppState is touched only when at least one Firebase app is registered in
            // this process.
            if (!FirebaseApp.getApps(this).isEmpty()) {
                LauncherAppState.getInstance();
            }
        } else {
            // This branch calls FirebaseApp.initializeApp explicitly before anything that might
            // report crashes.
            FirebaseApp.initializeApp(this);

            setOnErrorFailedExceptionHandler();

            RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

            mAppComponent = getAppComponent();

            application = this;

            initFaceBookSDK();

            initStrictMode();

            LauncherAppState.initApplicationContext(this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void webviewSetPath(Context context) {
        String processName = getProcessName(context);
        // Android P and later need a distinct WebView data directory per process, and the suffix
        // must be set before any WebView is used in that process. The main process keeps the
        // default directory.
        if (!processName.equals(getPackageName())) {
            WebView.setDataDirectorySuffix(processName);
        }
    }

    private void checkAppVersionUpdate() {

        String lastKnownVersion = pm.getString("lastKnownVersion", "");

        if(lastKnownVersion!=null) {
            if (lastKnownVersion.equals("2.9.18")) {
            }
        }

        // The current version string is written on every start, so the next start reads back this
        // value.
        pm.edit().putString("lastKnownVersion", "2.9.18").apply();
    }

    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            // The component is built once and cached. Any call before onCreate still builds it,
            // since only this instance is passed to the module.
            mAppComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return mAppComponent;
    }

    private void initFaceBookSDK() {
        FacebookSdk.sdkInitialize(this, new FacebookSdk.InitializeCallback() {
            @Override
            public void onInitialized() {

                // Runs only after the SDK reports it has initialized. It asks for a deferred deep
                // link, whose query parameters carry attribution values.
                AppLinkData.fetchDeferredAppLinkData(LauncherApp.this, new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // Process app link data
                        if (appLinkData == null) {
                            return;
                        }
                        Uri uri = appLinkData.getTargetUri();
                        // Tracking calls are posted to the main thread's looper rather than run
                        // inside the SDK callback.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.trackEvent("tracking_receiver_referrer_found");
                            }
                        });
                        final String pbid = uri.getQueryParameter("pbid");
                        final String fb_adset_id = uri.getQueryParameter("fb_adset_id");
                        final String fb_ad_id = uri.getQueryParameter("fb_ad_id");

                        // The "fb_ad" event is sent only when all three ad parameters are present
                        // and non-empty.
                        if (!TextUtils.isEmpty(pbid) & !TextUtils.isEmpty(fb_adset_id) & !TextUtils.isEmpty(fb_ad_id)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, String> params = new HashMap<>();
                                    if (pbid != null) {
                                        params.put("pbid", pbid);
                                    }
                                    if (fb_adset_id != null) {
                                        params.put("fb_adset_id", fb_adset_id);
                                    }
                                    if (fb_ad_id != null) {
                                        params.put("fb_ad_id", fb_ad_id);
                                    }
                                    Utils.trackEvent("fb_ad", null, params, false);
                                }
                            });
                        }

                        //Only set values if there are values. Keep old values until new ones are set.
                        if (!TextUtils.isEmpty(pbid) & !pm.contains("pbid")) {
                            pm.edit().putString("pbid", pbid).apply();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.trackEvent("pubid_set", "fb_deeplink");
                                }
                            });
                        }
                        String subid = uri.getQueryParameter("subid");
                        // Same first-value-wins rule as pbid, with its own tracking label.
                        if (!TextUtils.isEmpty(subid) && !pm.contains("subid")) {
                            pm.edit().putString("subid", subid).apply();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.trackEvent("subid_set", "fb_deeplink");
                                }
                            });
                        }
                        String placement = uri.getQueryParameter("placement");
                        // The placement is stored once, like pbid and subid; later links never
                        // overwrite it.
                        if (!TextUtils.isEmpty(placement) && !pm.contains("placement")) {
                            pm.edit().putString("placement", placement).apply();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.trackEvent("placement_set", "fb_deeplink");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void initBilling() {
        iapManager = new IAPManager(this);
    }

    public static Config getCoreConfig(final Context context) {
        // Forwards every config event request to the delayed tracking path, so tracking can be
        // requested before the app is fully set up.
        final EventTrackingListener eventTrackingListener = (event, label, params) -> {
            Timber.d("An event track request has been made %s", event);
            Utils.launchDelayTrackEvent(event, label, params);
        };
        // Loads the core config from the bundled raw resource, with the build's BuildConfig class
        // and the listener above.
        return Core.Companion.getConfig(context,R.raw.core_config, BuildConfig.class, eventTrackingListener) ;
    }

    public static com.rm.remoteconfig.Config getRemoteConfig(final Context context) {
        return Remote.Companion.getConfig(context);
    }

    public static String googleAdvertisingId;

    private void initFlipper() {
    }


    private void initStrictMode() {
    }


    private void setOnErrorFailedExceptionHandler() {
        new Handler(Looper.getMainLooper());

        // The handler installed before this one is captured, so exceptions not matched below still
        // reach it.
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                (paramThread, paramThrowable) -> {
                    // By operator precedence, this reads as (non-null and simple name contains
                    // "RemoteServiceException") or an AndroidRuntimeException instance.
                    if (paramThrowable != null && paramThrowable.getClass() != null && paramThrowable.getClass().getSimpleName().contains("RemoteServiceException") || paramThrowable instanceof AndroidRuntimeException) {
                        // Record and keep the looper running instead of crashing
                        FirebaseCrashlytics.getInstance().recordException(paramThrowable);
                        Timber.e(paramThrowable);
                        // Message dispatch restarts on the thread that threw, so the main thread
                        // keeps serving its queue.
                        Looper.loop();
                    } else if (oldHandler != null) {
                        // When no previous handler existed, unmatched exceptions go no further
                        // than this lambda.
                        oldHandler.uncaughtException(paramThread, paramThrowable);
                    }
                }
        );
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns its name. It
     * returns an empty string if the ActivityManager is null, no entry matches, or the lookup
     * throws, for example on a null list.
     */
    public String getProcessName(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null){
            try {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo process: processes){
                    if (process.pid == android.os.Process.myPid()){
                        return process.processName;
                    }
                }
            }catch (Exception e){
                // ignore
            }
        }
        return "";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The soft reference may have been cleared since the last callback, so a fresh map is
        // created before inserting.
        if (activityRef.get() == null) {
            activityRef = new SoftReference<>(new HashMap<String, Activity>());
        }
        // The activity is stored under its class simple name, replacing any earlier activity of
        // the same class.
        activityRef.get().put(activity.getClass().getSimpleName(), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // If the map was cleared, there is nothing to remove, so it is only recreated empty.
        if (activityRef.get() == null) {
            activityRef = new SoftReference<>(new HashMap<String, Activity>());
        } else {
            Activity activityObj = activityRef.get().get(activity.getClass().getSimpleName());
            if (activityObj == null) {
                return;
            }
            // The entry is removed by class name, whichever instance of that class the map
            // currently holds.
            activityRef.get().remove(activity.getClass().getSimpleName());
        }
    }

}
