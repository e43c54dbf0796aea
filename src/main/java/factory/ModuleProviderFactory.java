package factory;

import android.app.Application;
import android.content.Context;

import datamodule.DataModule;
import provider.InstanceProvider;
import repository.RepositoryModule;

/**
 * Provider over a module that needs the application (repository) or the context (data).
 */
public final class ModuleProviderFactory implements InstanceProvider<Object> {
    public final Object module;
    public final InstanceProvider<?> dependency;
    public final int kind;

    public ModuleProviderFactory(Object module, InstanceProvider<?> dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (module instanceof RepositoryModule) {
            return ((RepositoryModule) module).provideAppRepository((Application) dependency.get());
        }
        return ((DataModule) module).provideDatabase((Context) dependency.get());
    }
}
