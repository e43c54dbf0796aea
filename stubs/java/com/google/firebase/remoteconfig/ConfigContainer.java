// Stand-in for Firebase Remote Config (firebase-config): the values of one fetch and when it was made.
package com.google.firebase.remoteconfig;

import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> values;
    public final long fetchTimeMillis;

    public ConfigContainer(Map<String, String> values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
