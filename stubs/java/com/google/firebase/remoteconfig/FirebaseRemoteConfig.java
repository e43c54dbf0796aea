// Stand-in for Firebase Remote Config (firebase-config): FirebaseRemoteConfig serving the activated values, then the
// in-app defaults; a fetch reads the template of the local stand-in server (stub.server.url), or brings no values
// when no server is set.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static final String TAG = "FirebaseRemoteConfig";

    /** Where the stand-in server serves the config template (JSON object, key to value). */
    static final String TEMPLATE_PATH = "/data/remoteconfig/template.json";

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    /** The values of the last fetch, waiting to be activated. */
    public final ConfigStore adConfigStore = new ConfigStore();
    /** The activated values, which the getters read. */
    public final ConfigStore appInfoStore = new ConfigStore();
    /** Runs the continuations of the stores' tasks: here on the thread that completes them. */
    public final Executor executor = Runnable::run;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: defaultsMap of entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) values.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        return setDefaultsAsync(values);
    }

    /** Nothing here fetches, so the settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the template off the main thread into the fetched store. With no stand-in server set the
     * fetch succeeds with no values; a server that can't be read fails the task.
     */
    public Task<Void> fetch() {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        String base = System.getProperty("stub.server.url");
        new Thread(() -> {
            try {
                Map<String, String> values = base == null ? Collections.emptyMap() : readTemplate(base + TEMPLATE_PATH);
                adConfigStore.put(new ConfigContainer(values, System.currentTimeMillis()));
                done.setResult(null);
            } catch (Exception e) {
                Log.w(TAG, "Fetch failed", e);
                done.setException(e);
            }
        }, "remote-config-fetch").start();
        return done.getTask();
    }

    private static Map<String, String> readTemplate(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONObject template = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = template.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, template.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** False: the app activates the fetched values itself, through its stores (TaskContinuation). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    /** The time of the fetch whose values are active; -1 before the first activation. */
    public FirebaseRemoteConfigInfo getInfo() {
        ConfigContainer active = appInfoStore.current();
        long time = active == null ? -1L : active.fetchTimeMillis;
        int status = time == -1L ? LAST_FETCH_STATUS_NO_FETCH_YET : LAST_FETCH_STATUS_SUCCESS;
        return new FirebaseRemoteConfigInfo(time, status);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        ConfigContainer active = appInfoStore.current();
        if (active != null && active.values.containsKey(key)) {
            return new FirebaseRemoteConfigValue(active.values.get(key), VALUE_SOURCE_REMOTE);
        }
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null
                    ? new FirebaseRemoteConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)
                    : new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
        }
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }
}
