/*
 * Fills four fields of a GenderSetupFragment from Dagger providers. injectMembers pulls one value
 * from each provider in a fixed order and hands it to a static setter that writes straight to the
 * fragment's field. The static setters can also be called on their own with values from elsewhere.
 * Because the fields are assigned after the fragment already exists, they are not yet set inside
 * its constructor.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.data.SystemEventHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderSetupFragment_MembersInjector implements MembersInjector<GenderSetupFragment> {
  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  private final Provider<NotificationsAndDialogs> notificationsAndDialogsProvider;

  private final Provider<SystemEventHandler> systemEventHandlerProvider;

  public GenderSetupFragment_MembersInjector(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<NotificationsAndDialogs> notificationsAndDialogsProvider,
      Provider<SystemEventHandler> systemEventHandlerProvider) {
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.notificationsAndDialogsProvider = notificationsAndDialogsProvider;
    this.systemEventHandlerProvider = systemEventHandlerProvider;
  }

  public static MembersInjector<GenderSetupFragment> create(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider,
      Provider<NotificationsAndDialogs> notificationsAndDialogsProvider,
      Provider<SystemEventHandler> systemEventHandlerProvider) {
    // Returns a new injector on each call, holding the four providers as given.
    return new GenderSetupFragment_MembersInjector(backNavigationHandlerProvider, remoteDataStoreProvider, notificationsAndDialogsProvider, systemEventHandlerProvider);
  }

  @Override
  public void injectMembers(GenderSetupFragment instance) {
    // Each get() runs once per injectMembers call, so an unscoped provider may hand a fresh object
    // to each fragment. A provider that throws leaves the fields after it unset.
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
    injectRemoteDataStore(instance, remoteDataStoreProvider.get());
    injectNotificationsAndDialogs(instance, notificationsAndDialogsProvider.get());
    injectSystemEventHandler(instance, systemEventHandlerProvider.get());
  }

  public static void injectBackNavigationHandler(GenderSetupFragment instance,
      BackNavigationHandler backNavigationHandler) {
    // Overwrites any value already in the field, and no null check is made.
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectRemoteDataStore(GenderSetupFragment instance,
      RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectNotificationsAndDialogs(GenderSetupFragment instance,
      NotificationsAndDialogs notificationsAndDialogs) {
    instance.notificationsAndDialogs = notificationsAndDialogs;
  }

  public static void injectSystemEventHandler(GenderSetupFragment instance,
      SystemEventHandler systemEventHandler) {
    instance.systemEventHandler = systemEventHandler;
  }
}
