/*
 * Registers MainViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into a map under its class-name string, and KeyModule adds that same string to
 * the key set.
 */
package com.ab.drinkwaterapp.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.ab.drinkwaterapp.ui.MainViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(MainViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // Matches the StringKey on binds, so the set entry and the map key name the same view
            // model.
            return "com.ab.drinkwaterapp.ui.MainViewModel";
        }
    }

    private MainViewModel_HiltModules() {
    }
}
