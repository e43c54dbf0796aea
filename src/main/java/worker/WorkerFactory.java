package worker;

import factory.ServiceModule;
import provider.InstanceProvider;

/**
 * Provides the launcher's worker thread handler.
 */
public final class WorkerFactory implements InstanceProvider<Object> {
    public final ServiceModule module;
    public final int kind;

    public WorkerFactory(ServiceModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module.provideWorkerHandler();
    }
}
