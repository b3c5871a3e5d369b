/*
 * Three direct field writes into ReportsMonthFragment, made when FragmentC's
 * injectReportsMonthFragment runs on attach; unlike the today and week report injectors, this one
 * also supplies a DrinkDao and an AdManager.
 */
package com.ab.drinkwaterapp.screens.reports;

import com.ab.drinkwaterapp.ad.AdManager;
import com.ab.drinkwaterapp.data.db.DrinkDao;
import com.ab.drinkwaterapp.screens.BackNavigationHandler;

/**
 * Writes the @Inject fields of ReportsMonthFragment; the component calls one static setter per field.
 */
public final class ReportsMonthFragment_MembersInjector {
  public static void injectBackNavigationHandler(ReportsMonthFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }

  public static void injectDrinkDao(ReportsMonthFragment instance, DrinkDao drinkDao) {
    instance.drinkDao = drinkDao;
  }

  public static void injectAdManager(ReportsMonthFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
