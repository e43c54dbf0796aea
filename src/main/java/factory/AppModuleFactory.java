package factory;

import appmodule.AppModule;
import provider.InstanceProvider;

/**
 * Kind 0 provides the application context, any other kind the application.
 */
public final class AppModuleFactory implements InstanceProvider<Object> {
    public final AppModule module;
    public final int kind;

    public AppModuleFactory(AppModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? module.application.getApplicationContext() : module.application;
    }
}
