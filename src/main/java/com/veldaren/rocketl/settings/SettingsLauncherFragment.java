/*
 * Shows the launcher's settings list and acts on taps on its rows. Once the view exists, the
 * fragment asks the tracker whether the user is in the European Economic Area and, if so, whether
 * consent was granted; those two answers decide which rows the presenter builds for the reused
 * adapter. A tap is first matched by row text against a few direct actions: the consent dialog,
 * the animation or security screens, or the FAQ page. Any other row opens a confirmation dialog
 * whose positive button toggles news content or opens a search-engine picker.
 */
package com.veldaren.rocketl.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.launcher.R;
import com.myhomescreen.tracking.GdprConsentCallback;
import com.myhomescreen.tracking.GdprLocationCallback;
import com.veldaren.rocketl.LauncherApp;
import com.veldaren.rocketl.MainLauncher;
import com.veldaren.rocketl.animations.AnimationSettingsActivity;
import com.veldaren.rocketl.browser.BrowserActivity;
import com.veldaren.rocketl.customcontent.ui.activities.SecuritySettingsActivity;
import com.veldaren.rocketl.eventracking.LauncherTracker;
import com.veldaren.rocketl.util.LauncherUtils;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class SettingsLauncherFragment extends Fragment {
    private RecyclerView mainRecyclerView;
    private SettingsAdapter recyclerAdapter;
    /**
     * Obtained in onCreate so every later callback can use it; it supplies the row list and stores
     * the news and search-engine choices.
     */
    private SettingsItemPresenter settingsPresenter;
    /**
     * Built once in onViewCreated and attached to the adapter again on every rebuild of the list.
     */
    private SettingsAdapter.OnItemEventListener itemEventListener;
    /**
     * Its inner tracker answers the EEA and consent questions through callbacks rather than return
     * values.
     */
    private LauncherTracker tracker;

    public static SettingsLauncherFragment newInstance() {
        return new SettingsLauncherFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settingsPresenter = SettingsItemPresenter.getInstance(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_launcher, container, false);
        // Kept so initRecyclerView can attach the adapter whenever the consent callbacks arrive.
        mainRecyclerView = view.findViewById(R.id.recyclerView_settings_launcher_main);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the status request, because initRecyclerView attaches itemEventListener
        // to the adapter and would otherwise attach null.
        initItemListener();
        // Assigned before initGdprStatusRequest, which dereferences it immediately.
        tracker = ((LauncherApp) getActivity().getApplication()).getAppComponent().getLauncherTracker();
        initGdprStatusRequest();
    }

    /**
     * Maps the answers to initRecyclerView flags: outside the EEA gives (false, false), consent
     * granted gives (true, true), and denial or error gives (true, false). It runs again after the
     * consent dialog so the rows match the new choice.
     */
    private void initGdprStatusRequest() {
        tracker.tracker.isInEuropeanEconomicArea(new GdprLocationCallback() {
            @Override
            public void onLocationDetermined(boolean inEea) {
                if (inEea) {
                    tracker.tracker.hasGrantedGdprConsent(new GdprConsentCallback() {
                        @Override
                        public void onConsentGranted() {
                            initRecyclerView(true, true);
                        }

                        @Override
                        public void onConsentDenied() {
                            initRecyclerView(true, false);
                        }

                        @Override
                        public void onConsentError(String error) {
                            initRecyclerView(true, false);
                        }
                    });
                } else {
                    initRecyclerView(false, false);
                }
            }
        });
    }

    /**
     * Lazily creates the settings adapter.
     * @return the shared adapter instance
     */
    private SettingsAdapter getRecyclerAdapter() {
        // Rebuilds reuse one adapter, so a refresh only replaces its items.
        if (recyclerAdapter != null) {
            return recyclerAdapter;
        }
        recyclerAdapter = new SettingsAdapter();
        return recyclerAdapter;
    }

    /**
     * Picks the action from the row text. The news row must match its whole text, while a
     * search-engine row reads title + ": " + engine name and is matched on the part before the
     * separator. A row without ": " splits into one element, so index 0 always exists. Rows
     * matching neither do nothing.
     */
    private void handleDialogPositiveClick(View settingsRootView, SettingsItemModel settingsRecyclerItem) {
        ImageView settingImageView = settingsRootView.findViewById(R.id.imageView_settings_item);
        TextView settingTextView = settingsRootView.findViewById(R.id.textView_settings_item);

        final String itemText = settingsRecyclerItem.getText();
        String[] itemTextSplit = itemText.split(": ");

        if (getString(R.string.settings_pref_news).equals(itemText)) {
            handleNewsContentPosClick(settingImageView);
        } else if (getString(R.string.settings_pref_search_engine).equals(itemTextSplit[0])) {
            handleSearchEnginePosClick(settingTextView);
        }
    }

    private void handleSearchEnginePosClick(final TextView settingTextView) {
        // The picker is given the row's current text, which includes the selected engine name.
        SettingsDialogListFragment dialogListFragment =
                SettingsDialogListFragment.newInstance(settingTextView.getText().toString());

        dialogListFragment.setItemClickListener(new SettingsDialogListFragment.OnItemClickListener() {
            @Override
            public void onItemClick(SettingsItemModel itemModel) {
                final String itemActionTitle =
                        getActivity().getApplicationContext().getResources()
                                .getString(R.string.settings_pref_search_engine);

                // Rewrites the row in the same "title: name" form that handleDialogPositiveClick
                // splits on, so the row still matches on the next tap.
                settingTextView.setText(itemActionTitle + ": " + itemModel.getText());
                // The preference stores the item's data string, not its display name.
                settingsPresenter.setEnabledSearchEngine(itemModel.getDataString());
                ToastCompat.makeText(
                        getActivity().getApplicationContext(),
                        itemModel.getText() + " is now default Search.",
                        Toast.LENGTH_SHORT
                ).show();
            }
        });

        dialogListFragment.show(
                getFragmentManager(),
                SettingsDialogListFragment.class.getSimpleName()
        );
    }

    /**
     * Shows a second confirmation, and only its confirm button flips the news preference and
     * restarts the launcher with the matching action.
     */
    private void handleNewsContentPosClick(final ImageView settingImageView) {
        String dialogTitleConfirmation = getString(R.string.settings_pref_confirmation);
        SettingsDialogFragment dialogFragment =
                SettingsDialogFragment.newInstance(dialogTitleConfirmation);

        dialogFragment.setConfirmationButtonClickListener(
                new SettingsDialogFragment.ConfirmationButtonClickListener() {
                    @Override
                    public void clickConfirmation() {
                        // 1. Finish the settings activity first
                        ((SettingsLauncherActivity)getActivity()).finish();

                        // 2. Launch MainLauncher
                        Intent newsActionIntent = new Intent(getActivity(), MainLauncher.class);

                        // 3. Check news setting preference
                        boolean isNewsContentEnabled = settingsPresenter.isNewsContentEnabled();

                        // 4. Ok, toggle to opposite status because user confirmed change on dialog
                        isNewsContentEnabled = !isNewsContentEnabled;

                        // 5. Set new value
                        settingsPresenter.setNewsContentEnabled(isNewsContentEnabled);

                        // 6. Send intent to launcher with proper action and display icon
                        if (!isNewsContentEnabled) {
                            settingImageView.setImageResource(R.drawable.ic_settings_newspaper_off);

                            // MainLauncher receives the direction of the change both as the intent
                            // action and as the extra_event value.
                            newsActionIntent.setAction("com.applock.launcher.action.DISABLE_NEWS");
                            newsActionIntent.putExtra(
                                    "extra_event", "news_content_disabled"
                            );
                        } else {
                            settingImageView.setImageResource(R.drawable.ic_settings_newspaper_on);

                            newsActionIntent.setAction("com.applock.launcher.action.ENABLE_NEWS");
                            newsActionIntent.putExtra(
                                    "extra_event", "news_content_enabled"
                            );
                        }

                        newsActionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(newsActionIntent);
                    }
                }
        );

        // The ".confirmation" suffix gives this dialog a different tag from the generic dialog
        // shown by showNewDialog.
        dialogFragment.show(
                getFragmentManager(), SettingsDialogFragment.class.getSimpleName() + ".confirmation"
        );
    }

    private void handleShieldSecuritySettingsClick() {
        Intent intent;
        intent = new Intent(getActivity(), SecuritySettingsActivity.class);
        startActivity(intent);
    }

    private void handleAnimationSettingsClick(View view) {
        Intent animationSettingsIntent = new Intent(getActivity(), AnimationSettingsActivity.class);
        startActivity(animationSettingsIntent);
    }

    private void handleFinanceFAQSettingClick() {
        final Intent browserIntent = new Intent(getActivity(), BrowserActivity.class);
        // A fixed page is opened in the in-app browser activity rather than an external app.
        browserIntent.setData(Uri.parse("https://faq-host.example/faq.html"));
        browserIntent.setAction("com.applock.launcher.action.BROWSER");
        startActivity(browserIntent);
    }

    private void initItemListener() {
        itemEventListener = new SettingsAdapter.OnItemEventListener() {

            @Override
            public void onClick(View v, SettingsItemModel settingsRecyclerItem) {
                // Rows are identified by their displayed text, and the first match returns. Grant
                // and revoke both open the same consent dialog.
                if (settingsRecyclerItem.text.equals(getString(R.string.settings_pref_gdpr_consent_grant))) {
                    requestGdprDialog();
                    return;
                }
                if (settingsRecyclerItem.text.equals(getString(R.string.settings_pref_gdpr_consent_revoke))) {
                    requestGdprDialog();
                    return;
                }
                if (settingsRecyclerItem.text.equals(getString(R.string.settings_launcher_animations))) {
                    handleAnimationSettingsClick(v);
                    return;
                }

                // This label and the FAQ label below are compared as literal text and only take
                // effect in the matching launcher variant. Otherwise they fall through to the
                // generic dialog.
                if (LauncherUtils.isShieldLauncher() && settingsRecyclerItem.text.equals("Security Settings")) {
                    handleShieldSecuritySettingsClick();
                    return;
                }

                if (settingsRecyclerItem.text.equals(getString(R.string.settings_room_database_viewer))) {

                }

                if (LauncherUtils.isFinanceLauncher() && settingsRecyclerItem.text.equals("FAQ & Uninstall")) {
                    handleFinanceFAQSettingClick();
                    return;
                }

                // Any unhandled row gets the generic dialog, whose positive button acts only for
                // the news and search-engine rows.
                showNewDialog(v, settingsRecyclerItem);
            }
        };
    }

    private void requestGdprDialog() {
        // Every outcome, including an error, re-runs the status check so the list is rebuilt from
        // the current consent state.
        tracker.tracker.requestGdprConsent(getActivity(), new GdprConsentCallback() {
            @Override
            public void onConsentGranted() {
                initGdprStatusRequest();
            }

            @Override
            public void onConsentDenied() {
                initGdprStatusRequest();
            }

            @Override
            public void onConsentError(String reason) {
                initGdprStatusRequest();
            }
        });
    }

    private void initRecyclerView(
            boolean isEea, boolean isAllowedEea
    ) {
        // A fresh layout manager is created on each rebuild and set after the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false
        );

        // The row set depends on both flags, so it is fetched again on every call rather than
        // cached.
        SettingsAdapter adapter = getRecyclerAdapter();
        adapter.setSettingsRecyclerItems(
                settingsPresenter.getItemModelList(getContext(), isEea, isAllowedEea)
        );

        adapter.setOnItemEventListener(itemEventListener);

        mainRecyclerView.setAdapter(adapter);

        // Rebuilds happen after each consent change, so the check keeps dividers from stacking up.
        if (mainRecyclerView.getItemDecorationCount() == 0) {
            try {
                DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                        getActivity().getApplicationContext(),
                        DividerItemDecoration.VERTICAL
                );

                mainRecyclerView.addItemDecoration(mDividerItemDecoration);
            } catch (NullPointerException npe) {
                    Timber.e(npe);
            }
        }

        mainRecyclerView.setLayoutManager(layoutManager);
    }

    private void showNewDialog(
            View view,
            SettingsItemModel settingsRecyclerItem
    ) {
        // The dialog is titled with the row's text. The row view and item are captured so the
        // positive click can reach the row's icon and text views.
        SettingsDialogFragment dialogFragment =
                SettingsDialogFragment.newInstance(settingsRecyclerItem.getText());

        dialogFragment.setDialogButtonClickListener(
                new SettingsDialogFragment.DialogButtonClickListener() {
                    @Override
                    public void clickPositive() {
                        // Passes the tapped row's view so the handler updates that row's icon or
                        // label in place.
                        handleDialogPositiveClick(view, settingsRecyclerItem);
                    }
                }
        );

        dialogFragment.show(
                getFragmentManager(), SettingsDialogFragment.class.getSimpleName()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
