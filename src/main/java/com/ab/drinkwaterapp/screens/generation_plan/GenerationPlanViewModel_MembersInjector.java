/*
 * Sets the remoteDataStore field of an existing GenerationPlanViewModel. injectMembers gets a
 * value from the provider and passes it to the static setter. GenerationPlanViewModel_Factory also
 * calls that static setter directly after construction, so both paths assign the field the same
 * way.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

import com.ab.drinkwaterapp.data.RemoteDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerationPlanViewModel_MembersInjector implements MembersInjector<GenerationPlanViewModel> {
  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  public GenerationPlanViewModel_MembersInjector(
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  public static MembersInjector<GenerationPlanViewModel> create(
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    return new GenerationPlanViewModel_MembersInjector(remoteDataStoreProvider);
  }

  @Override
  public void injectMembers(GenerationPlanViewModel instance) {
    // A RemoteDataStore is requested on every call; whether it is shared depends on how its
    // binding is scoped.
    injectRemoteDataStore(instance, remoteDataStoreProvider.get());
  }

  public static void injectRemoteDataStore(GenerationPlanViewModel instance,
      RemoteDataStore remoteDataStore) {
    // Replaces any value already in the field; there is no check for a previous assignment.
    instance.remoteDataStore = remoteDataStore;
  }
}
