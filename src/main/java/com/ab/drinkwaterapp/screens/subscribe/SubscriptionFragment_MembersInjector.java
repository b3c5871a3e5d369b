/*
 * Holds the seven field setters for SubscriptionFragment, one per dependency. None of them reads
 * another field, so call order does not matter, and a repeated call overwrites.
 */
package com.ab.drinkwaterapp.screens.subscribe;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.CacheStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;
import com.ab.drinkwaterapp.utils.BillingHandler;

/**
 * Writes the @Inject fields of SubscriptionFragment; the component calls one static setter per field.
 */
public final class SubscriptionFragment_MembersInjector {
  /**
   * Assigns straight to the field, which therefore cannot be private. The value is kept as given,
   * null included.
   */
  public static void injectBackNavigationHandler(SubscriptionFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectRemoteDataStore(SubscriptionFragment instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectAdManager(SubscriptionFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBillingHandler(SubscriptionFragment instance, BillingHandler billingHandler) {
    instance.billingHandler = billingHandler;
  }

  public static void injectCacheStore(SubscriptionFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  /**
   * The setter is named after the field analytics, not after its type AnalyticsHandler.
   */
  public static void injectAnalytics(SubscriptionFragment instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }

  /**
   * SubscriptionPromoHandler needs no import because it lives in this same package.
   */
  public static void injectSubscriptionPromoHandler(SubscriptionFragment instance, SubscriptionPromoHandler subscriptionPromoHandler) {
    instance.subscriptionPromoHandler = subscriptionPromoHandler;
  }
}
