package service;

import factory.ServiceModule;
import provider.InstanceProvider;

/**
 * Provides the launcher's thread pool.
 */
public final class ServiceFactory implements InstanceProvider<Object> {
    public final ServiceModule module;
    public final int kind;

    public ServiceFactory(ServiceModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module.provideExecutor();
    }
}
