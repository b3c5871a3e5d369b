/*
 * Constructs CustomCupViewModel from a StateHolder and a CupDao, taking each from its provider
 * when get is called. create wraps the providers once, and newInstance is the direct path when
 * both values are already at hand. Every get call builds a new view model.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.data.db.CupDao;

import javax.inject.Provider;

public final class CustomCupViewModel_Factory implements Provider<CustomCupViewModel> {
  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<CupDao> cupDaoProvider;

  public CustomCupViewModel_Factory(Provider<StateHolder> stateHolderProvider,
      Provider<CupDao> cupDaoProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.cupDaoProvider = cupDaoProvider;
  }

  @Override
  public CustomCupViewModel get() {
    // stateHolderProvider is read before cupDaoProvider, matching the constructor's parameter
    // order.
    return newInstance(stateHolderProvider.get(), cupDaoProvider.get());
  }

  public static CustomCupViewModel_Factory create(Provider<StateHolder> stateHolderProvider,
      Provider<CupDao> cupDaoProvider) {
    return new CustomCupViewModel_Factory(stateHolderProvider, cupDaoProvider);
  }

  public static CustomCupViewModel newInstance(StateHolder stateHolder, CupDao cupDao) {
    return new CustomCupViewModel(stateHolder, cupDao);
  }
}
