package com.ab.drinkwaterapp.screens.reports;

import com.ab.drinkwaterapp.screens.BackNavigationHandler;

/**
 * Writes the @Inject fields of ReportsWeekFragment; the component calls one static setter per field.
 */
public final class ReportsWeekFragment_MembersInjector {
  /**
   * Assigns the field directly, so ReportsWeekFragment must keep it non-private with this name.
   */
  public static void injectBackNavigationHandler(ReportsWeekFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }
}
