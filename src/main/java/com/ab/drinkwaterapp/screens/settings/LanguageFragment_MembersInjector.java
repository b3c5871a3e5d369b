package com.ab.drinkwaterapp.screens.settings;

import com.ab.drinkwaterapp.screens.BackNavigationHandler;

/**
 * Writes the @Inject fields of LanguageFragment; the component calls one static setter per field.
 */
public final class LanguageFragment_MembersInjector {
  /**
   * Assigns the field directly, so LanguageFragment must keep it non-private.
   */
  public static void injectBackNavigationHandler(LanguageFragment instance, BackNavigationHandler backNavigationHandler) {
    instance.backNavigationHandler = backNavigationHandler;
  }
}
