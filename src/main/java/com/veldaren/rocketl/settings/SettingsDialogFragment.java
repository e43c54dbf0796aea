/*
 * Shows a confirm-or-toggle alert for one settings item. initDialog parses the "Name" or "Name:
 * value" argument, reads the current state through SettingsItemPresenter, and stores the setting
 * label along with either an enabled flag or the enabled search engine. buildAlertDialog then
 * chooses the title, message and positive button from those fields. The confirmation key gets a
 * Confirm button routed to ConfirmationButtonClickListener, other items get a positive button
 * routed to DialogButtonClickListener, and every dialog has a Cancel button that only dismisses;
 * either listener may be unset.
 */
package com.veldaren.rocketl.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.applock.launcher.R;

public class SettingsDialogFragment extends DialogFragment {
    /**
     * Stays null when the argument is missing or empty or matches no known key, and onCreateDialog
     * then falls back to the default dialog.
     */
    private String setting = null;
    private boolean isSettingEnabled = false;
    /**
     * When non-empty, the dialog shows the change-style message and a "Yes" button instead of
     * ENABLE or DISABLE.
     */
    private String enabledSearchEngine;

    private DialogButtonClickListener dialogButtonClickListener;
    private ConfirmationButtonClickListener confirmationButtonClickListener;

    /**
     * The raw string is stored in the arguments under "pref_settings" and parsed later in
     * initDialog.
     */
    public static SettingsDialogFragment newInstance(String setting) {
        SettingsDialogFragment dialogFragment = new SettingsDialogFragment();
        Bundle args = new Bundle();
        args.putString("pref_settings", setting);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This must run first, because the emptiness check and buildAlertDialog both read the
        // fields it sets.
        initDialog();
        if (!TextUtils.isEmpty(setting)) {
            return buildAlertDialog();
        }

        return super.onCreateDialog(savedInstanceState);
    }

    private AlertDialog buildAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (getString(R.string.settings_pref_confirmation).equals(setting)) {
            builder.setTitle("Please Confirm");
            builder.setMessage("This action will close settings and return to home screen.");
            setConfirmationButton(builder);
        } else {
            // For the search engine, setting holds the whole "Name: Value" string, which yields
            // the title "Name Setting" and the message "Name is Value. Change your default search
            // engine?".
            String[] settings = setting.split(": ");
            builder.setTitle(settings[0] + " Setting");

            if (TextUtils.isEmpty(enabledSearchEngine)) {
                // For example, an enabled setting "Foo" produces "Foo is Enabled. Turn off foo?"
                // with a DISABLE button.
                builder.setMessage(setting + " is " + (isSettingEnabled ? "Enabled." : "Disabled.") + (isSettingEnabled ? " Turn off " : " Turn on ") + setting.toLowerCase() + "?");
            } else {
                // Weather Animation also loads enabledSearchEngine in initDialog, so it reaches
                // this branch, but because its setting is only the label, settings[1] is never
                // read for it.
                if(settings[0].equals("Weather Animation")){
                    builder.setMessage("Would you like to change the Weather Animation?");
                } else {
                    builder.setMessage(settings[0] + " is " + settings[1] + ". " + "Change your default search engine?");
                }
            }
            setPositiveButton(builder);
        }
        setNegativeButton(builder);
        return builder.create();
    }

    private void initDialog() {
        Bundle args = getArguments();
        if (args != null) {
            Object obj = args.get("pref_settings");

            if (!TextUtils.isEmpty((String) obj)) {
                String[] settings = ((String) obj).split(": ");
                // The branches differ in what they keep: lockscreen, news, confirmation, quick
                // shortcut and weather animation keep only the label before ": ", while search
                // engine and email overlay keep the whole string.
                if (getString(R.string.settings_pref_lockscreen).equals(settings[0])) {
                    isSettingEnabled = SettingsItemPresenter.getInstance(getContext()).isLockscreenEnabled();
                    setting = settings[0];
                } else if (getString(R.string.settings_pref_news).equals(settings[0])) {
                    isSettingEnabled = SettingsItemPresenter.getInstance(getContext()).isNewsContentEnabled();
                    setting = settings[0];
                } else if (getString(R.string.settings_pref_search_engine).equals(settings[0])) {
                    enabledSearchEngine = SettingsItemPresenter.getInstance(getContext()).getEnabledSearchEngine();
                    setting = (String) obj;
                } else if (getString(R.string.settings_pref_email_overlay).equals(settings[0])) {
                    isSettingEnabled = SettingsItemPresenter.getInstance(getContext()).isEmailOverlayEnabled();
                    setting = (String) obj;
                } else if (getString(R.string.settings_pref_confirmation).equals(settings[0])) {
                    setting = settings[0];

                } else if (getString(R.string.settings_pref_quick_shortcut).equals(settings[0])) {
                    isSettingEnabled = SettingsItemPresenter.getInstance(getContext()).isQuickShortcutOverlayEnabled();
                    setting = settings[0];
                } else if ("Weather Animation".equals(settings[0])) {
                    enabledSearchEngine = SettingsItemPresenter.getInstance(getContext()).getEnabledSearchEngine();
                    setting = settings[0];
                }
            }
        }
    }

    private void setConfirmationButton(AlertDialog.Builder builder) {

        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (confirmationButtonClickListener != null) {
                    confirmationButtonClickListener.clickConfirmation();
                }
            }
        });
    }

    private void setNegativeButton(AlertDialog.Builder builder) {
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void setPositiveButton(AlertDialog.Builder builder) {

        if (TextUtils.isEmpty(enabledSearchEngine)) {
            // The label shows the action the tap would take, but the click only calls
            // clickPositive and does not pass the new state.
            builder.setPositiveButton(isSettingEnabled ? "DISABLE" : "ENABLE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (dialogButtonClickListener != null) {
                        dialogButtonClickListener.clickPositive();
                    }
                }
            });
        } else {
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (dialogButtonClickListener != null) {
                        dialogButtonClickListener.clickPositive();
                    }
                }
            });
        }
    }

    public void setConfirmationButtonClickListener(ConfirmationButtonClickListener confirmationButtonClickListener) {
        this.confirmationButtonClickListener = confirmationButtonClickListener;
    }

    public void setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }

    public interface DialogButtonClickListener {
        void clickPositive();
    }

    public interface ConfirmationButtonClickListener {
        void clickConfirmation();
    }
}
