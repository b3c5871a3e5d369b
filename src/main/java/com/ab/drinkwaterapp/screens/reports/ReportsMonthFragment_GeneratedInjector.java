/*
 * FragmentC implements it; casting the component to it injects ReportsMonthFragment.
 */
package com.ab.drinkwaterapp.screens.reports;

public interface ReportsMonthFragment_GeneratedInjector {
  void injectReportsMonthFragment(ReportsMonthFragment reportsMonthFragment);
}
