/*
 * Lets Hilt_HomeFragment.inject fill HomeFragment through the cast FragmentC component.
 */
package com.ab.drinkwaterapp.screens.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
