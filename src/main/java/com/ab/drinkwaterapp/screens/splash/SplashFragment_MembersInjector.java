/*
 * Fills SplashFragment's ad manager and back navigation handler fields from two providers each
 * time injectMembers runs. The static inject methods let other code set either field directly with
 * an instance already in hand.
 */
package com.ab.drinkwaterapp.screens.splash;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  public SplashFragment_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<BackNavigationHandler> backNavigationHandlerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<AdManager> adManagerProvider,
      Provider<BackNavigationHandler> backNavigationHandlerProvider) {
    return new SplashFragment_MembersInjector(adManagerProvider, backNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a fresh object
    // depends on how they are bound. The ad manager is always set before the back navigation
    // handler.
    injectAdManager(instance, adManagerProvider.get());
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
  }

  public static void injectAdManager(SplashFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBackNavigationHandler(SplashFragment instance,
      BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }
}
