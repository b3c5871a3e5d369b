/*
 * Declares the injection entry point that Hilt_SplashFragment casts its generated component to.
 */
package com.ab.drinkwaterapp.screens.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
