package appmodule;

import android.app.Application;

/**
 * Provides the application and its context.
 */
public final class AppModule {
    public final int kind;
    public final boolean flag;
    public Application application;

    public AppModule(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
