package com.ab.drinkwaterapp.screens.settings;

import javax.inject.Provider;

/**
 * Provides the key of SettingsViewModel in the view model map: its fully qualified class name.
 */
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * This must equal SettingsViewModel's fully qualified class name, or the factory lookup for it
   * fails.
   */
  public static String provide() {
    return "com.ab.drinkwaterapp.screens.settings.SettingsViewModel";
  }
}
