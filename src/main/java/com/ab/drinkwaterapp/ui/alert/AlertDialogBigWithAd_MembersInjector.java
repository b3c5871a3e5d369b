/*
 * Holds six setters, one per injected field of AlertDialogBigWithAd. It has every field of
 * AlertDialogBigWithNoAd plus AlertHardwareHandler.
 */
package com.ab.drinkwaterapp.ui.alert;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.DataStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.utils.AlertHardwareHandler;
import com.ab.drinkwaterapp.utils.AlertNotificationHandler;

/**
 * Writes the @Inject fields of AlertDialogBigWithAd; the component calls one static setter per field.
 */
public final class AlertDialogBigWithAd_MembersInjector {
  /**
   * Plain field assignment with no check: whatever the component passes, null included, is stored,
   * and a second call overwrites it.
   */
  public static void injectRemoteDataStore(AlertDialogBigWithAd instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectAdManager(AlertDialogBigWithAd instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectNotificationHandler(AlertDialogBigWithAd instance, AlertNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectDataStore(AlertDialogBigWithAd instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectAnalytics(AlertDialogBigWithAd instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }

  /**
   * Supplies the handler whose playSoundAndVibrate plays the notification sound and then vibrates.
   */
  public static void injectAlertHardwareHandler(AlertDialogBigWithAd instance, AlertHardwareHandler alertHardwareHandler) {
    instance.alertHardwareHandler = alertHardwareHandler;
  }
}
