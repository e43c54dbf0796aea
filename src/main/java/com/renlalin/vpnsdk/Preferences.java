package com.renlalin.vpnsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The account details of each API domain (key), kept as JSON in the SDK's preferences. */
public class Preferences {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vpnsdk_accounts", Context.MODE_PRIVATE);
    }

    public static void setAccountDetails(Context context, String key, AccountDetails details) {
        prefs(context).edit().putString(key, new Gson().toJson(details)).apply();
    }

    public static AccountDetails getAccountDetails(Context context, String key) {
        String json = prefs(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, AccountDetails.class);
    }

    public static void clearAccountDetails(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
