/*
 * Holds five setters for AlertDialogBigWithNoAd. Its fields match those of AlertDialogBigWithAd
 * except AlertHardwareHandler, so this screen receives no sound-and-vibrate handler.
 */
package com.ab.drinkwaterapp.ui.alert;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.DataStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.utils.AlertNotificationHandler;

/**
 * Writes the @Inject fields of AlertDialogBigWithNoAd; the component calls one static setter per field.
 */
public final class AlertDialogBigWithNoAd_MembersInjector {
  /**
   * Each setter writes one field exactly as given, null included. The setters are independent, so
   * their order does not matter.
   */
  public static void injectRemoteDataStore(AlertDialogBigWithNoAd instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectAdManager(AlertDialogBigWithNoAd instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  /**
   * notificationHandler is the AlertNotificationHandler that schedules the reminder alarms.
   */
  public static void injectNotificationHandler(AlertDialogBigWithNoAd instance, AlertNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectAnalytics(AlertDialogBigWithNoAd instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }

  public static void injectDataStore(AlertDialogBigWithNoAd instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
