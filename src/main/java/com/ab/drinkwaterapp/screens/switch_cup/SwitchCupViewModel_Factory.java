/*
 * Builds SwitchCupViewModel instances from a state holder and a cup DAO. get asks both providers
 * for values on every call and passes them to newInstance, which calls the constructor directly;
 * create and newInstance let callers work without building providers by hand.
 */
package com.ab.drinkwaterapp.screens.switch_cup;

import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.data.db.CupDao;

import javax.inject.Provider;

public final class SwitchCupViewModel_Factory implements Provider<SwitchCupViewModel> {
  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<CupDao> cupDaoProvider;

  public SwitchCupViewModel_Factory(Provider<StateHolder> stateHolderProvider,
      Provider<CupDao> cupDaoProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.cupDaoProvider = cupDaoProvider;
  }

  @Override
  public SwitchCupViewModel get() {
    // Each call yields a new ViewModel object.
    return newInstance(stateHolderProvider.get(), cupDaoProvider.get());
  }

  public static SwitchCupViewModel_Factory create(Provider<StateHolder> stateHolderProvider,
      Provider<CupDao> cupDaoProvider) {
    return new SwitchCupViewModel_Factory(stateHolderProvider, cupDaoProvider);
  }

  public static SwitchCupViewModel newInstance(StateHolder stateHolder, CupDao cupDao) {
    return new SwitchCupViewModel(stateHolder, cupDao);
  }
}
