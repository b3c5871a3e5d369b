/*
 * Creates WeatherSportsViewModel instances from a state holder. get fetches the holder from its
 * provider each time and passes it to newInstance, which calls the constructor; create wraps a
 * given provider in a new factory.
 */
package com.ab.drinkwaterapp.screens.weather_sports;

import com.ab.drinkwaterapp.data.StateHolder;

import javax.inject.Provider;

public final class WeatherSportsViewModel_Factory implements Provider<WeatherSportsViewModel> {
  private final Provider<StateHolder> stateHolderProvider;

  public WeatherSportsViewModel_Factory(Provider<StateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public WeatherSportsViewModel get() {
    return newInstance(stateHolderProvider.get());
  }

  public static WeatherSportsViewModel_Factory create(Provider<StateHolder> stateHolderProvider) {
    return new WeatherSportsViewModel_Factory(stateHolderProvider);
  }

  public static WeatherSportsViewModel newInstance(StateHolder stateHolder) {
    return new WeatherSportsViewModel(stateHolder);
  }
}
