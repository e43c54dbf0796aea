package factory;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.LauncherExecutors;

/**
 * Provides the launcher's background executors.
 */
public final class ServiceModule {
    public final int kind;

    public ServiceModule(int kind) {
        this.kind = kind;
    }

    public Object provideExecutor() {
        return LauncherExecutors.threadPool;
    }

    public Object provideWorkerHandler() {
        return LauncherApp.workerHandler;
    }
}
