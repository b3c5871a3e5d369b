/*
 * Builds MainViewModel instances: get asks the DataStore provider for a value and passes it to
 * newInstance, which calls the constructor, so each get returns a new view model.
 */
package com.ab.drinkwaterapp.ui;

import com.ab.drinkwaterapp.data.DataStore;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Provider {
    private final Provider<DataStore> dataStoreProvider;

    public MainViewModel_Factory(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public MainViewModel get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static MainViewModel_Factory create(Provider<DataStore> dataStoreProvider) {
        return new MainViewModel_Factory(dataStoreProvider);
    }

    /**
     * Usable on its own when a DataStore is already at hand.
     */
    public static MainViewModel newInstance(DataStore dataStore) {
        return new MainViewModel(dataStore);
    }
}
