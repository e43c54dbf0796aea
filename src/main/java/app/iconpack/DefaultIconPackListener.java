package app.iconpack;

import android.content.DialogInterface;

import ui.ToastHelper;

import com.dravirio.home.AppBootstrap;
import com.dravirio.home.IconPackCallbacks;
import com.dravirio.home.StringResourceIds;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.Locale;

/**
 * Confirms restoring the default icons. Dispatches on {@code mode}:
 * 0 restores the default for the activity's chosen package;
 * any other value restores the default for all apps.
 */
public final class DefaultIconPackListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final IconPackChooserActivity activity;

    public DefaultIconPackListener(IconPackChooserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The meaning of mode is the reverse of IconPackApplyListener's: here 0 is the
        // single-package case.
        switch (mode) {
            case 0: {
                dialog.dismiss();
                AnalyticsUtils.trackEvent("default_individual_icon_applied");
                final IconPackChooserActivity activity = this.activity;
                String packageName = activity.targetPackageName;
                // The launcher may be unbound; the reload is then skipped, but the activity still
                // finishes and the toast still shows. A null pack puts the default icons back
                // (the launcher applies packs to all its icons, so packageName is not passed on).
                IconPackCallbacks callbacks = AppBootstrap.get().callbacks;
                if (callbacks != null) {
                    callbacks.applyIconPack(null, null);
                }
                activity.finish();
                // The toast uses the application context because finish() has already been called
                // on the activity.
                ToastHelper.make(
                        activity.getApplicationContext(),
                        String.format(Locale.getDefault(), activity.getString(StringResourceIds.icon_pack_package_default_confirmation_toast), activity.targetAppName)
                ).show();
                return;
            }
            default: {
                dialog.dismiss();
                AnalyticsUtils.trackEvent("default_icon_pack_applied");
                IconPackCallbacks callbacks = AppBootstrap.get().callbacks;
                if (callbacks != null) {
                    // A null pack puts the default icons back for all apps.
                    callbacks.applyIconPack(null, null);
                }
                final IconPackChooserActivity activity = this.activity;
                activity.finish();
                ToastHelper.make(
                        activity.getApplicationContext(),
                        activity.getString(StringResourceIds.icon_pack_general_default_confirmation_toast)
                ).show();
                return;
            }
        }
    }
}
