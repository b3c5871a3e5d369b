/*
 * Registers BlankViewModel with Hilt's view model lookup: BindsModule puts the bound instance into
 * a map keyed by its class name, and KeyModule adds the same name to the key set.
 */
package com.ab.drinkwaterapp.core;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlankViewModel_HiltModules {
  private BlankViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide are the same class name, so the map entry and
     * the key set line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.drinkwaterapp.core.BlankViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BlankViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ab.drinkwaterapp.core.BlankViewModel";
    }
  }
}
