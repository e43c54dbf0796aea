package factories;

import modules.SettingsModule;
import provider.InstanceProvider;

/**
 * Provider over the settings module; kind 3 is the settings store.
 */
public final class ModuleFactory implements InstanceProvider<Object> {
    public final SettingsModule module;
    public final int kind;

    public ModuleFactory(SettingsModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module.provideSettingsStore();
    }
}
