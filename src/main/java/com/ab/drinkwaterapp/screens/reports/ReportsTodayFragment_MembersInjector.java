package com.ab.drinkwaterapp.screens.reports;

import com.ab.drinkwaterapp.screens.BackNavigationHandler;

/**
 * Writes the @Inject fields of ReportsTodayFragment; the component calls one static setter per field.
 */
public final class ReportsTodayFragment_MembersInjector {
  /**
   * Assigns the field directly, so ReportsTodayFragment must keep it non-private with this name.
   */
  public static void injectBackNavigationHandler(ReportsTodayFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }
}
