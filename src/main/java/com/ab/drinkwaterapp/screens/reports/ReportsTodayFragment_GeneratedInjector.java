/*
 * FragmentC implements it; casting the component to it injects ReportsTodayFragment.
 */
package com.ab.drinkwaterapp.screens.reports;

public interface ReportsTodayFragment_GeneratedInjector {
  void injectReportsTodayFragment(ReportsTodayFragment reportsTodayFragment);
}
