/*
 * Builds GenerationPlanViewModel instances in two stages. The StateHolder is passed to the
 * constructor. The RemoteDataStore is then set on the field through
 * GenerationPlanViewModel_MembersInjector. get performs both stages on every call, so each call
 * returns a new, fully populated view model. create only wraps the two providers.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.data.StateHolder;

import javax.inject.Provider;

public final class GenerationPlanViewModel_Factory implements Provider<GenerationPlanViewModel> {
  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<RemoteDataStore> remoteDataStoreProvider;

  public GenerationPlanViewModel_Factory(Provider<StateHolder> stateHolderProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public GenerationPlanViewModel get() {
    // The constructor receives only the StateHolder. Because the RemoteDataStore is assigned on
    // the next line, remoteDataStore is still unset while the constructor body runs.
    GenerationPlanViewModel instance = newInstance(stateHolderProvider.get());
    // Reuses the members injector's static setter, so field injection works the same here as in
    // GenerationPlanViewModel_MembersInjector.
    GenerationPlanViewModel_MembersInjector.injectRemoteDataStore(instance, remoteDataStoreProvider.get());
    return instance;
  }

  public static GenerationPlanViewModel_Factory create(Provider<StateHolder> stateHolderProvider,
      Provider<RemoteDataStore> remoteDataStoreProvider) {
    return new GenerationPlanViewModel_Factory(stateHolderProvider, remoteDataStoreProvider);
  }

  /**
   * Calls the constructor and nothing else; a view model made only through this method has no
   * remoteDataStore until someone injects it.
   */
  public static GenerationPlanViewModel newInstance(StateHolder stateHolder) {
    return new GenerationPlanViewModel(stateHolder);
  }
}
