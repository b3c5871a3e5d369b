/*
 * FragmentC implements it; casting the component to it injects ReportsWeekFragment.
 */
package com.ab.drinkwaterapp.screens.reports;

public interface ReportsWeekFragment_GeneratedInjector {
  void injectReportsWeekFragment(ReportsWeekFragment reportsWeekFragment);
}
