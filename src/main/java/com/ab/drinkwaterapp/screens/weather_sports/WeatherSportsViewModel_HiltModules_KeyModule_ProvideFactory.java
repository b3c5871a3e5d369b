/*
 * Exposes the WeatherSportsViewModel key as a Provider of String. A single instance lives in
 * InstanceHolder and is created when that class is first loaded; get and provide both return
 * KeyModule's string after a null check.
 */
package com.ab.drinkwaterapp.screens.weather_sports;

import java.util.Objects;

import javax.inject.Provider;

public final class WeatherSportsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherSportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module raises NullPointerException carrying this message.
    return Objects.requireNonNull(WeatherSportsViewModel_HiltModules.KeyModule.provide(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final WeatherSportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherSportsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
