/*
 * Routes several unrelated callbacks through one holder: each method casts the single untyped
 * field `wrapped` to the type it needs. Depending on the call, that field is the drawer keyword
 * loader, the overlay manager, a folder, an input stream, the Wi-Fi scan client, a string, the
 * lockscreen dialog or the rewarded-ad fragment. An instance is only usable through the methods
 * that match what it was built with. Any other method fails with ClassCastException, or with
 * NullPointerException when a method dereferences a null target. The larger flows finish a user
 * action on the wrapped fragment: applying a lockscreen background colour after a reward, and
 * saving a newly created PIN.
 */
package app.shield2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import app.adapter.ThemeSelectorAdapter;
import app.adapter.ThemeSelectorViewHolder;
import app.analytics.ThemeColor;
import app.analytics.ThemeColorResolver;
import app.databinding.AnimatedDialogBaseBinding;
import app.databinding.IconGridBindingBase;
import com.dravirio.home.BackPressListener;
import com.dravirio.home.R;
import com.dravirio.home.folder.Folder;
import com.dravirio.home.folder.RewardListener;
import com.dravirio.home.shield.ui.activities.TransparentActivity;
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment;
import com.dravirio.home.shield.ui.fragments.LockscreenHost;
import com.dravirio.home.shield.ui.fragments.PinInputListener;
import com.dravirio.home.shield.ui.fragments.PinResultListener;
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment;
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment;
import com.dravirio.home.allapps.BuzzwordLoader;
import com.dravirio.home.util.AnalyticsUtils;
import com.dravirio.home.util.UrlReadyListener;
import com.dravirio.home.windowalert.AlertItem;
import com.dravirio.home.windowalert.OverlayManager;
import com.dravirio.home.windowalert.OverlayPermissionCallback;
import com.dravirio.home.windowalert.WindowAlertService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorlebex.wifisdk.wifiscan.WifiScanClient;
import java.io.InputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import ads.interstitial.ShieldPreferences;
import app.ads2.AdRetryCoroutine;
import timber.log.Timber;

public final class WrappedHolder implements OverlayPermissionCallback, BackPressListener, PinInputListener, UrlReadyListener {
    /**
     * Public and mutable. takeStream sets it back to null, so the holder's meaning can change
     * after construction.
     */
    public Object wrapped;

    public WrappedHolder(Object obj) {
        this.wrapped = obj;
    }

    /**
     * Leaves the target null. takeStream, getInstance and getStringValue then just return null,
     * while the callback methods throw NullPointerException.
     */
    public WrappedHolder() {
    }

    @Override
    public void onFailure(SecurityException securityException) {
        // The only handling is a debug-level log; no state changes and nothing is retried.
        Timber.d(securityException);
    }

    /** The tracking params are ready: wrapped (the drawer's keyword loader) loads the keyword tags. */
    @Override
    public void onReady(String url) {
        ((BuzzwordLoader) wrapped).load(url);
    }

    @Override
    public void onReady2() {
        // The key is removed from the map before the service check. If the service is null or
        // unbound, the map entry is still gone but the alert is not removed from the service.
        AlertItem alert = ((OverlayManager) this.wrapped).alertsByKey.remove("wifi_network_overlay");
        if (alert != null) {
            WindowAlertService windowAlertService = ((OverlayManager) this.wrapped).service;
            // The service reference can be non-null while unbound, so both conditions are checked
            // before calling it.
            if (windowAlertService == null || !((OverlayManager) this.wrapped).serviceBound) {
                return;
            }
            windowAlertService.removeAlert(alert);
        }
    }

    @Override
    public boolean onBackPressed() {
        ((Folder) this.wrapped).close();
        // Closes the folder unconditionally and then reports false to whoever dispatched the back
        // press.
        return false;
    }

    /**
     * Hands the stream over once. A second call returns null, so the caller that gets the stream
     * owns it and must close it.
     */
    public InputStream takeStream() {
        InputStream stream = (InputStream) this.wrapped;
        this.wrapped = null;
        return stream;
    }

    /** The Wi-Fi scan client this holder hands to a scan. */
    public Object getInstance() {
        return this.wrapped;
    }

    /** Drops the finished scan's callback, so the client takes the next scan instead of reporting one running. */
    public void release() {
        ((WifiScanClient) this.wrapped).g = null;
    }

    /**
     * Throws ClassCastException if the target is not a String, and returns null if no target was
     * set.
     */
    public String getStringValue() {
        return (String) this.wrapped;
    }

    @Override
    public void onDismiss() {
        // Uses the dialog fragment's context for the mismatch message. Nothing else happens on
        // this callback.
        Toast.makeText(((ShieldLockscreenDialogFragment) this.wrapped).getContext(), "Password does not match, try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinCleared() {
    }

    public void loadRewardedAd() {
        RewardedAdRequestFragment rewardedAdRequestFragment = (RewardedAdRequestFragment) this.wrapped;
        AnimatedDialogBaseBinding binding = rewardedAdRequestFragment.getBinding();
        if (binding != null) {
            // The binding is null when the fragment's view is gone; the loading indicator is
            // skipped, but the request below still launches.
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        Job requestJob = rewardedAdRequestFragment.getRequestJob();
        // A previous job is cancelled and replaced, so requestJob always holds the newest
        // request.
        if (requestJob != null) {
            requestJob.cancel(null);
        }
        // Runs in the view lifecycle scope, so the job is cancelled when the fragment's view is
        // destroyed. getViewLifecycleOwner throws IllegalStateException if no view exists yet.
        rewardedAdRequestFragment.setRequestJob(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rewardedAdRequestFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new AdRetryCoroutine(rewardedAdRequestFragment)));
    }

    public void applyLockscreenTheme() {
        RewardListener callback = ((RewardedAdRequestFragment) this.wrapped).getRewardListener();
        // The reward listener's fragment field is assumed to be the lockscreen theme fragment; any
        // other type throws ClassCastException.
        LockscreenThemeFragment lockscreenThemeFragment = (LockscreenThemeFragment) callback.fragment;
        ThemeSelectorAdapter adapter = lockscreenThemeFragment.backgroundSelectionAdapter;
        // The checked holder is the pending pick. When it is null, the visual swap is skipped and
        // the already selected colour is saved and applied below.
        ThemeSelectorViewHolder pendingHolder = adapter.getCheckedHolder();
        if (pendingHolder != null) {
            ThemeSelectorViewHolder selectedHolder = adapter.getSelectedHolder();
            if (selectedHolder != null) {
                IconGridBindingBase selectedBinding = selectedHolder.getBinding();
                if (selectedBinding != null) {
                    // Hides the check mark on the previously selected swatch before showing it on
                    // the pending one.
                    ImageView checkIcon = selectedBinding.firstIcon;
                    if (checkIcon != null) {
                        checkIcon.setVisibility(View.GONE);
                    }
                }
            }
            IconGridBindingBase pendingBinding = pendingHolder.getBinding();
            if (pendingBinding != null) {
                ImageView checkIcon = pendingBinding.firstIcon;
                if (checkIcon != null) {
                    checkIcon.setVisibility(View.VISIBLE);
                }
            }
            ThemeColor pendingColor = pendingHolder.getColor();
            // Only a white swatch gets its check icon tinted black; other colours keep their
            // current tint.
            if (pendingBinding != null && pendingColor != null && pendingColor.getColorId() == R.color.white) {
                pendingBinding.firstIcon.setBackgroundTintList(ContextCompat.getColorStateList(pendingBinding.getRoot().getContext(), R.color.black));
            }
            // Both pointers end on the pending holder, so the next apply without a new pick takes
            // the null branch above.
            adapter.setSelectedHolder(pendingHolder);
            adapter.setCheckedHolder(pendingHolder);
            ThemeColorResolver.currentTheme = pendingHolder.getColor();
        }
        // If no holder is selected, currentTheme keeps its previous value. For example, with no
        // selection and a red theme already current, red is reapplied.
        ThemeSelectorViewHolder currentHolder = lockscreenThemeFragment.backgroundSelectionAdapter.getSelectedHolder();
        ThemeColor currentColor;
        if (currentHolder != null) {
            currentColor = currentHolder.getColor();
        } else {
            currentColor = ThemeColorResolver.currentTheme;
        }
        ThemeColorResolver.currentTheme = currentColor;
        ThemeColorResolver themeUtilities = lockscreenThemeFragment.themeManager;
        // The stored preference uses the fragment's selectedColor. Analytics and updateBackgroundTint
        // use the resolver's currentTheme.
        int colorId = lockscreenThemeFragment.getSelectedColor().getColorId();
        // apply() writes the preference asynchronously; resolveCurrentTheme runs right after it on
        // the in-memory state.
        SharedPreferences.Editor editor = themeUtilities.store.getSharedPreferences().edit();
        editor.putInt("pref_shield_lockscreen_background_color", colorId);
        editor.apply();
        lockscreenThemeFragment.themeManager.resolveCurrentTheme();
        AnalyticsUtils.logEvent("lockscreen_background_color_applied", lockscreenThemeFragment.getPlacement(), 8, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LockscreenBackgroundColor", String.valueOf(ThemeColorResolver.currentTheme.getColorId()))));
        Context context = lockscreenThemeFragment.getContext();
        // Firebase is only reached while the fragment still has a context.
        if (context != null) {
            FirebaseAnalytics.getInstance(context).b(null, "lockscreen_background_color_applied");
        }
        lockscreenThemeFragment.updateBackgroundTint(ThemeColorResolver.currentTheme.getColorId());
        lockscreenThemeFragment.refreshSelection();
        Function0 onThemeApplied = lockscreenThemeFragment.getOnThemeApplied();
        if (onThemeApplied != null) {
            onThemeApplied.invoke();
        }
        // The toast takes its context from the listener's anchor view rather than from the
        // fragment, which is dismissed next.
        Toast.makeText(callback.anchorView.getRootView().getContext(), "Enjoy your new pin theme!", Toast.LENGTH_LONG).show();
        // Dismissal is allowed even after instance state is saved, so the dialog closes even if
        // the user has left the screen.
        lockscreenThemeFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onPinEntered(String encodedCode) {
        // Order: log the current background colour, show the toast, store the encoded code, then
        // route according to the host.
        ShieldLockscreenDialogFragment shieldLockscreenDialogFragment = (ShieldLockscreenDialogFragment) this.wrapped;
        String screenName = shieldLockscreenDialogFragment.getScreenName();
        ShieldPreferences shieldPref = shieldLockscreenDialogFragment.shieldPref;
        AnalyticsUtils.logEvent("lockscreen_code_created", screenName, 8, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LockscreenBackgroundColor", String.valueOf(shieldPref.getBackgroundColor()))));
        Toast.makeText(shieldLockscreenDialogFragment.getContext(), "Code created", Toast.LENGTH_SHORT).show();
        shieldLockscreenDialogFragment.shieldPref.setLockscreenCode(encodedCode);
        // Three routes. Inside TransparentActivity, the result is completed and the listener is
        // told. In a LockscreenHost context with dismissAfterSave false, the next screen is shown.
        // Otherwise the dialog is dismissed. For example, a LockscreenHost with dismissAfterSave
        // true is dismissed.
        if (shieldLockscreenDialogFragment.getActivity() instanceof TransparentActivity) {
            shieldLockscreenDialogFragment.completeWith(shieldLockscreenDialogFragment.getResultTag());
            PinResultListener pinResultListener = shieldLockscreenDialogFragment.getPinResultListener();
            // A non-null listener is cast to TransparentActivity, so here it must be that
            // activity.
            if (pinResultListener != null) {
                ((TransparentActivity) pinResultListener).onPinSuccess(shieldLockscreenDialogFragment.getResultTag());
            }
        } else if (shieldLockscreenDialogFragment.getContext() instanceof LockscreenHost && !shieldLockscreenDialogFragment.getDismissAfterSave()) {
            shieldLockscreenDialogFragment.showNextScreen();
        } else {
            shieldLockscreenDialogFragment.dismissAllowingStateLoss();
        }
    }
}
