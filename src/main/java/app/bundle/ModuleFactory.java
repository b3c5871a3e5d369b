/*
 * Builds one of two objects per get() call from a context: kind 0 gives a ModuleNotifier and any
 * other kind an AssetPackStorage.
 */
package app.bundle;

import android.content.Context;

import internal.Provider;

public final class ModuleFactory implements Provider {
    public final int kind;

    public final Provider contextProvider;

    /**
     * Must yield a PackProgressMap for kind 0 and a PackageVersionCache for any other kind, or the
     * cast in get() throws.
     */
    public final Provider progressProvider;

    public ModuleFactory(Provider contextProvider, Provider progressProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.progressProvider = progressProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = ((ContextProvider) contextProvider).get();
                return new ModuleNotifier(context, (PackProgressMap) progressProvider.get());
            }
            default: {
                Context context = ((ContextProvider) contextProvider).get();
                return new AssetPackStorage(context, (PackageVersionCache) progressProvider.get());
            }
        }
    }
}
