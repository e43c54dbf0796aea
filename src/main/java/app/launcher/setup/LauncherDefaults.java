/*
 * Decides whether this app's package is the one that resolves the HOME intent, records changes of
 * that state in shared preferences and analytics, and sends the user to the system screen for
 * choosing a launcher. resolveHomeActivity is the single query behind refreshShieldDefaultState
 * and isShieldDefaultLauncher. openHomeSettings saves a source label under pref_default_source,
 * which the two tracking methods later attach to their events, so the prompt normally runs before
 * the tracking. The static shieldActive flag and the default_launcher and
 * default_conversion_tracked preference keys carry state between calls.
 */
package app.launcher.setup;

import app.home.ui.PrefsHelper;

import app.analytics.AppHelper;

import analytics.Event;
import analytics.EventLevel;
import analytics.EventStatus;
import analytics.EventType;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dravirio.home.FakeLauncherActivity;
import com.dravirio.home.LayoutIds;
import com.dravirio.home.MainLauncher;
import com.dravirio.home.util.AnalyticsUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PreferenceUtils;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Helpers for the default launcher (HOME) flow: resolving the current HOME
 * activity, prompting the user and tracking the default launcher state.
 */
public abstract class LauncherDefaults {

    /** True once this app has been seen as the system-default HOME activity. */
    public static volatile boolean shieldActive = false;

    /** Centralised telemetry: whether this app is set as the default launcher. */
    public static void trackDefaultLauncherState(ContextWrapper contextWrapper, boolean isPrimary) {
        // The cast assumes getApplicationContext returns an Application; isShieldDefaultLauncher
        // is used here because, unlike refreshShieldDefaultState, it neither changes shieldActive
        // nor posts a notification.
        Application context = (Application) contextWrapper.getApplicationContext();
        boolean isChangingDefaultLauncher = isShieldDefaultLauncher(context);
        SharedPreferences preferences = PreferenceUtils.getPreferences(context);
        boolean isDefaultLauncher = preferences.getBoolean("default_launcher", false);
        // Only transitions are reported: with the stored flag false and this app now default, the
        // flag becomes true and app_set_default is sent once; later calls return here until the
        // state flips back.
        if (isDefaultLauncher == isChangingDefaultLauncher) return;
        if (isChangingDefaultLauncher) {
            preferences = context.getSharedPreferences(PreferenceUtils.getPreferencesName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("default_launcher", true);
            editor.apply();
            PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
            // Empty string when openHomeSettings never saved a source.
            String defaultLauncherSource = prefsHelper.preferences.getString("pref_default_source", "");
            AnalyticsUtils.trackEventInternal("app_set_default", defaultLauncherSource, null, true);
            // Only with isPrimary true is the event also passed to the FirebaseAnalytics instance;
            // trackLauncherSetDefault always passes true.
            if (isPrimary) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(contextWrapper);
                firebaseAnalytics.b(null, "app_set_default");
            }
        } else {
            preferences = context.getSharedPreferences(PreferenceUtils.getPreferencesName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("default_launcher", false);
            editor.apply();
            // The reverse transition sends app_set_undefault with an empty source and an empty
            // parameter map, and never reaches FirebaseAnalytics.
            AnalyticsUtils.trackEventMapped(new Event("app_set_undefault", EventType.System, EventLevel.Info, EventStatus.Active, "", new HashMap<>()), true);
        }
    }

    /** Centralised telemetry: set-as-default success. */
    public static void trackLauncherSetDefault(MainLauncher mainLauncher) {
        // Transition tracking runs first; the following check queries HOME again and, through
        // refreshShieldDefaultState, may update shieldActive or call
        // AppHelper.showAppLockNotification.
        LauncherDefaults.trackDefaultLauncherState(mainLauncher, true);
        if (refreshShieldDefaultState(mainLauncher.getApplication())) {
            SharedPreferences prefs = PreferenceUtils.getPreferences(mainLauncher.getApplicationContext());
            // default_conversion_tracked makes the conversion events one-shot: the first call that
            // finds this app default sends them to Firebase, facebookEventLogger and internal
            // analytics, then sets the flag so later calls skip the block.
            boolean didTrackConversion = prefs.getBoolean("default_conversion_tracked", false);
            if (!didTrackConversion) {
                Bundle bundle = new Bundle();
                mainLauncher.firebaseAnalytics.b(bundle, "launcher_set_default");
                mainLauncher.facebookEventLogger.logEvent("launcher_set_default");
                Bundle bundle2 = new Bundle();
                bundle2.putString("fb_description", "launcher_set_default");
                mainLauncher.facebookEventLogger.logEvent("fb_mobile_achievement_unlocked", bundle2);
                PrefsHelper prefsHelper = PrefsHelper.getInstance(mainLauncher.getApplication());
                String defaultLauncherSource = prefsHelper.preferences.getString("pref_default_source", "");
                AnalyticsUtils.trackEventInternal("launcher_set_default", defaultLauncherSource, null, true);
                SharedPreferences preferences2 = PreferenceUtils.getPreferences(mainLauncher.getApplicationContext());
                SharedPreferences.Editor edit2 = preferences2.edit();
                edit2.putBoolean("default_conversion_tracked", true);
                edit2.apply();
            }
            // Reports the "default_launcher" value to Firebase
            FirebaseAnalytics firebaseAnalytics = mainLauncher.firebaseAnalytics;
            // The user property is written as "true" on every call that finds this app default,
            // even after the one-shot block; this method never writes false.
            String trackDefaultLauncher = String.valueOf(true);
            firebaseAnalytics.setUserProperty("default_launcher", trackDefaultLauncher);
        }
    }

    /**
     * True when this app is currently the system-default home screen: the HOME
     * intent resolves back to our own launcher package.
     * Refreshes {@link #shieldActive}.
     */
    public static boolean refreshShieldDefaultState(Context context) {
        boolean isDefaultLauncher = false;
        try {
            // When no default HOME app is chosen, resolveActivity with MATCH_DEFAULT_ONLY may
            // return the system chooser's entry, whose package is not ours, so that case counts as
            // not default.
            ResolveInfo resolveInfo = resolveHomeActivity(context);
            if (resolveInfo != null) {
                String packageName = resolveInfo.activityInfo.packageName;
                // shieldActive latches true whenever our package is seen, so the next call that
                // sees another package fires the notification once and clears the flag; further
                // calls with that other package do nothing until ours is seen again.
                if ("com.applock.launcher".equals(packageName)) {
                    shieldActive = true;
                }

                // Another launcher became default after ours had been
                if (!packageName.equalsIgnoreCase("com.applock.launcher") && shieldActive) {
                    Timber.a("launcher changed: shield not default anymore");
                    shieldActive = false;
                    AppHelper.showAppLockNotification(context);
                }
                // Example: a resolved package equal to ours gives true; any other package, a null
                // result or an exception gives false.
                isDefaultLauncher = "com.applock.launcher".equals(packageName);
            }
        } catch (Exception e) {
            Timber.j(e, "error");
        }
        return isDefaultLauncher;
    }

    /**
     * Whether this app is currently the system's default launcher (HOME handler).
     */
    public static boolean isShieldDefaultLauncher(Context context) {
        try {
            ResolveInfo resolveInfo = resolveHomeActivity(context);
            // Returns false for a null ResolveInfo, a null activityInfo or any exception, without
            // touching shieldActive or showing a notification.
            return resolveInfo != null && resolveInfo.activityInfo != null &&
                    "com.applock.launcher".equals(resolveInfo.activityInfo.packageName);
        } catch (Exception e) {
            Timber.e(e, "Failed checking default launcher");
            return false;
        }
    }

    /**
     * Prompts the user to set this app as the HOME launcher, given a source label
     * for analytics.
     * Also marks the prompt as shown.
     */
    public static void promptDefaultLauncher(AppCompatActivity activity, String source) {
        try {
            // On API 28 and below the HOME intent is started while FakeLauncherActivity is
            // enabled, then the component goes back to its manifest default state; DONT_KILL_APP
            // keeps the running app from being stopped by the toggle.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                PackageManager packageManager = activity.getPackageManager();
                ComponentName compName = new ComponentName(activity, FakeLauncherActivity.class);
                packageManager.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                Intent selector = new Intent(Intent.ACTION_MAIN);
                selector.addCategory(Intent.CATEGORY_HOME);
                selector.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(selector);
                packageManager.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
            }

            // Keep the fake launcher enabled while the home settings / chooser are opened
            ResolveInfo currentLauncher = resolveHomeActivity(activity.getApplication());
            // With a resolvable HOME activity the component is forced to DISABLED after
            // openHomeSettings returns, unlike the DEFAULT state restored above.
            if (currentLauncher != null) {
                PackageManager packageManager = activity.getPackageManager();
                ComponentName compName = new ComponentName(activity, FakeLauncherActivity.class);
                packageManager.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                openHomeSettings(activity, source);
                packageManager.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            } else {
                openHomeSettings(activity, source);
            }
            // The prompt-shown flag is written only when every step above succeeded; an exception
            // skips it and is swallowed.
            PrefsHelper prefsHelper = PrefsHelper.getInstance(activity);
            SharedPreferences.Editor editor = prefsHelper.preferences.edit();
            editor.putBoolean("pref_default_launcher_prompt_shown", true);
            editor.apply();
        } catch (Exception e) {
            Timber.j(e, "error");
        }
    }

    /**
     * Records the source for analytics, then opens the home-settings UI (or the
     * launcher chooser on Android 9 and below) so the user can set this app as
     * the default launcher.
     */
    public static void openHomeSettings(AppCompatActivity activity, String source) {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(activity);
        SharedPreferences.Editor editor = prefsHelper.preferences.edit();
        // Saved before any launch so the tracking methods find the label when the default state
        // later changes.
        editor.putString("pref_default_source", source);
        editor.apply();
        // Above API 28 the system home-settings screen opens; on 28 and below the HOME intent is
        // started in a new task and a guideline toast is shown over it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
        } else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(startMain);

            AnalyticsUtils.trackEvent("show_default_toast", null, null, false);

            @SuppressLint("InflateParams") View toastView = LayoutInflater.from(activity).inflate(LayoutIds.layout_default_launcher_guideline_shield, null);

            // Guideline toast at the top of the screen
            Toast toast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, AnalyticsUtils.dpToPx(10));
            toast.show();
        }
    }

    /**
     * Prefix match against a fixed list that includes this app's own package prefix; null returns
     * false. Example: this app's package with ".debug" appended returns true, while an unrelated
     * package returns false.
     */
    public static boolean isBlockedLauncherPackage(String packageName) {
        return packageName != null &&
                (packageName.startsWith("com.myhomescreen.") ||
                        packageName.startsWith("mobi.deallauncher.") ||
                        packageName.startsWith("com.veldaren.") ||
                        packageName.startsWith("com.applock.launcher") ||
                        packageName.startsWith("com.mobi.sportshub") ||
                        packageName.startsWith("finance.trading.cryptocurrency.stocks.forex"));
    }

    public static ResolveInfo resolveHomeActivity(Context context) {
        // MATCH_DEFAULT_ONLY limits candidates to activities declaring CATEGORY_DEFAULT, so the
        // result reflects the preferred or sole HOME activity.
        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = context.getPackageManager();
        return pm.resolveActivity(selector, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /** The browser that opens web links by default, or null when there is none. */
    public static ResolveInfo getDefaultBrowser(Context context) {
        Intent browser = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://"));
        return context.getPackageManager().resolveActivity(browser, PackageManager.MATCH_DEFAULT_ONLY);
    }
}
