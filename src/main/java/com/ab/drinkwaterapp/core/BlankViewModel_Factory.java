/*
 * Supplies BlankViewModel, which takes no dependencies; create() hands back one shared factory,
 * while get() builds a new view model each time.
 */
package com.ab.drinkwaterapp.core;

import javax.inject.Provider;

public final class BlankViewModel_Factory implements Provider<BlankViewModel> {
  @Override
  public BlankViewModel get() {
    return newInstance();
  }

  public static BlankViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlankViewModel newInstance() {
    return new BlankViewModel();
  }

  /**
   * INSTANCE is built only when create() first touches this holder class.
   */
  public static final class InstanceHolder {
    private static final BlankViewModel_Factory INSTANCE = new BlankViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
