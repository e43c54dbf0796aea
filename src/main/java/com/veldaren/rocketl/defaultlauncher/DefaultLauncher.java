/*
 * Works out whether this app is the device's default home app, sends conversion analytics when it
 * becomes the default, and walks the user toward choosing a home app. Detection resolves the HOME
 * intent through PackageManager and compares the resulting package. Prompting briefly enables
 * FakeLauncherActivity and then launches the HOME chooser. openDefault then stores the prompt
 * source and shows a guidance overlay or home settings. Shared state is kept in the default
 * SharedPreferences (current-default snapshot, conversion flag, overlay length) and in
 * SettingsItemPresenter (default flag, source, prompt-shown flag). trackDefaultConversions is the
 * entry point from MainLauncher and needs that activity's injected analytics fields.
 */
package com.veldaren.rocketl.defaultlauncher;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.applock.launcher.R;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.veldaren.rocketl.FakeLauncherActivity;
import com.veldaren.rocketl.LauncherApp;
import com.veldaren.rocketl.MainLauncher;
import com.veldaren.rocketl.settings.SettingsItemPresenter;
import com.veldaren.rocketl.util.LauncherUtils;
import com.veldaren.rocketl.util.Utils;
import com.veldaren.rocketl.windowalert.WindowAlert;
import com.veldaren.rocketl.windowalert.WindowAlertManager;

import java.util.Random;

import timber.log.Timber;

public class DefaultLauncher {

    /**
     * Gates the Timber debug logs in isDefaultLauncher and setDefLauncher.
     */
    private static final Boolean DEBUG = true;

    /**
     * Does nothing unless this app currently resolves as the home app. Coupon builds use
     * SettingsItemPresenter's default flag as the once-guard, and other builds use the
     * "default_conversion_tracked" preference that trackWithFramework sets.
     */
    public static void trackDefaultConversions(MainLauncher activity) {

        //Default Conversions
        if (DefaultLauncher.isDefaultLauncher(activity.getApplication())) {
            if (LauncherUtils.isCouponLauncher()) {
                SettingsItemPresenter pres = SettingsItemPresenter.getInstance(activity.getApplicationContext());
                boolean isDefault = pres.getDefault();

                if (!isDefault) {
                    // The flag is stored before logging, so later calls while it stays true skip
                    // this branch.
                    DefaultLauncher.setDefault(activity.getApplication(), true);
                    // Reports the source that openDefault stored when the prompt was shown.
                    Utils.trackEvent("app_set_default", pres.getDefaultSource());
                    FirebaseAnalytics.getInstance(activity).logEvent("app_set_default", null);
                    trackWithFramework(activity);
                }
            } else if (!DefaultLauncher.conversionTracked(activity.getApplicationContext())) {
                LauncherUtils.isEmailLauncher();
                trackWithFramework(activity);
            }
            // Set on every call while default, not only when a conversion is logged.
            activity.mFirebaseAnalytics.setUserProperty("default_launcher", String.valueOf(true));
        }
    }


    public static void setDefault(Application context, boolean isDefault) {
        SettingsItemPresenter.getInstance(context).setDefault(isDefault);
    }

    /**
     * Logs the conversion to Firebase, the Facebook app events logger and AppsFlyer. It
     * dereferences MainLauncher's mFirebaseAnalytics and appEventsLogger, which
     * MainLauncherComponent injects, so injection must have run first.
     */
    private static void trackWithFramework(MainLauncher activity) {
        //Setting default conversion has taken place
        activity.mFirebaseAnalytics.logEvent("launcher_set_default", new Bundle());
        activity.appEventsLogger.logEvent("launcher_set_default");
        if (LauncherUtils.isEmailLauncher() || LauncherUtils.isShieldLauncher()) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_description", "launcher_set_default");
            activity.appEventsLogger.logEvent("fb_mobile_achievement_unlocked", bundle);
        }
        AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "launcher_set_default", null);
        // Set last, so conversionTracked becomes true only after every log call above has returned
        // without throwing.
        DefaultLauncher.setConversionTracked(activity.getApplicationContext());
    }

    /**
     * Returns true only when the resolved HOME activity belongs to this app's package. A null
     * resolution or any exception gives false.
     */
    public static boolean isDefaultLauncher(Context context ) {
        try {
            ResolveInfo resolveInfo = getDefaultResolveInfo(context);
            if (resolveInfo != null) {
                String packageName = resolveInfo.activityInfo.packageName;
                if(DEBUG) Timber.d("Default is package: %s", packageName);
                return "com.applock.launcher".equals(packageName);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when nothing resolves or resolution throws, and never lets an exception escape.
     */
    public static String getDefaultLauncherPackageName(Application context ) {
        try {
            ResolveInfo resolveInfo = getDefaultResolveInfo(context);
            if (resolveInfo != null) {
                String packageName = resolveInfo.activityInfo.packageName;

                return packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares live state with the snapshot written by setCurrentDefault. The snapshot defaults to
     * false, so if nothing was stored and the app is now default, the result is true.
     */
    public static boolean hasDefaultChanged(Application context) {
        boolean defaultCurrent = DefaultLauncher.isDefaultLauncher(context);
        boolean defaultPrevious = DefaultLauncher.getCurrentDefault(context);
        return defaultPrevious != defaultCurrent;
    }

    /**
     * MATCH_DEFAULT_ONLY limits the result to activities that accept the default category. The
     * result may be null, and PackageManager exceptions go to the caller.
     */
    public static ResolveInfo getDefaultResolveInfo(Context context) throws RuntimeException {

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            PackageManager pm = context.getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
            );
            return resolveInfo;


    }

    /**
     * clearDefaultsForNewAppChooser always launches the HOME intent first. Both branches then
     * reach openDefault with openSystemDialog true, directly or through setDefLauncher. Any
     * exception is swallowed, and the prompt-shown flag is then left unset.
     */
    public static void makePrefered(Activity activity, String source) {
        try {
            clearDefaultsForNewAppChooser(activity);
            ResolveInfo defaultAppInfo = DefaultLauncher.getDefaultResolveInfo(activity.getApplication());
            if (defaultAppInfo != null) {
                showClearDefaultsDialog(activity,source);
            }  else {
                openDefault(activity,true, source);
            }

            SettingsItemPresenter pres = SettingsItemPresenter.getInstance(activity);
            pres.setDefaultLauncherPromptShown(true);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enabling an extra HOME activity changes the set of home candidates, so the HOME intent
     * started below can go to the system chooser instead of the saved choice. DONT_KILL_APP keeps
     * this process alive across both toggles.
     */
    public static void clearDefaultsForNewAppChooser(Context context) {

        PackageManager pm = context.getPackageManager();
        ComponentName fakeLauncherComponent = new ComponentName(context, FakeLauncherActivity.class);
        pm.setComponentEnabledSetting(fakeLauncherComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        // Needed because context may be a non-Activity context.
        selector.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(selector);

        // Returns the component to its manifest-declared state, whereas setDefLauncher ends with
        // an explicit DISABLED.
        pm.setComponentEnabledSetting(fakeLauncherComponent, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }

    @SuppressWarnings("SameParameterValue")
    public static void setCurrentDefault(Context context, boolean currentDefault) {
        // apply() writes asynchronously. getCurrentDefault and hasDefaultChanged read this key
        // back.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("default_launcher", currentDefault).apply();
    }

    public static boolean getCurrentDefault(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("default_launcher", false);
    }
    /**
     * Shows no dialog itself; it only forwards to setDefLauncher.
     */
    private static void showClearDefaultsDialog(Activity activity, String source) {
        setDefLauncher(activity,source);
    }

    /**
     * Same enable, launch and restore sequence as clearDefaultsForNewAppChooser, but the launch
     * goes through openDefault, so the source is recorded and guidance is shown.
     */
    private static void setDefLauncher(Activity activity, String source) {

        if(DEBUG) Timber.d("setDefLauncher");

        PackageManager pm = activity.getPackageManager();

        ComponentName fakeLauncherComponent = new ComponentName(activity, FakeLauncherActivity.class);
        pm.setComponentEnabledSetting(fakeLauncherComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        DefaultLauncher.openDefault(activity,true, source);

        pm.setComponentEnabledSetting(fakeLauncherComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * Stores the source first so trackDefaultConversions can report it. With openSystemDialog
     * true, it launches the chooser and then also shows guidance. With false and a resolvable
     * home, it hands off to setDefLauncher, which re-enters with true, so the recursion is one
     * level deep.
     */
    public static void openDefault(Activity activity, boolean openSystemDialog, String source) {

        SettingsItemPresenter pres = SettingsItemPresenter.getInstance(activity);
        pres.setDefaultSource(source);

        if (openSystemDialog) {
            DefaultLauncher.openSystemPromptDefaultChooser(activity);
        } else {
            ResolveInfo resolveInfo = DefaultLauncher.getDefaultResolveInfo(activity.getApplication());
            if (resolveInfo != null) {
                DefaultLauncher.showClearDefaultsDialog(activity,source);
                return;
            }
        }

        if (LauncherUtils.isShieldLauncher()) {

            // P is API 28, so only API 29 and above open the home settings screen.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                DefaultLauncher.openHomeSettingsForDefault(activity);
            } else {
                Utils.trackEvent("show_default_toast");
                showDefaultOverlayToast(R.layout.layout_default_launcher_guideline_shield, activity);
            }
        } else {
            Utils.trackEvent("show_default_overlay_a");
            showDefaultOverlayToast(R.layout.activity_default_launcher_guideline_white, activity);
        }
    }

    public static void openHomeSettingsForDefault(Activity a) {
        Intent settingsIntent = new Intent(Settings.ACTION_HOME_SETTINGS);
        a.startActivity(settingsIntent);
    }


    public static void openSystemPromptDefaultChooser(Activity a) {
        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.startActivity(selector);
    }


    /**
     * Shows the inflated layout as a toast near the top of the screen. For messenger-home builds,
     * the length is picked at random once and persisted. The stored value is the Toast constant
     * itself (LENGTH_SHORT 0, LENGTH_LONG 1). For example, a first roll of 0 stores 0, and later
     * calls read 0 and log the short-time event.
     */
    private static void showDefaultOverlayToast(@LayoutRes int layout, Activity a) {

        View v = LayoutInflater.from(a).inflate(layout,null);
        int toastLength = Toast.LENGTH_LONG;
        if(LauncherUtils.isMessengerHomeLauncher()) {
            //default overlay steps 1-2 display - long or short
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LauncherApp.application);
            if (prefs.contains("mh_default_overlay_display_length")) {
                // Falls back to 1, which is LENGTH_LONG.
                toastLength = prefs.getInt("mh_default_overlay_display_length", 1);
                if (toastLength == 1) {
                    Utils.trackEvent("mh_def_overlay_long_time");
                } else {
                    Utils.trackEvent("mh_def_overlay_short_time");
                }
            } else {
                Random r = new Random();
                int rand = r.nextInt(2);
                if (rand == 0) {
                    Utils.trackEvent("mh_def_overlay_short_time");
                    toastLength = Toast.LENGTH_SHORT;
                } else {
                    Utils.trackEvent("mh_def_overlay_long_time");
                }
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("mh_default_overlay_display_length", toastLength);
                edit.apply();
            }
        }
        // The text is empty because setView replaces the toast content.
        Toast t = Toast.makeText(a,"",toastLength);
        t.setView(v);
        t.setGravity(Gravity.TOP | Gravity.CENTER, 0, Utils.convertDpToPixels(10));
        t.show();
    }

    public static boolean conversionTracked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("default_conversion_tracked", false);
    }

    public static void setConversionTracked(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("default_conversion_tracked", true).apply();
    }

    /**
     * Adds the overlay alert inside a WindowAlertManager transaction. The key lookup in onReady
     * keeps repeated calls from adding a second alert with the same key.
     */
    public static void showDefaultSteps(final Context context) {
        final WindowAlertManager manager = WindowAlertManager.getInstance();
        manager.beginTransaction(new WindowAlertManager.WindowAlertTransaction() {
            @Override
            public void onReady() {
                if (manager.getAlert("default_window_view_overlay") == null) {
                    WindowAlert.Builder builder = new WindowAlert.Builder(context,"default_window_view_overlay");

                    builder.setDismissable(true);
                    builder.setDraggable(true);
                    builder.setOptional(false);
                    builder.setDismissable(false);
                    builder.setDraggable(false);
                    builder.setDuration(5000);
                    builder.setPosition(0, 0);
                    builder.setView(new DefaultWindowView(context));
                    WindowAlert alert = builder.build();
                    manager.addAlert(alert);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Prefix match, so any package under these namespaces passes, and null gives false. For
     * example, "com.veldaren.x" passes and "com.veldaren" does not, because the trailing dot is
     * required.
     */
    public static boolean isAcceptedDefaultLauncher(String packageName) {
        return packageName != null &&
                (packageName.startsWith("com.myhomescreen.") || packageName.startsWith("mobi.deallauncher.") ||
                        packageName.startsWith("com.veldaren.") || packageName.startsWith("com.applock.launcher") || packageName.startsWith("com.mobi.sportshub")
                    ||packageName.startsWith("finance.trading.cryptocurrency.stocks.forex"));
    }
}
