package ads.settings;

import app.walkthrough.adapter.AppServiceProvider;

public final class AdFlags {



    public static final kotlin.Lazy lazyConfig =
            kotlin.LazyKt.lazy(new AppServiceProvider(3));

    public static m7.b_2 getConfig() {
        return (m7.b_2) lazyConfig.getValue();
    }



    /**
     * Reads the "use_admob" key on every call; nothing here caches the answer.
     */
    public static boolean isAdmobEnabled() {
        return getConfig().c("use_admob");
    }
}
