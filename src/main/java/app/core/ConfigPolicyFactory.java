/*
 * Each call to a() passes the stored config to a check labelled "config", then returns a new
 * AppContainer built from P9.q0_2.e and that config.
 */
package app.core;

import com.dravirio.home.AppContainer;

public final class ConfigPolicyFactory extends P9.D_2 {
    public final PolicyConfig config;

    public ConfigPolicyFactory(PolicyConfig config) {
        this.config = config;
    }

    @Override
    public final AppContainer a() {
        PolicyConfig config = this.config;
        E7.q_2.o(config, "config");
        return new AppContainer(P9.q0_2.e, config);
    }
}
