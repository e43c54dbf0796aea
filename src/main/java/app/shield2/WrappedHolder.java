package app.shield2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import backgrounds.BackgroundSelectionAdapter;
import backgrounds.BackgroundViewHolder;
import com.dravirio.home.BackPressListener;
import com.dravirio.home.HomeHost;
import com.dravirio.home.R;
import com.dravirio.home.folder.Folder;
import com.dravirio.home.folder.ThemeRewardCallback;
import com.dravirio.home.shield.ui.activities.TransparentActivity;
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment;
import com.dravirio.home.shield.ui.fragments.PinEntryListener;
import com.dravirio.home.shield.ui.fragments.PinResultListener;
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment;
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment;
import com.dravirio.home.util.AnalyticsUtils;
import com.dravirio.home.windowalert.AlertItem;
import com.dravirio.home.windowalert.OverlayManager;
import com.dravirio.home.windowalert.OverlayPermissionCallback;
import com.dravirio.home.windowalert.WindowAlertService;
import com.google.firebase.analytics.FirebaseAnalytics;
import databinding.BackgroundItemBinding;
import databinding.RewardedAdRequestBinding;
import java.io.InputStream;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import ads.interstitial.ShieldPreferences;
import preferences.ThemeAppliedCallback;
import rewarded.RequestRewardedAdBlock;
import theme.BackgroundColor;
import theme.ThemeUtilities;
import timber.log.Timber;

/**
 * Holds one untyped target in wrapped. Each method casts it to the type that method needs, so
 * calling a method meant for another target throws ClassCastException.
 */
public final class WrappedHolder implements OverlayPermissionCallback, BackPressListener, PinEntryListener {
    public Object wrapped;

    public WrappedHolder(Object obj) {
        this.wrapped = obj;
    }

    public WrappedHolder() {
    }

    @Override
    public void onFailure(SecurityException securityException) {
        // Security failures are only logged at debug level and never rethrown.
        Timber.d(securityException);
    }

    @Override
    public void onReady2() {
        // The alert leaves the map even when the service is unbound, so it is dropped locally even
        // when the service cannot be told.
        AlertItem alert = ((OverlayManager) this.wrapped).alertsByKey.remove("wifi_network_overlay");
        if (alert != null) {
            WindowAlertService windowAlertService = ((OverlayManager) this.wrapped).service;
            if (windowAlertService == null || !((OverlayManager) this.wrapped).serviceBound) {
                return;
            }
            windowAlertService.removeAlert(alert);
        }
    }

    @Override
    public boolean onBackPressed() {
        ((Folder) this.wrapped).closeFolder();
        // Always returns false, even though the folder was closed.
        return false;
    }

    public InputStream takeStream() {
        InputStream stream = (InputStream) this.wrapped;
        // The field is cleared so the stream is handed out at most once; a second call returns
        // null.
        this.wrapped = null;
        return stream;
    }

    public String getStringValue() {
        return (String) this.wrapped;
    }

    @Override
    public void onDismiss() {
        // Length 0 is Toast.LENGTH_SHORT. Every dismiss shows the retry message.
        Toast.makeText(((ShieldLockscreenDialogFragment) this.wrapped).getContext(), "Password does not match, try again", 0).show();
    }

    @Override
    public void onPinCleared() {
    }

    public void loadRewardedAd() {
        RewardedAdRequestFragment rewardedAdRequestFragment = (RewardedAdRequestFragment) this.wrapped;
        RewardedAdRequestBinding binding = rewardedAdRequestFragment.binding;
        // Visibility 0 is View.VISIBLE. The loading view is shown only while a binding exists.
        if (binding != null) {
            binding.loadingView.setVisibility(0);
        }
        Job requestJob = rewardedAdRequestFragment.requestJob;
        // A previous job is cancelled and replaced, so requestJob always holds the newest
        // request.
        if (requestJob != null) {
            requestJob.cancel(null);
        }
        // The job is tied to the view lifecycle owner, not the fragment.
        rewardedAdRequestFragment.requestJob = BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(rewardedAdRequestFragment.getViewLifecycleOwner()), null, null, new RequestRewardedAdBlock(rewardedAdRequestFragment, null), 3, null);
    }

    public void applyLockscreenTheme() {
        ThemeRewardCallback callback = ((RewardedAdRequestFragment) this.wrapped).lockscreenCallback;
        LockscreenThemeFragment lockscreenThemeFragment = (LockscreenThemeFragment) callback.fragment;
        BackgroundSelectionAdapter adapter = lockscreenThemeFragment.backgroundSelectionAdapter;
        BackgroundViewHolder pendingHolder = adapter.pendingHolder;
        // Visibility 8 is GONE and 0 is VISIBLE. The old check is hidden before the pending holder
        // becomes selected.
        if (pendingHolder != null) {
            BackgroundViewHolder selectedHolder = adapter.selectedHolder;
            if (selectedHolder != null) {
                BackgroundItemBinding selectedBinding = selectedHolder.binding;
                if (selectedBinding != null) {
                    ImageView checkIcon = selectedBinding.checkIcon;
                    if (checkIcon != null) {
                        checkIcon.setVisibility(8);
                    }
                }
            }
            BackgroundItemBinding pendingBinding = pendingHolder.binding;
            if (pendingBinding != null) {
                ImageView checkIcon = pendingBinding.checkIcon;
                if (checkIcon != null) {
                    checkIcon.setVisibility(0);
                }
            }
            BackgroundColor pendingColor = pendingHolder.color;
            // On a white background the check icon is tinted black.
            if (pendingColor != null && pendingColor.getColorId() == R.color.white) {
                pendingBinding.checkIcon.setBackgroundTintList(ContextCompat.getColorStateList(pendingBinding.getRoot().getContext(), R.color.black));
            }
            adapter.selectedHolder = pendingHolder;
            // After applying, pendingHolder and selectedHolder are the same holder.
            adapter.pendingHolder = pendingHolder;
            ThemeUtilities.selectedColor = pendingHolder.color;
        }
        BackgroundViewHolder currentHolder = lockscreenThemeFragment.backgroundSelectionAdapter.selectedHolder;
        BackgroundColor currentColor;
        // Without a selected holder, the previous selectedColor stays.
        if (currentHolder != null) {
            currentColor = currentHolder.color;
        } else {
            currentColor = ThemeUtilities.selectedColor;
        }
        ThemeUtilities.selectedColor = currentColor;
        ThemeUtilities themeUtilities = lockscreenThemeFragment.themeUtilities;
        // The stored preference uses chosenColor. Analytics and applyBackgroundColor use
        // selectedColor.
        int colorId = lockscreenThemeFragment.chosenColor.getColorId();
        SharedPreferences.Editor editor = themeUtilities.preferences.sharedPreferences.edit();
        editor.putInt("pref_shield_lockscreen_background_color", colorId);
        // apply() writes to disk asynchronously, but the in-memory value is already updated for
        // applyTheme.
        editor.apply();
        lockscreenThemeFragment.themeUtilities.applyTheme();
        AnalyticsUtils.logEvent("lockscreen_background_color_applied", lockscreenThemeFragment.screenName, 8, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LockscreenBackgroundColor", String.valueOf(ThemeUtilities.selectedColor.getColorId()))));
        Context context = lockscreenThemeFragment.getContext();
        // getContext() is null while the fragment is detached; the Firebase event is then skipped.
        if (context != null) {
            FirebaseAnalytics.getInstance(context).b(null, "lockscreen_background_color_applied");
        }
        lockscreenThemeFragment.applyBackgroundColor(ThemeUtilities.selectedColor.getColorId());
        lockscreenThemeFragment.updateSelection();
        ThemeAppliedCallback onThemeApplied = lockscreenThemeFragment.onThemeApplied;
        if (onThemeApplied != null) {
            onThemeApplied.invoke();
        }
        // The toast context comes from the anchor view, not from the fragment dismissed on the
        // next line.
        Toast.makeText(((View) callback.anchorView).getRootView().getContext(), "Enjoy your new pin theme!", 1).show();
        // Dismissing with state loss avoids the exception when state was already saved.
        lockscreenThemeFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onPinEntered(String encodedCode) {
        ShieldLockscreenDialogFragment shieldLockscreenDialogFragment = (ShieldLockscreenDialogFragment) this.wrapped;
        String screenName = shieldLockscreenDialogFragment.screenName;
        ShieldPreferences shieldPref = shieldLockscreenDialogFragment.shieldPref;
        AnalyticsUtils.logEvent("lockscreen_code_created", screenName, 8, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LockscreenBackgroundColor", String.valueOf(shieldPref.getBackgroundColor()))));
        Toast.makeText(shieldLockscreenDialogFragment.getContext(), "Code created", 0).show();
        // The code is stored before routing, so every branch below sees it saved.
        shieldLockscreenDialogFragment.shieldPref.setLockscreenCode(encodedCode);
        // Inside TransparentActivity the result goes to completeWith and, if set, to the listener,
        // which is cast to TransparentActivity.
        if (shieldLockscreenDialogFragment.getActivity() instanceof TransparentActivity) {
            shieldLockscreenDialogFragment.completeWith(shieldLockscreenDialogFragment.resultTag);
            PinResultListener pinResultListener = shieldLockscreenDialogFragment.pinResultListener;
            if (pinResultListener != null) {
                ((TransparentActivity) pinResultListener).onPinSuccess(shieldLockscreenDialogFragment.resultTag);
            }
        } else if (shieldLockscreenDialogFragment.getContext() instanceof HomeHost && !shieldLockscreenDialogFragment.dismissAfterSave) {
            shieldLockscreenDialogFragment.showNextScreen();
        } else {
            shieldLockscreenDialogFragment.dismissAllowingStateLoss();
        }
    }
}
