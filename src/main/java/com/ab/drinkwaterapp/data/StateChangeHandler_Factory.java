/*
 * Builds StateChangeHandler objects from a StateHolder and an AlertNotificationHandler. Both
 * providers are kept from construction, and each get() resolves them, state holder first, then
 * passes the pair to newInstance, which calls the constructor. Whether several handlers share one
 * state holder is decided by the providers, not by this class.
 */
package com.ab.drinkwaterapp.data;

import com.ab.drinkwaterapp.utils.AlertNotificationHandler;

import javax.inject.Provider;

public final class StateChangeHandler_Factory implements Provider<StateChangeHandler> {
  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<AlertNotificationHandler> notificationHandlerProvider;

  public StateChangeHandler_Factory(Provider<StateHolder> stateHolderProvider,
      Provider<AlertNotificationHandler> notificationHandlerProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  @Override
  public StateChangeHandler get() {
    return newInstance(stateHolderProvider.get(), notificationHandlerProvider.get());
  }

  public static StateChangeHandler_Factory create(Provider<StateHolder> stateHolderProvider,
      Provider<AlertNotificationHandler> notificationHandlerProvider) {
    return new StateChangeHandler_Factory(stateHolderProvider, notificationHandlerProvider);
  }

  /**
   * Can be called directly with ready objects, bypassing the providers.
   */
  public static StateChangeHandler newInstance(StateHolder stateHolder,
      AlertNotificationHandler notificationHandler) {
    return new StateChangeHandler(stateHolder, notificationHandler);
  }
}
