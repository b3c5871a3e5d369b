/*
 * Called by Hilt_SettingsFragment.inject on the cast FragmentC to fill SettingsFragment once.
 */
package com.ab.drinkwaterapp.screens.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
