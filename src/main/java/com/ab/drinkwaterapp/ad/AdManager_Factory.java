/*
 * Builds AdManager objects for the dependency-injection graph. It keeps one Provider for each
 * constructor dependency. On every get() it asks each provider for a value and passes the six
 * results to newInstance in constructor order. create and the public constructor wire the
 * providers the same way, while newInstance builds an AdManager straight from values that are
 * already resolved.
 */
package com.ab.drinkwaterapp.ad;

import android.content.Context;

import com.ab.drinkwaterapp.analytics.AnalyticsHandler;

import javax.inject.Provider;

public final class AdManager_Factory implements Provider<AdManager> {
  /**
   * The six provider fields are set once in the constructor and read only by get(), so whether a
   * dependency is shared or fresh depends on how each provider is scoped, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BannerAdManager> bannerAdManagerProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  private final Provider<AppOpenAdManager> appOpenAdManagerProvider;

  private final Provider<AdStateHolder> adStateHolderProvider;

  private final Provider<AnalyticsHandler> analyticsProvider;

  public AdManager_Factory(Provider<Context> contextProvider,
      Provider<BannerAdManager> bannerAdManagerProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppOpenAdManager> appOpenAdManagerProvider,
      Provider<AdStateHolder> adStateHolderProvider, Provider<AnalyticsHandler> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.bannerAdManagerProvider = bannerAdManagerProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.appOpenAdManagerProvider = appOpenAdManagerProvider;
    this.adStateHolderProvider = adStateHolderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdManager get() {
    // Nothing is cached here: each call resolves all six providers again and constructs a new
    // AdManager, so two calls give two distinct objects.
    return newInstance(contextProvider.get(), bannerAdManagerProvider.get(), interstitialAdManagerProvider.get(), appOpenAdManagerProvider.get(), adStateHolderProvider.get(), analyticsProvider.get());
  }

  public static AdManager_Factory create(Provider<Context> contextProvider,
      Provider<BannerAdManager> bannerAdManagerProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppOpenAdManager> appOpenAdManagerProvider,
      Provider<AdStateHolder> adStateHolderProvider, Provider<AnalyticsHandler> analyticsProvider) {
    return new AdManager_Factory(contextProvider, bannerAdManagerProvider, interstitialAdManagerProvider, appOpenAdManagerProvider, adStateHolderProvider, analyticsProvider);
  }

  /**
   * Only get() routes through this method, which calls the AdManager constructor with the
   * already-resolved values.
   */
  public static AdManager newInstance(Context context, BannerAdManager bannerAdManager,
      InterstitialAdManager interstitialAdManager, AppOpenAdManager appOpenAdManager,
      AdStateHolder adStateHolder, AnalyticsHandler analytics) {
    return new AdManager(context, bannerAdManager, interstitialAdManager, appOpenAdManager, adStateHolder, analytics);
  }
}
