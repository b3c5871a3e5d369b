/*
 * Declares two Dagger modules that register GenderSetupViewModel with Hilt. BindsModule puts the
 * view model into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a key set.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenderSetupViewModel_HiltModules {
  private GenderSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GenderSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the @StringKey on binds, so the set entry and the map key are equal.
      return "com.ab.drinkwaterapp.screens.gender_setup.GenderSetupViewModel";
    }
  }
}
