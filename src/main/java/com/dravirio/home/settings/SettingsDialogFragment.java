/*
 * Builds an alert dialog for one setting named in the "pref_settings" argument, whose text before
 * the first ": " is the setting's label. onCreateDialog first matches that label against string
 * resources and one literal. The match loads the current preference into settingEnabled or
 * searchEngineUrl and sets settingName. Those fields then pick the dialog's title, message and
 * positive button, which passes a mode number 0, 1 or 2 to SettingsDialogClickListener. When no
 * label matches, the default dialog from the superclass is returned.
 */
package com.dravirio.home.settings;

import app.home.ui.DismissClickListener;
import app.home.ui.PrefsHelper;
import app.home.ui.SettingsDialogClickListener;

import resources.ResourceHolder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.dravirio.home.StringResourceIds;

import io.sentry.internal.debugmeta.c_2;

import java.util.Locale;

public class SettingsDialogFragment extends DialogFragment {
    /**
     * Set only in the search-engine and weather branches; when non-empty, the dialog switches from
     * an on/off prompt to a change prompt.
     */
    public String searchEngineUrl;
    public ResourceHolder resourceHolder;
    public c_2 debugMeta;
    /**
     * Depending on the branch, this holds either the label alone or the whole "label: value"
     * argument; the dialog is built only when it ends up non-empty.
     */
    public String settingName;
    public boolean settingEnabled;

    public SettingsDialogFragment() {
        this.settingName = null;
        this.settingEnabled = false;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            final String prefSetting = (String)arguments.get("pref_settings");
            if (!TextUtils.isEmpty(prefSetting)) {
                // Splitting "Engine: Bing" gives ["Engine", "Bing"]; text without the separator
                // yields one element holding the whole string.
                final String[] parts = prefSetting.split(": ");
                if (this.getString(StringResourceIds.settings_pref_lockscreen).equals(parts[0])) {
                    this.settingEnabled = PrefsHelper.getInstance(this.getContext()).preferences.getBoolean("pref_lockscreen", false);
                    this.settingName = parts[0];
                } else if (this.getString(StringResourceIds.settings_pref_news).equals(parts[0])) {
                    this.settingEnabled = PrefsHelper.getInstance(this.getContext()).preferences.getBoolean("pref_news_service", true);
                    this.settingName = parts[0];
                } else if (this.getString(StringResourceIds.settings_pref_search_engine).equals(parts[0])) {
                    this.searchEngineUrl = PrefsHelper.getInstance(this.getContext()).preferences.getString("pref_search_engine", "https://search.launcher.example/search?q=");
                    // The full argument is kept here because the message later reads the part
                    // after ": " as the current engine name.
                    this.settingName = prefSetting;
                } else if (this.getString(StringResourceIds.settings_pref_email_overlay).equals(parts[0])) {
                    this.settingEnabled = PrefsHelper.getInstance(this.getContext()).preferences.getBoolean("pref_email_window_overlay", true);
                    this.settingName = prefSetting;
                } else if (this.getString(StringResourceIds.settings_pref_confirmation).equals(parts[0])) {
                    // No preference is read for the confirmation label, so settingEnabled keeps
                    // its false default.
                    this.settingName = parts[0];
                } else if (this.getString(StringResourceIds.settings_pref_quick_shortcut).equals(parts[0])) {
                    this.settingEnabled = PrefsHelper.getInstance(this.getContext()).preferences.getBoolean("pref_quick_shortcut_window_overlay", true);
                    this.settingName = parts[0];
                } else if ("Weather Animation".equals(parts[0])) {
                    // Reading a non-empty value here routes the dialog to the "Yes" change prompt,
                    // unless the stored value is itself empty.
                    this.searchEngineUrl = PrefsHelper.getInstance(this.getContext()).preferences.getString("pref_search_engine", "https://search.launcher.example/search?q=");
                    this.settingName = parts[0];
                }
            }
        }
        // An empty name means there was no argument or no matching label.
        if (!TextUtils.isEmpty(this.settingName)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            if (this.getString(StringResourceIds.settings_pref_confirmation).equals(this.settingName)) {
                builder.setTitle("Please Confirm");
                builder.setMessage("This action will close settings and return to home screen.");
                builder.setPositiveButton("Confirm", new SettingsDialogClickListener(this, 0));
            } else {
                // For a name that holds no ": ", titleParts has only one element, the whole name.
                final String[] titleParts = this.settingName.split(": ");
                builder.setTitle(titleParts[0] + " Setting");
                if (TextUtils.isEmpty(this.searchEngineUrl)) {
                    // For a setting named Alpha that is enabled, this reads "Alpha is Enabled.
                    // Turn off alpha?".
                    builder.setMessage(this.settingName + " is " + (this.settingEnabled ? "Enabled." : "Disabled.") + (this.settingEnabled ? " Turn off " : " Turn on ") + this.settingName.toLowerCase(Locale.getDefault()) + "?");
                } else {
                    if (titleParts[0].equals("Weather Animation")) {
                        builder.setMessage("Would you like to change the Weather Animation?");
                    } else {
                        // This needs settingName to contain ": ", which the search-engine branch
                        // keeps. "Engine: Bing" becomes the message "Engine is Bing. Change your
                        // default search engine?".
                        builder.setMessage(titleParts[0] + " is " + titleParts[1] + ". Change your default search engine?");
                    }
                }
                if (TextUtils.isEmpty(this.searchEngineUrl)) {
                    // The button label flips with the current state, and mode 1 is passed for
                    // on/off toggles.
                    builder.setPositiveButton(this.settingEnabled ? "DISABLE" : "ENABLE", new SettingsDialogClickListener(this, 1));
                } else {
                    builder.setPositiveButton("Yes", new SettingsDialogClickListener(this, 2));
                }
            }
            builder.setNegativeButton("CANCEL", new DismissClickListener(0));
            return builder.create();
        }
        return super.onCreateDialog(bundle);
    }
}
