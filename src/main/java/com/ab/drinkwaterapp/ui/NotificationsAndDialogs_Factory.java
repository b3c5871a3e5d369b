/*
 * Builds NotificationsAndDialogs instances: get asks the RemoteDataStore provider for a value and
 * hands it to newInstance, so each call constructs a new object.
 */
package com.ab.drinkwaterapp.ui;

import com.ab.drinkwaterapp.data.RemoteDataStore;

import javax.inject.Provider;

public final class NotificationsAndDialogs_Factory implements Provider {
    private final Provider<RemoteDataStore> remoteDataStoreProvider;

    public NotificationsAndDialogs_Factory(Provider<RemoteDataStore> remoteDataStoreProvider) {
        this.remoteDataStoreProvider = remoteDataStoreProvider;
    }

    @Override
    public NotificationsAndDialogs get() {
        return newInstance(this.remoteDataStoreProvider.get());
    }

    /**
     * Only wraps the provider; no RemoteDataStore is requested until get.
     */
    public static NotificationsAndDialogs_Factory create(Provider<RemoteDataStore> remoteDataStoreProvider) {
        return new NotificationsAndDialogs_Factory(remoteDataStoreProvider);
    }

    public static NotificationsAndDialogs newInstance(RemoteDataStore remoteDataStore) {
        return new NotificationsAndDialogs(remoteDataStore);
    }
}
