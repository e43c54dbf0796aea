/*
 * Keeps launcher settings in one private SharedPreferences file and builds the row models that the
 * settings screen shows. One shared instance, created lazily from the application context, serves
 * every caller, so all reads and writes go to the same preferences object. The list builders turn
 * resource string arrays into SettingsItemModel rows, attaching a data string or icon to each
 * entry they recognise. getItemModelList picks which rows appear from the launcher variant and the
 * caller's EU and consent flags. The search-engine row maps the stored query URL prefix back to a
 * display name. The other members are plain getters and setters for flags, ad counters and
 * timestamps.
 */
package com.veldaren.rocketl.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.applock.launcher.R;
import com.veldaren.rocketl.LauncherApp;
import com.veldaren.rocketl.search.PreferenceManager;
import com.veldaren.rocketl.util.LauncherUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SettingsItemPresenter {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed object
     * published by another thread.
     */
    private static volatile SettingsItemPresenter instance;

    private SharedPreferences sharedPreferences;

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each building one. The Context passed
     * on later calls is ignored.
     */
    public static SettingsItemPresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsItemPresenter.class) {
                if (instance == null) {
                    instance = new SettingsItemPresenter(context);
                }
            }
        }
        return instance;
    }

    private SettingsItemPresenter(Context context) {
        // Uses the application context so the singleton holds no Activity that outlives its
        // screen.
        init(context.getApplicationContext());
    }

    private void init(Context context) {
        sharedPreferences = context.getSharedPreferences("com.applock.launcher.prefs", Context.MODE_PRIVATE);
    }

    public boolean getDefault(){
        return sharedPreferences.getBoolean("pref_is_default", false);
    }

    public String getDefaultSource(){
        return sharedPreferences.getString("pref_default_source", "");
    }

    public void setDefault(boolean isDefault){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("pref_is_default", isDefault);
        editor.apply();
    }

    public void setDefaultSource(String source){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_default_source", source);
        editor.apply();
    }

    /**
     * Gives each entry its own name as the data string when it is one of the four known weather
     * names. Any other entry keeps only its text and no data string.
     */
    public List<SettingsItemModel> getWeatherAnimations(Context context) {
        List<SettingsItemModel> models = new ArrayList<>();
        String[] array = context.getResources().getStringArray(R.array.array_weather_animations);

        for (String weather : array) {
            SettingsItemModel model = new SettingsItemModel();
            model.setText(weather);

            if ("Rainy".equals(weather)) {
                model.setDataString("Rainy");
            } else if ("Snowy".equals(weather)) {
                model.setDataString("Snowy");
            } else if ("Sunny".equals(weather)) {
                model.setDataString("Sunny");
            } else if ("Cloudy".equals(weather)) {
                model.setDataString("Cloudy");
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Maps each engine label to the query URL prefix that a search term is appended to. Any label
     * other than the three named engines gets the fallback prefix, the same one
     * getEnabledSearchEngine returns when nothing is stored.
     */
    public List<SettingsItemModel> getSearchEngineSelections(Context context) {
        List<SettingsItemModel> models = new ArrayList<>();
        String[] array = context.getResources().getStringArray(R.array.array_search_engines);

        for (String engine : array) {
            SettingsItemModel model = new SettingsItemModel();
            model.setText(engine);

            if ("Google".equals(engine)) {
                model.setDataString("https://www.google.com/search?client=ShieldLauncher&ie=UTF-8&oe=UTF-8&q=");
            } else if ("Bing".equals(engine)) {
                model.setDataString("https://www.bing.com/search?q=");
            } else if ("DuckDuckGo".equals(engine)) {
                model.setDataString("https://duckduckgo.com/?t=ShieldLauncher&q=");
            } else {
                model.setDataString("https://search.launcher.example/search?q=");
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Only the three known unlock names get an icon, and the others leave the drawable unset.
     */
    public List<SettingsItemModel> getUnlockSelections(Context context) {
        List<SettingsItemModel> models = new ArrayList<>();
        String[] array = context.getResources().getStringArray(R.array.array_screen_unlocks);

        for (String unlock : array) {
            SettingsItemModel model = new SettingsItemModel();
            model.setText(unlock);

                if (unlock.equals("Swipe")) {
                    model.setDrawable(R.drawable.ic_lockscreen_swipe);
                } else if (unlock.equals("PIN")) {
                    model.setDrawable(R.drawable.ic_lockscreen_pin);
                } else if (unlock.equals("Pattern")) {
                    model.setDrawable(R.drawable.ic_lockscreen_pattern);
                }
            models.add(model);
        }
        return models;
    }

    /**
     * Reverse lookup of the stored prefix: the three exact prefixes map to their names, and every
     * other value, including the stored default, keeps the label "Yahoo". The raw prefix is kept
     * as the row's data string.
     */
    private SettingsItemModel getSearchEngineSelectionModel(Context context) {
        SettingsItemModel model = new SettingsItemModel();
        String enabledSearchEngine = getEnabledSearchEngine();
        String engine = "Yahoo";

        if ("https://www.google.com/search?client=ShieldLauncher&ie=UTF-8&oe=UTF-8&q=".equals(enabledSearchEngine)) {
            engine = "Google";
        } else if ("https://www.bing.com/search?q=".equals(enabledSearchEngine)) {
            engine = "Bing";
        } else if ("https://duckduckgo.com/?t=ShieldLauncher&q=".equals(enabledSearchEngine)) {
            engine = "DuckDuckGo";
        }

        model.setText(context.getResources().getString(R.string.settings_pref_search_engine) + ": " + engine);
        model.setDrawable(R.drawable.ic_search_black);
        model.setDrawableTint(ContextCompat.getColor(context, R.color.primary));
        model.setDataString(enabledSearchEngine);

        return model;
    }

    /**
     * Row order is fixed: news (optional), search engine, GDPR (EU only), animations, then variant
     * rows. For example, an EU user who has consented, on a Shield variant whose package passes
     * the news checks, gets news, search engine, revoke-consent, animations and Security Settings,
     * in that order.
     */
    public List<SettingsItemModel> getItemModelList(Context context, boolean isEUCountry, boolean isGDPRConsentAccepted) {
        List<SettingsItemModel> models = new ArrayList<>();

        // The news row is left out for one specific package, for any package name containing
        // "news" or "sports", and for the finance variant.
        if (!LauncherApp.application.getPackageName().equals("com.myhomescreen.theme")
                && !LauncherApp.application.getPackageName().contains("news")
                && !LauncherApp.application.getPackageName().contains("sports")
                && !LauncherUtils.isFinanceLauncher()) {
            models.add(getNewsContentModel(context));
        }
        models.add(getSearchEngineSelectionModel(context));
        if (isEUCountry) {
            models.add(getGdprModel(context, isGDPRConsentAccepted));
        }
        models.add(getAnimationModel(context));
        if(LauncherUtils.isWeatherLauncher()) {
        }
        if(LauncherUtils.isShieldLauncher()) {
            models.add(getSecuritySettingsModel(context));
        }
        if(LauncherUtils.isSportsLauncher()) {
            models.add(getSportsFAQModel(context));
        }
        if(LauncherUtils.isFinanceLauncher()) {
            models.add(getFinanceFAQModel(context));
        }
        if(LauncherUtils.isCouponLauncher() || LauncherUtils.isEmailLauncher() || LauncherUtils.isMessengerLauncher() || LauncherUtils.isSportsLauncher()) {
        }

        return models;
    }

    /**
     * When consent is given, the row offers revoking it, with a check icon in the primary colour.
     * Otherwise it offers granting it, with a warning icon tinted yellowish.
     */
    private SettingsItemModel getGdprModel(Context context, boolean isConsentGiven) {
        SettingsItemModel model = new SettingsItemModel();
        model.setText(context.getString(isConsentGiven ?
                        R.string.settings_pref_gdpr_consent_revoke :
                        R.string.settings_pref_gdpr_consent_grant)
        );

        if (isConsentGiven) {
            model.setDrawable(R.drawable.ic_check);
            model.setDrawableTint(ContextCompat.getColor(context, R.color.primary));
        } else {
            model.setDrawable(R.drawable.ic_warning_white_24dp);
            model.setDrawableTint(ContextCompat.getColor(context, R.color.yellowish));
        }

        return model;
    }

    private SettingsItemModel getAnimationModel(Context context) {
        SettingsItemModel model = new SettingsItemModel();
        // If the string lookup throws, a hard-coded English label is used instead, so the row
        // always has text.
        try {
            model.setText(context.getString(R.string.settings_launcher_animations));
        } catch (Exception e) {
            model.setText("Launcher Animation");
        }

        model.setDrawable(R.drawable.ic_settings_black);
        model.setDrawableTint(ContextCompat.getColor(context, R.color.primary));

        return model;
    }

    private SettingsItemModel getNewsContentModel(Context context) {
        SettingsItemModel model = new SettingsItemModel();
        // If the string lookup throws, the exception is only printed and the row keeps no text.
        try {
            model.setText(context.getString(R.string.settings_pref_news));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults to true, the same default as isNewsContentEnabled, so both report the service
        // as on until it is set.
        boolean enabled = sharedPreferences.getBoolean("pref_news_service", true);
        if (enabled) {
            model.setDrawable(R.drawable.ic_settings_newspaper_on);
        } else {
            model.setDrawable(R.drawable.ic_settings_newspaper_off);
        }
        return model;
    }

    private SettingsItemModel getSecuritySettingsModel(Context context) {
        SettingsItemModel model = new SettingsItemModel();
        model.setText("Security Settings");
        model.setDrawable(R.drawable.ic_password_black);
        model.setDrawableTint(ContextCompat.getColor(context, R.color.primary));
        return model;
    }

    private SettingsItemModel getSportsFAQModel(Context context) {
        SettingsItemModel model = new SettingsItemModel();
        model.setText("FAQ");
        model.setDrawable(R.drawable.ic_information);
        model.setDrawableTint(ContextCompat.getColor(context, R.color.primary));
        return model;
    }

    private SettingsItemModel getFinanceFAQModel(Context context) {
        SettingsItemModel model = new SettingsItemModel();
        model.setText("FAQ & Uninstall");
        model.setDrawable(R.drawable.ic_information);
        model.setDrawableTint(ContextCompat.getColor(context, R.color.primary));
        return model;
    }

    public String getEnabledSearchEngine(){
        // Stores the full query URL prefix, not an engine name. The default here is the same
        // prefix that unrecognised engine labels get.
        return sharedPreferences.getString("pref_search_engine", "https://search.launcher.example/search?q=");
    }

    public boolean hasShownWalkthrough() {
        return sharedPreferences.getBoolean("pref_walkthrough_shown", false);
    }

    public boolean hasShownWalkthroughDefaultPrompt() {return sharedPreferences.getBoolean("pref_default_launcher_prompt_shown", false);}

    public boolean hasRightSwipePromptBeenShown() { return sharedPreferences.getBoolean("pref_right_swipe_shown", false);}

    public String getMessengerBuzzWordsTheme() {
        return sharedPreferences.getString("mh_new_buzzwords_theme", "N/A");
    }

    /**
     * Writes the prefix to this file and then hands the same value to PreferenceManager, so the
     * search component gets the new engine too.
     */
    public void setEnabledSearchEngine(String engine){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pref_search_engine", engine);
        editor.apply();
        PreferenceManager.getInstance(LauncherApp.application).setSearchEngine(engine);
    }

    public void setMessengerBuzzWordsTheme(String theme) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mh_new_buzzwords_theme", theme);
        editor.apply();
    }

    public boolean isNewsContentEnabled() {
        return sharedPreferences.getBoolean("pref_news_service", true);
    }

    public boolean isLockscreenEnabled(){
        return sharedPreferences.getBoolean("pref_lockscreen", false);
    }

    public void setRatingCompleted(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("emailRatingCompleted", true);
        editor.apply();
    }

    public boolean isEmailOverlayEnabled(){
        return sharedPreferences.getBoolean("pref_email_window_overlay", true);
    }

    public boolean isQuickShortcutOverlayEnabled(){
        return sharedPreferences.getBoolean("pref_quick_shortcut_window_overlay", true);
    }

    public void setNewsContentEnabled(boolean shouldShowNewsContent) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("pref_news_service", shouldShowNewsContent);
        editor.apply();
    }

    public void setDefaultLauncherPromptShown(boolean hasShown) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("pref_default_launcher_prompt_shown", hasShown);
        editor.apply();
    }

    public void setYahooAdClicks(int clicks){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pref_yahoo_ad_clicks", clicks);
        editor.apply();
    }

    public int getYahooAdClicks(){
        return sharedPreferences.getInt("pref_yahoo_ad_clicks", 0);
    }

    public void setYahooAdDayPeriod(Long time){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("pref_yahoo_first_click_date", time);
        editor.apply();
    }

    public Long getYahooAdDayPeriod(){
        // When no date is stored, returns the current time, so repeated reads before the first set
        // give different values.
        return sharedPreferences.getLong("pref_yahoo_first_click_date", new Date().getTime());
    }

    public void setInterstitialLastShownTime(Long time, String placement){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keyed per placement by adding the placement to a fixed prefix. A placement that was
        // never stored reads as 0.
        editor.putLong("pref_yahoo_interstitial_last_shown_"+placement, time);
        editor.apply();
    }

    public Long getInterstitialLastShownTime(String placement){
        return sharedPreferences.getLong("pref_yahoo_interstitial_last_shown_"+placement, 0);
    }

    public void setUniversalInterstitialLastShownTime(Long time){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Uses the bare prefix with no placement suffix, giving one timestamp shared across
        // placements.
        editor.putLong("pref_yahoo_interstitial_last_shown_", time);
        editor.apply();
    }

    public Long getUniversalInterstitialLastShownTime(){
        return sharedPreferences.getLong("pref_yahoo_interstitial_last_shown_", 0);
    }
}
