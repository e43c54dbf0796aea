/*
 * Hosts the search screen. onCreate reads optional launch extras to choose an ad placement and
 * logs analytics events, then builds an AdFeedView with a single "Trending" category and the
 * chosen topic and adds it to the layout frame. When the screen is opened from the search
 * notification while the launcher is paused or destroyed and is not the default, it also logs an
 * app-open event enriched with per-placement interstitial frequency caps. Permission and activity
 * results for specific request codes are passed on to the feed view.
 */
package com.veldaren.rocketl.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applock.launcher.R;
import com.veldaren.rocketl.LauncherAppState;
import com.veldaren.rocketl.ads.Placement;
import com.veldaren.rocketl.base.RxActivity;
import com.veldaren.rocketl.customcontent.data.managers.ShieldPreferenceManager;
import com.veldaren.rocketl.defaultlauncher.DefaultLauncher;
import com.veldaren.rocketl.defaultlauncher.newdefault.DefaultUtility;
import com.veldaren.rocketl.util.LauncherUtils;
import com.veldaren.rocketl.util.Utils;
import com.veldaren.rocketl.views.adfeed.AdFeedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SearchActivity extends RxActivity {
    private AdFeedView adFeedView;

    /**
     * Both stay null unless the launch extras carry them, and topic may later be replaced for the
     * coupon launcher.
     */
    public String searchSource = null;
    public String topic = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Placement placement;

        // This is the placement used when there are no extras or the source matches neither known
        // value; for example, source "home_btn_search" switches it to HOME_BUTTON_SEARCH.
        placement = Placement.SEARCH;
        // Holds the main launcher's last recorded lifecycle status; the condition below requires
        // it to be non-null, non-empty and equal to onPause or onDestroy, ignoring case.
        String isMainLauncherCallbackStatus = ShieldPreferenceManager.Companion.getInstance(SearchActivity.this).getMainLauncherCallbackStatus();
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            String notification = extras.getString(getString(R.string.notification_event_tag));
            searchSource = extras.getString(getString(R.string.search_activity_open_source_extra_key));
            topic = extras.getString(getString(R.string.topic));

            if (searchSource != null) {
                if (searchSource.equals("home_btn_search")) {
                    placement = Placement.HOME_BUTTON_SEARCH;
                }
                if (searchSource.equals("search_notif_bar")) {
                    placement = Placement.PUSH_NOTIFICATION;
                }
            }

            // Track an app open when the launcher is in the background and not set as default
            if (isMainLauncherCallbackStatus != null && notification != null && !DefaultLauncher.isDefaultLauncher(this) && !isMainLauncherCallbackStatus.equals("") && (isMainLauncherCallbackStatus.equalsIgnoreCase("onDestroy") || isMainLauncherCallbackStatus.equalsIgnoreCase("onPause"))) {
                // The notification tag must match exactly, and both DefaultLauncher and
                // DefaultUtility must report that this launcher is not the default.
                if (notification.equals("notification_search_bar") && !DefaultUtility.INSTANCE.isDefaultLauncher(this)) {
                    Map<String, String> params = new HashMap<String, String>() {
                        {
                            put("class_name", SearchActivity.this.getClass().getSimpleName());
                        }
                    };
                    Map<String, String> firebaseValues = checkFirebaseInterstitialFreqCapValues();
                    // Copying params first and then merging means a colliding key would take the
                    // frequency-cap value, but every cap key carries the inter_freq_cap_ prefix,
                    // so class_name survives.
                    Map<String, String> mapParams = new HashMap<>(params);

                    mapParams.putAll(firebaseValues);

                    Timber.d(":::: %s", mapParams);

                    Utils.trackEvent("app_open", Placement.PUSH_NOTIFICATION.getLocation(), mapParams);
                }
            }

            // This is logged for every launch that has extras, whichever branch ran above;
            // launches without extras log nothing.
            Utils.trackEvent("search_view_shown", placement.getLocation());
        }

        // For the coupon launcher, the experiment's featured article tag replaces any topic taken
        // from the extras, even a null one.
        if (LauncherUtils.isCouponLauncher()) {
            topic = LauncherAppState.getInstance().getExperimentManager().getFeaturedArticleTag();
        }
        adFeedView = new AdFeedView(this, placement, loadCategories(), topic);
        FrameLayout frameLayout = findViewById(R.id.frameLayout_activity_search);
        frameLayout.addView(adFeedView);
        // Posting defers onAdFeedShown until the frame's message queue runs it, after onCreate has
        // returned and the view is attached.
        frameLayout.post(() -> adFeedView.onAdFeedShown());
    }

    /**
     * Produces one entry for each of the eight listed placements, keyed "inter_freq_cap_" plus the
     * placement name, for example "inter_freq_cap_news_tab_placement", with the experiment
     * manager's cap converted to a string.
     */
    private Map<String, String> checkFirebaseInterstitialFreqCapValues() {
        List<String> interValueList = new ArrayList<String>();

        interValueList.add("antivirus_view_placement");
        interValueList.add("app_lock_list_placement");
        interValueList.add("hide_apps_placement");
        interValueList.add("locked_app_login_placement");
        interValueList.add("news_tab_placement");
        interValueList.add("notification_panel_placement");
        interValueList.add("search_activity_placement");
        interValueList.add("wifi_scanner_view_placement");

        Map<String, String> map = new HashMap<>();

        for (String values : interValueList){
            String freqCap = String.valueOf(LauncherAppState.getInstance().getExperimentManager().getInterstitialFreqCap(values));
            map.put("inter_freq_cap_" + values, freqCap);
        }
        return map;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.fadeout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code stop here and never reach super.
        if (requestCode == 100) {
            adFeedView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super sees every result, but only code 122 is passed on to the feed view.
        if (requestCode == 122) {
            adFeedView.onActivityResult_2(requestCode, resultCode, data);
        }
    }

    @NonNull
    private List<String> loadCategories() {
        List<String> categories = new ArrayList<>();
        categories.add("Trending");
        return categories;
    }
}
