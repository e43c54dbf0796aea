/*
 * Handles the confirm button of the restore-default dialog. Both branches dismiss the dialog,
 * record an analytics event, call the IconCache held as the TaskDispatcher's listener when one is
 * set, finish the chooser activity and show a toast. They differ in whether one package or every
 * app is reset, and in whether the stored pack preference is removed.
 */
package app.iconpack;

import android.content.DialogInterface;

import app.bridge.TaskDispatcher;
import ui.ToastHelper;

import com.dravirio.home.IconCache;
import com.dravirio.home.StringResourceIds;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.Locale;

import launcherprefs.LauncherPreferences;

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
        switch (mode) {
            case 0: {
                dialog.dismiss();
                AnalyticsUtils.trackEvent("default_individual_icon_applied");
                TaskDispatcher dispatcher = TaskDispatcher.getInstance();
                final IconPackChooserActivity activity = this.activity;
                String packageName = activity.targetPackageName;
                // The dispatcher's listener is cast to IconCache and may be null; then no loader
                // call is made and the activity is just closed.
                IconCache loader = (IconCache) dispatcher.listener;
                if (loader != null) {
                    // The loader gets a null first argument with the target package name; this
                    // branch writes no preference, so the stored pack for every other app is left
                    // as it is.
                    loader.load(null, packageName);
                }
                activity.finish();
                // The toast uses the application context because the activity has just been
                // finished; the app name is inserted using the default locale.
                ToastHelper.make(
                        activity.getApplicationContext(),
                        String.format(Locale.getDefault(), activity.getString(StringResourceIds.icon_pack_package_default_confirmation_toast), activity.targetAppName)
                ).show();
                return;
            }
            default: {
                dialog.dismiss();
                AnalyticsUtils.trackEvent("default_icon_pack_applied");
                IconCache loader = (IconCache) TaskDispatcher.getInstance().listener;
                // The stored pack goes, and the loader draws the apps' own icons.
                LauncherPreferences.getInstance(this.activity).preferences.edit().remove("pref_icon_pack").apply();
                // The preference is removed even when no loader is registered, so the stored pack
                // is cleared either way.
                if (loader != null) {
                    // The loader's pack is cleared before load(null, null), so the reload runs
                    // with no pack set.
                    loader.setIconPack(null);
                    loader.load(null, null);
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
