package com.lorlebex.wifisdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lorlebex.wifisdk.exceptions.HttpRequestException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {


    private static final String BACKEND_VERIFY = "https://sla-intl.sdkvendor.example/verify";

    /**
     * Lorlebex API key verification
     * @param ctx the Application context
     * @return true if the API key verified with success, otherwise false
     * @throws IOException
     * @throws JSONException
     */
    public static boolean keyValidation(Context ctx) throws IOException,
            JSONException, HttpRequestException {
        boolean verified = false;
        HttpURLConnection conn = null;

        try {
            //Get key from manifest meta-data and the package name
            String key = getLorlebexApiKey(ctx);
            String pkg = ctx.getPackageName();
            // The setting stub.server.url, when set, points the verify call at the local stand-in server.
            String verifyUrl = System.getProperty("stub.server.url") != null ? System.getProperty("stub.server.url") + "/verify" : BACKEND_VERIFY;

            // Requests go through the Firebase Performance wrapper, so this verify call is
            // recorded by performance monitoring.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(verifyUrl).openConnection());

            // Output must be enabled before getOutputStream is called, or no JSON body can be
            // written.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            // The key comes from the manifest meta-data and is sent as a header, not in the JSON
            // body.
            conn.setRequestProperty("X-TL-APIKEY", key);
            conn.setConnectTimeout(30 * 1000); // 30sec
            conn.setReadTimeout(30 * 1000); // 30sec

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("host_pkg_name", pkg);
            jsonObject.put("function", "wifi");

            //Post json to backend server
            Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(jsonObject.toString());
            // Closing the writer flushes the buffered body. It must happen before getResponseCode,
            // which sends the request.
            writer.close();

            //Parse the response to get the result
            int responseCode = conn.getResponseCode();
            conn.getResponseCode();
            conn.getResponseMessage();


            // Only 200 counts as verified, so any other status, including other 2xx codes, returns
            // false. Connection and write failures throw IOException instead.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                verified = true;

            } else {

                verified = false;
            }
        } finally {
            // This runs on both success and exception paths, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return verified;
    }

    /**
     * Get Lorlebex API key
     * @param ctx the Application context
     * @return Lorlebex API key, or empty string if not found
     */
    public static String getLorlebexApiKey(Context ctx) {
        // This stays "" only if the package or meta-data lookup fails.
        String apiKey = "";

        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = appInfo.metaData;

            // If meta-data exists but has no "com.lorlebex.ApiKey" entry, Bundle.getString
            // returns null, not "".
            apiKey = bundle.getString("com.lorlebex.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            String msg = "Failed to load meta-data, NameNotFound: " + e.getMessage();
        } catch (NullPointerException e) {
            String msg = "Failed to load meta-data, NullPointer: " + e.getMessage();
        }

        return apiKey;
    }

    /**
     * check whether the device has connected to WiFi AP
     * @param context the Application context or Activity context
     */
    public static boolean isWifiConntected(Context context) {
        // This checks only the TYPE_WIFI network, so a device connected only by mobile data
        // reports false.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return mWifi.isConnected();
    }

}
