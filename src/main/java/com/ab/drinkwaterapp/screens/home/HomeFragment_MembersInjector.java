/*
 * Eleven static setters, one per dependency of HomeFragment, each a direct field write, so those
 * fields must be visible to this package. They run inside FragmentC's injectHomeFragment, which
 * Hilt_HomeFragment.inject calls during attach, so code that runs before attach cannot rely on
 * them.
 */
package com.ab.drinkwaterapp.screens.home;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.analytics.AnalyticsHandler;
import com.ab.drinkwaterapp.data.CacheStore;
import com.ab.drinkwaterapp.data.StateHolder;
import com.ab.drinkwaterapp.data.SystemEventHandler;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;
import com.ab.drinkwaterapp.screens.subscribe.SubscriptionPromoHandler;
import com.ab.drinkwaterapp.ui.NotificationsAndDialogs;
import com.ab.drinkwaterapp.utils.AlertNotificationHandler;
import com.ab.drinkwaterapp.utils.ToolbarNotificationHandler;
import com.ab.drinkwaterapp.utils.permission.PermissionHandler;

/**
 * Writes the @Inject fields of HomeFragment; the component calls one static setter per field.
 */
public final class HomeFragment_MembersInjector {
  public static void injectPermissionManager(HomeFragment instance, PermissionHandler permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectNotificationHandler(HomeFragment instance, AlertNotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  /**
   * AdManager is also written into App and other screens; whether they share one instance depends
   * on its binding's scope, not on this setter.
   */
  public static void injectAdManager(HomeFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectToolbarNotificationHandler(HomeFragment instance, ToolbarNotificationHandler toolbarNotificationHandler) {
    instance.toolbarNotificationHandler = toolbarNotificationHandler;
  }

  public static void injectAnalytics(HomeFragment instance, AnalyticsHandler analytics) {
    instance.analytics = analytics;
  }

  public static void injectCacheStore(HomeFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }

  /**
   * App_MembersInjector sets a StateHolder on App too; whether both get the same object depends on
   * how StateHolder is bound.
   */
  public static void injectStateHolder(HomeFragment instance, StateHolder stateHolder) {
    instance.stateHolder = stateHolder;
  }

  public static void injectNotificationsAndDialogs(HomeFragment instance, NotificationsAndDialogs notificationsAndDialogs) {
    instance.notificationsAndDialogs = notificationsAndDialogs;
  }

  public static void injectSystemEventHandler(HomeFragment instance, SystemEventHandler systemEventHandler) {
    instance.systemEventHandler = systemEventHandler;
  }

  /**
   * SubscriptionPromoHandler also goes into App, so the same scope question applies here.
   */
  public static void injectSubscriptionPromoHandler(HomeFragment instance, SubscriptionPromoHandler subscriptionPromoHandler) {
    instance.subscriptionPromoHandler = subscriptionPromoHandler;
  }

  /**
   * The reports and settings fragments receive BackNavigationHandler the same way.
   */
  public static void injectBackNavigationHandler(HomeFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }
}
