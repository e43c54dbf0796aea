/*
 * Reads ad switches from a Firebase Remote Config instance held in a kotlin Lazy, so it is built
 * on the first getConfig call and reused after.
 */
package ads.settings;

import app.walkthrough.adapter.AppServiceProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class AdFlags {



    public static final kotlin.Lazy lazyConfig =
            kotlin.LazyKt.lazy(new AppServiceProvider(3));

    public static FirebaseRemoteConfig getConfig() {
        return (FirebaseRemoteConfig) lazyConfig.getValue();
    }



    public static boolean isAdmobEnabled() {
        // Returns the active use_admob value; Remote Config gives false for a key it does not
        // know.
        return getConfig().getBoolean("use_admob");
    }
}
