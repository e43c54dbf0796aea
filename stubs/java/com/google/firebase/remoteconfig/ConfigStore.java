// Stand-in for Firebase Remote Config (firebase-config): one store of config values (the fetched or the activated ones).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigStore {
    private volatile ConfigContainer container;

    /** The stored values; null before anything is stored. */
    public Task<ConfigContainer> fetch() {
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> put(ConfigContainer values) {
        container = values;
        return Tasks.forResult(values);
    }

    ConfigContainer current() {
        return container;
    }
}
