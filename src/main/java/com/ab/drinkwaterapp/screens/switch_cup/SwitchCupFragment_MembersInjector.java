/*
 * Copies the back-navigation handler and the analytics handler into a SwitchCupFragment's fields.
 * injectMembers pulls one value from each provider per call, in that order, and hands them to the
 * static setters, which can also be used directly with instances already in hand.
 */
package com.ab.drinkwaterapp.screens.switch_cup;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchCupFragment_MembersInjector implements MembersInjector<SwitchCupFragment> {
  private final Provider<BackNavigationHandler> backNavigationHandlerProvider;

  private final Provider<AnalyticsHandler> analyticsProvider;

  public SwitchCupFragment_MembersInjector(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SwitchCupFragment> create(
      Provider<BackNavigationHandler> backNavigationHandlerProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    return new SwitchCupFragment_MembersInjector(backNavigationHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SwitchCupFragment instance) {
    // Provider.get runs on every injection; whether fragments share an instance depends on the
    // binding's scope.
    injectBackNavigationHandler(instance, backNavigationHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectBackNavigationHandler(SwitchCupFragment instance,
      BackNavigationHandler backNavigationHandler) {
    // Assigns the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectAnalytics(SwitchCupFragment instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }
}
