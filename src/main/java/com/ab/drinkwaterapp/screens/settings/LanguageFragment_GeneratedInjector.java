/*
 * Called by Hilt_LanguageFragment.inject on the cast FragmentC to fill LanguageFragment once.
 */
package com.ab.drinkwaterapp.screens.settings;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
