/*
 * Builds SplashViewModel from a state holder, a cup DAO and a remote data store. Each dependency
 * is pulled from its provider when get is called, not when the factory is created.
 */
package com.ab.drinkwaterapp.screens.splash;

import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.data.db.CupDao;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Provider<SplashViewModel> {
  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<CupDao> cupDaoProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  public SplashViewModel_Factory(Provider<StateHolder> stateHolderProvider,
      Provider<CupDao> cupDaoProvider, Provider<RemoteDataStore> remoteDataStoreProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.cupDaoProvider = cupDaoProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public SplashViewModel get() {
    // The three providers are read left to right and passed to newInstance, which always calls the
    // constructor. Every get call therefore returns a new view model.
    return newInstance(stateHolderProvider.get(), cupDaoProvider.get(), remoteDataStoreProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<StateHolder> stateHolderProvider,
      Provider<CupDao> cupDaoProvider, Provider<RemoteDataStore> remoteDataStoreProvider) {
    return new SplashViewModel_Factory(stateHolderProvider, cupDaoProvider, remoteDataStoreProvider);
  }

  public static SplashViewModel newInstance(StateHolder stateHolder, CupDao cupDao,
      RemoteDataStore remoteDataStore) {
    return new SplashViewModel(stateHolder, cupDao, remoteDataStore);
  }
}
