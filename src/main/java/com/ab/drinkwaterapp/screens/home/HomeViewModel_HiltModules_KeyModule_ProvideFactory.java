package com.ab.drinkwaterapp.screens.home;

import javax.inject.Provider;

/**
 * Provides the key of HomeViewModel in the view model map: its fully qualified class name.
 */
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * This must equal HomeViewModel's fully qualified class name, or the factory lookup for it
   * fails.
   */
  public static String provide() {
    return "com.ab.drinkwaterapp.screens.home.HomeViewModel";
  }
}
