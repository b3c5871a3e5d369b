/*
 * Sets the backNavigationHandler and analytics fields of an existing GenerationPlan2. It holds one
 * provider per field and queries each once per injectMembers call. Each result goes to its own
 * static setter. Those setters can also be called directly with values the caller already has.
 * Neither assignment reads the other field, so the two are independent.
 */
package com.ab.drinkwaterapp.screens.generation_plan;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerationPlan2_MembersInjector implements MembersInjector<GenerationPlan2> {
  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  /**
   * Supplies the AnalyticsHandler written into the fragment's analytics field.
   */
  private final Provider<AnalyticsHandler> analyticsProvider;

  public GenerationPlan2_MembersInjector(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GenerationPlan2> create(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    return new GenerationPlan2_MembersInjector(backNavigationHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GenerationPlan2 instance) {
    // A value is requested from each provider on every injection, so two fragments share a handler
    // only if its binding is scoped.
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectBackNavigationHandler(GenerationPlan2 instance,
      BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }

  /**
   * Writes the analytics field directly, so the field must be reachable from this package; the
   * value is stored as given.
   */
  public static void injectAnalytics(GenerationPlan2 instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }
}
