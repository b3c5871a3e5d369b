/*
 * Holds the field setters for SubscriptionBonusFragment. Each setter is independent, so the
 * component may call them in any order, and a repeated call just overwrites the field.
 */
package com.ab.drinkwaterapp.screens.subscribe;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.data.CacheStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;
import com.ab.drinkwaterapp.utils.BillingHandler;

/**
 * Writes the @Inject fields of SubscriptionBonusFragment; the component calls one static setter per field.
 */
public final class SubscriptionBonusFragment_MembersInjector {
  /**
   * Writes the field directly, so the field must stay visible to this package. The value is stored
   * as passed, null included, without any check.
   */
  public static void injectBackNavigationHandler(SubscriptionBonusFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectRemoteDataStore(SubscriptionBonusFragment instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectAdManager(SubscriptionBonusFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBillingHandler(SubscriptionBonusFragment instance, BillingHandler billingHandler) {
    instance.billingHandler = billingHandler;
  }

  public static void injectCacheStore(SubscriptionBonusFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }
}
