/*
 * Makes WeatherSportsViewModel available to Hilt's ViewModel factory: BindsModule binds it into
 * the ViewModel map, and KeyModule contributes the matching key to the key set.
 */
package com.ab.drinkwaterapp.screens.weather_sports;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherSportsViewModel_HiltModules {
  private WeatherSportsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string returned by KeyModule.provide; both are the
     * ViewModel's fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WeatherSportsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ab.drinkwaterapp.screens.weather_sports.WeatherSportsViewModel";
    }
  }
}
