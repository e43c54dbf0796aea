/*
 * Runs as a no-argument callback after an app's lock state has already changed: it reads
 * App.isLocked() rather than flipping it. It picks the row's lock icon, passes an event with the
 * app's name to AnalyticsUtils.trackEventInternal and, given a Context, calls FirebaseAnalytics' b
 * with the same event name. Unlocking also shows a toast, and locking asks the adapter's fragment
 * to show the permissions dialog. The ShieldPreferences and Context may be null, and each use of
 * them is null-checked.
 */
package ads.nativeui;

import androidx.core.content.ContextCompat;

import ads.interstitial.ShieldPreferences;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.dravirio.home.DrawableResources;
import com.dravirio.home.shield.data.models.App;
import com.dravirio.home.util.AnalyticsUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Updates the lock icon after an app's lock state changed and reports the change.
 */
public final class AppLockToggleAction implements kotlin.jvm.functions.Function0 {

    public final App app;
    public final String userId;
    public final Context context;
    public final ShieldPreferences lockState;
    public final AppLockViewHolder fragmentRef;

    public AppLockToggleAction(App app, String userId, Context context, ShieldPreferences lockState, AppLockViewHolder fragmentRef) {
        this.app = app;
        this.userId = userId;
        this.context = context;
        this.lockState = lockState;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invoke() {

        App app = this.app;
        boolean locked = app.isLocked();

        ShieldPreferences lockState = this.lockState;
        AppLockViewHolder fragmentRef = this.fragmentRef;

        // The open icon is used only when the app is unlocked and all-apps-locked is not set, with
        // a null lockState counting as not all locked; so with all apps locked, an unlocked app
        // still shows the closed icon.
        Drawable drawable = !locked && (lockState == null || !lockState.isAllAppsLocked())
                ? ContextCompat.getDrawable(fragmentRef.binding.getRoot().getContext(), DrawableResources.ic_lock_open_24dp)
                : ContextCompat.getDrawable(fragmentRef.binding.getRoot().getContext(), DrawableResources.ic_lock_outline_24dp);

        fragmentRef.binding.appLockBtn.setImageDrawable(drawable);

        String userId = this.userId;
        Context context = this.context;

        if(app.isLocked()) {


            AnalyticsUtils.trackEventInternal(

                    "app_locked",
                    userId,
                    kotlin.collections.MapsKt.mapOf(new kotlin.Pair("locked_app",
                    app.getName())),
                    false);


            if(context != null) {

                FirebaseAnalytics.getInstance(context).b(null, "app_locked");
            }
            // Locking any single app switches app lock on if it was off; the unlock branch never
            // switches it off.
            if(lockState != null && !lockState.isAppLockEnabled()) {

                lockState.setAppLockEnabled(true);
            }


        }   else  {

            AnalyticsUtils.trackEventInternal(

                    "app_unlocked",
                    userId,
                    kotlin.collections.MapsKt.mapOf(new kotlin.Pair(
                                    "unlocked_app", app.getName())),

                    false);

            if(context != null) {

                FirebaseAnalytics.getInstance(context).b(null, "app_unlocked");
                Toast.makeText(context, app.getName() + " unlocked", Toast.LENGTH_SHORT).show();
            }
        }
        // The dialog request comes after the events, and app.isLocked() is read again here rather
        // than cached.
        if(app.isLocked()) {

            fragmentRef.listener.getFragment().showPermissionsDialog();

        }
        return kotlin.Unit.INSTANCE;
    }
}
