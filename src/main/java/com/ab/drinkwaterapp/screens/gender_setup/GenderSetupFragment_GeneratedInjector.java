/*
 * Implemented by the generated component. Hilt_GenderSetupFragment casts its component to this
 * type to inject the fragment.
 */
package com.ab.drinkwaterapp.screens.gender_setup;

public interface GenderSetupFragment_GeneratedInjector {
  void injectGenderSetupFragment(GenderSetupFragment fragment);
}
