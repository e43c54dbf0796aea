/*
 * Handles the buttons of a settings dialog, branching on an integer kind. Kind 0 flips the news
 * service preference, swaps the newspaper icon to match, finishes the settings activity, and
 * restarts the main launcher with an action and event extra naming the new state. Every other kind
 * forwards the click to the owner's resource holder if it has one.
 */
package app.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.dravirio.home.CommonUtils;
import com.dravirio.home.DrawableResources;
import com.dravirio.home.MainLauncher;
import com.dravirio.home.settings.SettingsDialogFragment;
import com.dravirio.home.settings.SettingsLauncherActivity;
import com.dravirio.home.settings.SettingsLauncherFragment;
import io.sentry.internal.debugmeta.c_2;
import resources.ResourceHolder;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SettingsDialogFragment owner;

    public SettingsDialogClickListener(SettingsDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Nothing happens when debugMeta is null.
                c_2 news = owner.debugMeta;
                if (news != null) {
                    SettingsLauncherFragment fragment = (SettingsLauncherFragment) news.c;
                    ((SettingsLauncherActivity) fragment.getActivity()).finish();
                    Intent intent = new Intent(fragment.getActivity(), MainLauncher.class);
                    // The preference defaults to true, so an unset value reads as enabled; the
                    // stored value becomes its negation.
                    boolean enabled = fragment.settings.preferences.getBoolean("pref_news_service", true);
                    CommonUtils.putBoolean(fragment.settings.preferences, "pref_news_service", !enabled);
                    // Branches on the old value: when enabled was true, the preference is now
                    // false, so the off icon, DISABLE_NEWS action and news_content_disabled event
                    // are used; false gives the on set.
                    if (enabled) {
                        ((ImageView) news.b).setImageResource(DrawableResources.ic_settings_newspaper_off);
                        intent.setAction("com.applock.launcher.action.DISABLE_NEWS");
                        intent.putExtra("extra_event", "news_content_disabled");
                    } else {
                        ((ImageView) news.b).setImageResource(DrawableResources.ic_settings_newspaper_on);
                        intent.setAction("com.applock.launcher.action.ENABLE_NEWS");
                        intent.putExtra("extra_event", "news_content_enabled");
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                }
                break;
            case 1: {
                ResourceHolder helper = owner.resourceHolder;
                if (helper != null) helper.onSettingsClicked();
                break;
            }
            // Kind 1 and any other kind behave the same, calling onSettingsClicked only when
            // resourceHolder is set.
            default: {
                ResourceHolder helper = owner.resourceHolder;
                if (helper != null) helper.onSettingsClicked();
                break;
            }
        }
    }
}
