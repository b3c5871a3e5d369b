/*
 * Acts as a provider that creates a new AssetPackManager on each get() call, resolving the
 * storage, session manager and progress map at once while handing on the header store and executor
 * providers wrapped by Providers.lazy rather than resolving them here.
 */
package app.bundle;

import java.util.concurrent.Executor;

import internal.Provider;
import internal.Providers;

public final class AssetPackManagerFactory implements Provider {
    public final Provider<AssetPackStorage> storageProvider;

    public final Provider<HeaderStore> headerProvider;

    public final Provider<SessionManager> writerProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<PackProgressMap> progressProvider;

    public AssetPackManagerFactory(Provider<AssetPackStorage> storageProvider,
                                   Provider<HeaderStore> headerProvider,
                                   Provider<SessionManager> writerProvider,
                                   Provider<Executor> executorProvider,
                                   Provider<PackProgressMap> progressProvider) {
        this.storageProvider = storageProvider;
        this.headerProvider = headerProvider;
        this.writerProvider = writerProvider;
        this.executorProvider = executorProvider;
        this.progressProvider = progressProvider;
    }

    @Override
    public final Object get() {
        // The constructor argument order matters: storage, lazy header store, session manager,
        // lazy executor, progress map.
        return new AssetPackManager(
                storageProvider.get(),
                Providers.lazy(headerProvider),
                writerProvider.get(),
                Providers.lazy(executorProvider),
                progressProvider.get());
    }
}
