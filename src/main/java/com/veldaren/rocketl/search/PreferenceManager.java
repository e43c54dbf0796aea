/*
 * Wraps the private "settings" shared-preferences file in a lazily created singleton. It exposes a
 * suggestions flag that defaults to true and a search-engine URL with a built-in default, which
 * setSearchEngine overwrites asynchronously through apply().
 */
package com.veldaren.rocketl.search;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static PreferenceManager mInstance;
    private static SharedPreferences mPrefs;

    private PreferenceManager(Application application) {
        mPrefs = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Once the first instance exists, the application passed on later calls is ignored.
     */
    public static PreferenceManager getInstance(Application application) {
        if (mInstance == null) {
            mInstance = new PreferenceManager(application);
        }
        return mInstance;
    }

    public boolean getGoogleSearchSuggestionsEnabled() {
        return mPrefs.getBoolean("GoogleSearchSuggestions", true);
    }

    public String getSearchEngine() {
        return mPrefs.getString("SearchEngineUrl", "https://find.example/search?q=");
    }

    public void setSearchEngine(String url) {
        mPrefs.edit().putString("SearchEngineUrl", url).apply();
    }
}
