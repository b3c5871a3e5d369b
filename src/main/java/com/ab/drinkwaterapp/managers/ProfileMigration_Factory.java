/*
 * Builds ProfileMigration objects from a DataStore and a CupDao, each pulled from its own provider
 * at the moment get is called. create wraps the two providers, and newInstance is the direct
 * constructor path for callers already holding both values. No instance is kept, so every get call
 * constructs a new ProfileMigration.
 */
package com.ab.drinkwaterapp.managers;

import com.ab.drinkwaterapp.data.DataStore;
import com.ab.drinkwaterapp.data.db.CupDao;

import javax.inject.Provider;

public final class ProfileMigration_Factory implements Provider<ProfileMigration> {
  private final Provider<DataStore> datastoreProvider;

  private final Provider<CupDao> cupDaoProvider;

  public ProfileMigration_Factory(Provider<DataStore> datastoreProvider,
      Provider<CupDao> cupDaoProvider) {
    this.datastoreProvider = datastoreProvider;
    this.cupDaoProvider = cupDaoProvider;
  }

  @Override
  public ProfileMigration get() {
    // The DataStore provider is queried before the CupDao provider, matching the constructor's
    // argument order.
    return newInstance(datastoreProvider.get(), cupDaoProvider.get());
  }

  public static ProfileMigration_Factory create(Provider<DataStore> datastoreProvider,
      Provider<CupDao> cupDaoProvider) {
    return new ProfileMigration_Factory(datastoreProvider, cupDaoProvider);
  }

  public static ProfileMigration newInstance(DataStore datastore, CupDao cupDao) {
    return new ProfileMigration(datastore, cupDao);
  }
}
