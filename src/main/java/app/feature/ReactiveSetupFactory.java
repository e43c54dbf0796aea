/*
 * Dependency provider that builds a new ReactiveSetup on each get call, pulling its five arguments
 * from the injected providers. The provider names do not match what they supply: contextProvider
 * yields the ChannelState, clockProvider the Q6.f_2 argument, storeProvider the StateStore,
 * ioExecutorProvider the EventSink and mainExecutorProvider the Executor. Two more providers are
 * queried without their results being passed on.
 */
package app.feature;

import app.bindings.BindingProvider;
import app.callbacks.ChannelState;
import app.callbacks.EventSink;
import app.callbacks.RepositoryProvider;
import app.callbacks.StateStore;
import app.callbacks.StoreProvider;
import app.inject.ValueProvider;
import app.providers.InstanceProvider;
import app.startup.InstallationsProvider;

import java.util.concurrent.Executor;

public final class ReactiveSetupFactory implements ValueProvider {
    public final InstanceProvider contextProvider;
    public final BindingProvider schedulerProvider;
    public final RepositoryProvider repositoryProvider;
    public final InstallationsProvider clockProvider;
    public final StoreProvider storeProvider;
    public final BindingProvider ioExecutorProvider;
    public final BindingProvider mainExecutorProvider;

    public ReactiveSetupFactory(InstanceProvider contextProvider, BindingProvider schedulerProvider, RepositoryProvider repositoryProvider, InstallationsProvider clockProvider, StoreProvider storeProvider, BindingProvider ioExecutorProvider, BindingProvider mainExecutorProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.mainExecutorProvider = mainExecutorProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast, so a provider supplying another type fails here with
        // ClassCastException.
        ChannelState channelState = (ChannelState) this.contextProvider.get();
        // These two results are dropped, yet the calls still run first, so any creation they
        // trigger happens before ReactiveSetup is built.
        this.schedulerProvider.get();
        this.repositoryProvider.get();
        // Every call builds a fresh ReactiveSetup, and each one subscribes its own pipeline at
        // once, so repeated calls create independent pipelines.
        return new ReactiveSetup(channelState, (Q6.f_2) this.clockProvider.get(), (StateStore) this.storeProvider.get(), (EventSink) this.ioExecutorProvider.get(), (Executor) this.mainExecutorProvider.get());
    }
}
