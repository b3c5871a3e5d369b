/*
 * Fills the injectable fields of a CustomCupFragment. injectMembers pulls one
 * BackNavigationHandler and one AnalyticsHandler from the stored providers and writes them into
 * the fragment. The static inject methods each set a single field, so callers that already hold
 * the values can assign them without providers. The fields are written directly, so they cannot be
 * private in CustomCupFragment.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCupFragment_MembersInjector implements MembersInjector<CustomCupFragment> {
  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsProvider;

  public CustomCupFragment_MembersInjector(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CustomCupFragment> create(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    return new CustomCupFragment_MembersInjector(backNavigationHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CustomCupFragment instance) {
    // Both providers are queried in this order on every call. Injecting twice replaces both fields
    // with fresh values from the providers.
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectBackNavigationHandler(CustomCupFragment instance,
      BackNavigationHandler backNavigationHandler) {
    // A plain field write with no null check; a null from the provider is stored as is.
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectAnalytics(CustomCupFragment instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }
}
