/*
 * Contract for filling a CustomCupFragment's injected fields; Hilt_CustomCupFragment casts its
 * component to this type before injecting.
 */
package com.ab.drinkwaterapp.screens.custom_cup;

public interface CustomCupFragment_GeneratedInjector {
  void injectCustomCupFragment(CustomCupFragment customCupFragment);
}
