/*
 * Builds a GenderSetupViewModel from a StateHolder provider. get() asks the provider for a
 * StateHolder on each call and passes it to newInstance, so each get() yields a new view model.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

import com.ab.drinkwaterapp.data.StateHolder;

import javax.inject.Provider;

public final class GenderSetupViewModel_Factory implements Provider<GenderSetupViewModel> {
  private final Provider<StateHolder> stateHolderProvider;

  public GenderSetupViewModel_Factory(Provider<StateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public GenderSetupViewModel get() {
    return newInstance(stateHolderProvider.get());
  }

  public static GenderSetupViewModel_Factory create(
      Provider<StateHolder> stateHolderProvider) {
    return new GenderSetupViewModel_Factory(stateHolderProvider);
  }

  /**
   * Constructs the view model directly from the given StateHolder, without going through any
   * provider.
   */
  public static GenderSetupViewModel newInstance(StateHolder stateHolder) {
    return new GenderSetupViewModel(stateHolder);
  }
}
