/*
 * Hook that Hilt_HistoryFragment.inject reaches by casting its component to this type.
 */
package com.ab.drinkwaterapp.screens.reports;

public interface HistoryFragment_GeneratedInjector {
    void injectHistoryFragment(HistoryFragment historyFragment);
}
