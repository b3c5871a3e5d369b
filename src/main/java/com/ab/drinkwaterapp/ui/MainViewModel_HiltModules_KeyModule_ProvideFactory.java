/*
 * Provider for the MainViewModel key string. create returns one shared instance, and get and
 * provide both read KeyModule.provide, throwing NullPointerException on null.
 */
package com.ab.drinkwaterapp.ui;

import java.util.Objects;

import javax.inject.Provider;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Initializing the holder class creates the instance once, on the first create call,
         * without explicit locking.
         */
        private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String str = MainViewModel_HiltModules.KeyModule.provide();
        Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        return str;
    }
}
