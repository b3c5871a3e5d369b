/*
 * Registers CustomCupViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * the HiltViewModelMap, keyed by its fully qualified class name, and KeyModule adds that same name
 * to the key set. The two strings are identical, so the map entry and the key set refer to the
 * same class.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomCupViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from ever being instantiated.
   */
  private CustomCupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CustomCupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ab.drinkwaterapp.screens.custom_cup.CustomCupViewModel";
    }
  }
}
