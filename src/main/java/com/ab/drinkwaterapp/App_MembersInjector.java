/*
 * Each static setter writes one dependency straight into a field of App, so those fields must be
 * visible from this package. The setters run inside SingletonC's injectApp, which
 * Hilt_App.onCreate calls before Application.onCreate.
 */
package com.ab.drinkwaterapp;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.data.StateChangeHandler;
import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionPromoHandler;
import com.ab.drinkwaterapp.utils.BillingHandler;

/**
 * Writes the @Inject fields of App; the component calls one static setter per field.
 */
public final class App_MembersInjector {
  public static void injectAdManager(App instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectRemoteDataStore(App instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  /**
   * This is a plain assignment: a second call replaces the instance, and a null argument is stored
   * as is.
   */
  public static void injectStateHolder(App instance, StateHolder stateHolder) {
    instance.stateHolder = stateHolder;
  }

  public static void injectStateChangeHandler(App instance, StateChangeHandler stateChangeHandler) {
    instance.stateChangeHandler = stateChangeHandler;
  }

  public static void injectBillingHandler(App instance, BillingHandler billingHandler) {
    instance.billingHandler = billingHandler;
  }

  public static void injectAnalytics(App instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }

  public static void injectSubscriptionPromoHandler(App instance, SubscriptionPromoHandler subscriptionPromoHandler) {
    instance.subscriptionPromoHandler = subscriptionPromoHandler;
  }
}
