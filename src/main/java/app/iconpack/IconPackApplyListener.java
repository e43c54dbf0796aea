/*
 * Handles the confirm button of the apply-pack dialog. Each branch dismisses the dialog, records
 * an analytics event, formats a confirmation message with the default locale and passes the pack,
 * the row position and the message to IconPackChooserActivity.applyIconPack. Mode 0 passes a null
 * package, and any other mode passes the activity's target package, with a message that also names
 * the target app.
 */
package app.iconpack;

import android.content.DialogInterface;

import com.dravirio.home.StringResourceIds;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.dravirio.home.util.AnalyticsUtils;

import java.util.Locale;

/**
 * Confirms applying an icon pack. Dispatches on {@code mode}:
 * 0 applies the pack to all apps; any other value applies it to the
 * activity's chosen package only.
 */
public final class IconPackApplyListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final IconPackChooserActivity activity;
    public final IconPackManager pack;
    /**
     * Adapter position of the chosen row, passed on unchanged to applyIconPack.
     */
    public final int position;

    public IconPackApplyListener(IconPackChooserActivity activity,
                                 IconPackManager pack,
                                 int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.pack = pack;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                final IconPackChooserActivity activity = this.activity;
                final IconPackManager pack = this.pack;
                final int position = this.position;
                dialog.dismiss();
                AnalyticsUtils.trackEvent("icon_pack_applied");
                // The message is built before applyIconPack runs and uses only the pack label.
                String message = String.format(Locale.getDefault(),
                        activity.getString(StringResourceIds.icon_pack_general_confirmation_toast), pack.label);
                IconPackChooserActivity.applyIconPack(activity, pack, null, position, message);
                return;
            }
            default: {
                final IconPackChooserActivity activity = this.activity;
                final IconPackManager pack = this.pack;
                final int position = this.position;
                dialog.dismiss();
                AnalyticsUtils.trackEvent("individual_icon_applied");
                String message = String.format(
                        Locale.getDefault(),
                        activity.getString(StringResourceIds.icon_pack_package_confirmation_toast),
                        pack.label, activity.targetAppName
                );
                // targetPackageName is read from the activity at click time, not when the listener
                // was built.
                IconPackChooserActivity.applyIconPack(
                        activity, pack, activity.targetPackageName, position, message
                );
                return;
            }
        }
    }
}
