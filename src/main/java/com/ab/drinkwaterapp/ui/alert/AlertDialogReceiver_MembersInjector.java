/*
 * Holds eight setters for AlertDialogReceiver, which is the broadcast target of the reminder
 * alarm. Among the classes shown, it is the only one that also receives HardwareUtils and
 * ToolbarNotificationHandler.
 */
package com.ab.drinkwaterapp.ui.alert;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.DataStore;
import com.ab.drinkwaterapp.data.RemoteDataStore;
import com.ab.drinkwaterapp.utils.AlertHardwareHandler;
import com.ab.drinkwaterapp.utils.AlertNotificationHandler;
import com.ab.drinkwaterapp.utils.HardwareUtils;
import com.ab.drinkwaterapp.utils.ToolbarNotificationHandler;

/**
 * Writes the @Inject fields of AlertDialogReceiver; the component calls one static setter per field.
 */
public final class AlertDialogReceiver_MembersInjector {
  /**
   * Writes the field directly with no check, so the field must be visible to this package, and a
   * null argument is stored as is.
   */
  public static void injectRemoteDataStore(AlertDialogReceiver instance, RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectDataStore(AlertDialogReceiver instance, DataStore dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * notificationHandler is the AlertNotificationHandler, which schedules the alarm that delivers
   * broadcasts to this receiver.
   */
  public static void injectNotificationHandler(AlertDialogReceiver instance, AlertNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectAlertHardwareHandler(AlertDialogReceiver instance, AlertHardwareHandler alertHardwareHandler) {
    instance.alertHardwareHandler = alertHardwareHandler;
  }

  /**
   * HardwareUtils reports whether the ringer mode lets the reminder play its sound.
   */
  public static void injectHardwareUtils(AlertDialogReceiver instance, HardwareUtils hardwareUtils) {
    instance.hardwareUtils = hardwareUtils;
  }

  public static void injectAdManager(AlertDialogReceiver instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectToolbarNotificationHandler(AlertDialogReceiver instance, ToolbarNotificationHandler toolbarNotificationHandler) {
    instance.toolbarNotificationHandler = toolbarNotificationHandler;
  }

  public static void injectAnalytics(AlertDialogReceiver instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }
}
