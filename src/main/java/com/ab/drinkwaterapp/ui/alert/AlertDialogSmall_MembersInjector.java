/*
 * Holds six setters for AlertDialogSmall. Its fields have the same types as those of
 * AlertDialogBigWithAd, including AlertHardwareHandler.
 */
package com.ab.drinkwaterapp.ui.alert;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.DataStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.utils.AlertHardwareHandler;
import com.ab.drinkwaterapp.utils.AlertNotificationHandler;

/**
 * Writes the @Inject fields of AlertDialogSmall; the component calls one static setter per field.
 */
public final class AlertDialogSmall_MembersInjector {
  /**
   * Each setter stores its argument as given, null included. The setters touch separate fields, so
   * any call order gives the same result, and a repeat overwrites.
   */
  public static void injectRemoteDataStore(AlertDialogSmall instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectAdManager(AlertDialogSmall instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectNotificationHandler(AlertDialogSmall instance, AlertNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectDataStore(AlertDialogSmall instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * Supplies the handler whose playSoundAndVibrate plays the notification sound and vibrates.
   */
  public static void injectAlertHardwareHandler(AlertDialogSmall instance, AlertHardwareHandler alertHardwareHandler) {
    instance.alertHardwareHandler = alertHardwareHandler;
  }

  public static void injectAnalytics(AlertDialogSmall instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }
}
