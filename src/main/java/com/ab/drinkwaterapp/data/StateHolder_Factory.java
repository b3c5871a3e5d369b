/*
 * Creates StateHolder instances backed by a DataStore: get() takes a DataStore from the stored
 * provider and passes it to newInstance, which calls the StateHolder constructor, with nothing
 * cached.
 */
package com.ab.drinkwaterapp.data;

import javax.inject.Provider;

public final class StateHolder_Factory implements Provider<StateHolder> {
  private final Provider<DataStore> dataStoreProvider;

  public StateHolder_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StateHolder get() {
    return newInstance(dataStoreProvider.get());
  }

  public static StateHolder_Factory create(Provider<DataStore> dataStoreProvider) {
    return new StateHolder_Factory(dataStoreProvider);
  }

  public static StateHolder newInstance(DataStore dataStore) {
    return new StateHolder(dataStore);
  }
}
