/*
 * Entry point that Hilt_WelcomeFragment.inject casts its component to.
 */
package com.ab.drinkwaterapp.screens.welcome;

public interface WelcomeFragment_GeneratedInjector {
    void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
