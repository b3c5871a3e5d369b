/*
 * Four direct field writes into SettingsFragment, run from FragmentC's injectSettingsFragment
 * during Hilt_SettingsFragment.inject on attach, so these fields are usable only after attach.
 */
package com.ab.drinkwaterapp.screens.settings;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs;

/**
 * Writes the @Inject fields of SettingsFragment; the component calls one static setter per field.
 */
public final class SettingsFragment_MembersInjector {
  public static void injectBackNavigationHandler(SettingsFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectAdManager(SettingsFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectAnalytics(SettingsFragment instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }

  /**
   * HomeFragment receives NotificationsAndDialogs too; whether they share an instance depends on
   * the binding's scope.
   */
  public static void injectNotificationsAndDialogs(SettingsFragment instance, NotificationsAndDialogs notificationsAndDialogs) {
    instance.notificationsAndDialogs = notificationsAndDialogs;
  }
}
