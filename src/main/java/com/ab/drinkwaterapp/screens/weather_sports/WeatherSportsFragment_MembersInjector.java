/*
 * Fills a WeatherSportsFragment's back-navigation handler and remote data store. injectMembers
 * takes one value from each provider per call and passes them, back navigation first, to static
 * setters that write the fields directly; those setters also work alone with instances already in
 * hand.
 */
package com.ab.drinkwaterapp.screens.weather_sports;

import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherSportsFragment_MembersInjector implements MembersInjector<WeatherSportsFragment> {
  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  public WeatherSportsFragment_MembersInjector(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  public static MembersInjector<WeatherSportsFragment> create(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    return new WeatherSportsFragment_MembersInjector(backNavigationHandlerProvider, remoteDataStoreProvider);
  }

  @Override
  public void injectMembers(WeatherSportsFragment instance) {
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
    // Each get may return a new or shared object, depending on how the binding is scoped.
    injectRemoteDataStore(instance, remoteDataStoreProvider.get());
  }

  public static void injectBackNavigationHandler(WeatherSportsFragment instance,
      BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectRemoteDataStore(WeatherSportsFragment instance,
      RemoteDataStore remoteDataStore) {
    // Direct field write, so remoteDataStore must not be private.
    instance.remoteDataStore = remoteDataStore;
  }
}
