/*
 * Sets the backNavigationHandler field of an existing GenerationPlan1. injectMembers gets a value
 * from the provider on each call and passes it to the static setter. Code that already holds a
 * handler can call the static setter directly and skip the provider.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerationPlan1_MembersInjector implements MembersInjector<GenerationPlan1> {
  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  public GenerationPlan1_MembersInjector(
      Provider<BackNavigationHandler> backNavigationHandlerProvider) {
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
  }

  public static MembersInjector<GenerationPlan1> create(
      Provider<BackNavigationHandler> backNavigationHandlerProvider) {
    return new GenerationPlan1_MembersInjector(backNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(GenerationPlan1 instance) {
    // The provider is asked at injection time rather than construction time, so the handler's
    // binding scope decides whether fragments share one handler or each gets a new one.
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
  }

  public static void injectBackNavigationHandler(GenerationPlan1 instance,
      BackNavigationHandler backNavigationHandler) {
    // Assigns the field directly, which requires the field to be reachable from this package.
    instance.backNavigationHandler = backNavigationHandler;
  }
}
