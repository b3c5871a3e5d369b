/*
 * Supplies InterstitialAdManager objects from two providers, the ad state holder and the analytics
 * handler. It resolves both on every get() and passes them to newInstance. create builds a new
 * factory on each call rather than reusing a shared one.
 */
package com.ab.drinkwaterapp.ad;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;

import javax.inject.Provider;

public final class InterstitialAdManager_Factory implements Provider<InterstitialAdManager> {
  private final Provider<AdStateHolder> adStateHolderProvider;

  private final Provider<AnalyticsHandler> analyticsProvider;

  public InterstitialAdManager_Factory(Provider<AdStateHolder> adStateHolderProvider,
      Provider<AnalyticsHandler> analyticsProvider) {
    this.adStateHolderProvider = adStateHolderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InterstitialAdManager get() {
    // The ad state holder comes first and analytics second, matching the InterstitialAdManager
    // constructor that newInstance calls. No instance is kept between calls.
    return newInstance(adStateHolderProvider.get(), analyticsProvider.get());
  }

  public static InterstitialAdManager_Factory create(
      Provider<AdStateHolder> adStateHolderProvider, Provider<AnalyticsHandler> analyticsProvider) {
    return new InterstitialAdManager_Factory(adStateHolderProvider, analyticsProvider);
  }

  public static InterstitialAdManager newInstance(AdStateHolder adStateHolder,
      AnalyticsHandler analytics) {
    return new InterstitialAdManager(adStateHolder, analytics);
  }
}
